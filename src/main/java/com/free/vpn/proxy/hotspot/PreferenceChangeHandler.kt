/*
 * Routes three-argument callbacks to one of several owners, chosen by the integer kind fixed at
 * construction. Kinds 0 and 1 treat the arguments as a preference store, a key and a new value,
 * and push that value into state flows or stored selections of a PushConfigRepository or
 * SettingsStore. Any other kind reports an order-selected metric for a BaseSubscriptionFragment.
 * The target is cast to the type its kind implies on every call, so a mismatched pairing of target
 * and kind fails with ClassCastException only when invoke runs. For the SettingsStore configs that
 * carry variants, a stored selection is kept when its id still appears in the new list; otherwise
 * it is replaced through randomByWeight.
 */
package com.free.vpn.proxy.hotspot

import androidx.preference.PreferenceDataStore
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.OrderSelected
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.LifetimeOfferPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersSubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

/**
 * Extends Lambda with arity 3 and implements Function3, so an instance can be passed wherever a
 * three-argument function returning Unit is expected; target and kind are read on each invoke and
 * never reassigned.
 */
class PreferenceChangeHandler(
    val target: Any,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit>, Lambda<Unit>(3) {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ) {
        // Kinds 0 and 1 are the preference listeners; every other value, including negatives, goes
        // to the fragment branch.
        when (kind) {
            // Both preference kinds share one argument shape: the hard casts throw if arg1 is not
            // a PreferenceDataStore or arg2 is not a String, while arg3 may be any value or null.
            0, 1 -> onPreferenceChanged(arg1 as PreferenceDataStore, arg2 as String, arg3)

            // BaseSubscriptionFragment: an order was selected on the premium screen
            else -> {
                // Any Number is accepted and truncated by toInt, so a Long 2 or a Double 2.0 both
                // report position 2.
                val position = (arg1 as Number).toInt()
                val fragment = target as BaseSubscriptionFragment
                // All the OrderSelected fields taken from vm are read when the callback fires, so
                // they reflect the view model's state at selection time, not when this handler was
                // built.
                MetricManager.userActionEvent(
                    OrderSelected(
                        fragment.vm.isDiscount(),
                        fragment.vm.getPremiumScreenType(),
                        fragment.vm.getDiscountScreenType(),
                        position,
                        fragment.vm.isFromDiscountPromoClick()
                    ),
                    fragment.getScreen()
                )
            }
        }
    }

    /**
     * Only key and newValue drive the result; a key that matches no branch leaves all state
     * untouched.
     */
    private fun onPreferenceChanged(
        store: PreferenceDataStore,
        key: String,
        newValue: Any?
    ) {
        // invoke calls this only with kind 0 or 1, so the else branch here serves kind 1 alone.
        when (kind) {
            // PushConfigRepository
            0 -> when (key) {
                "push_config" -> (target as PushConfigRepository).pushConfigState.update {
                    // Because as? is used, a value of any other type, or null, clears the flow to
                    // null instead of throwing; the other typed flows below behave the same way.
                    newValue as? PushNotificationsConfig
                }
            }

            // SettingsStore
            else -> when (key) {
                "price_conf" ->
                    (target as SettingsStore).subscriptionConfigFlow.update {
                        newValue as? SubscriptionConfig
                    }

                "personal_servers_subs_config" ->
                    (target as SettingsStore).personalServersSubscriptionConfigFlow.update {
                        newValue as? PersonalServersSubscriptionConfig
                    }

                "discount_promo_variant" ->
                    (target as SettingsStore).discountPromoVariantFlow.update {
                        newValue as? DiscountPromoVariant
                    }

                "gpt_enabled" ->
                    (target as SettingsStore).gptEnabledFlow.update {
                        (newValue as? Boolean) ?: false
                    }

                "free_spins" ->
                    (target as SettingsStore).freeSpinsFlow.update {
                        (newValue as? Long) ?: 0L
                    }

                "trial_config" -> newValue?.let { value ->
                    val config = value as? TrialConfig
                    // A value that is not a TrialConfig, or a config with no variants list, leaves
                    // trialVariant as it was.
                    config?.let {
                        val settings = target as SettingsStore
                        val variants = config.variants
                        variants?.let {
                            val selectedVariant = settings.trialVariant
                            selectedVariant?.let {
                                // When the stored variant's id is still offered, it is replaced by
                                // the matching object from the new list, so changed fields of the
                                // same variant arrive without a re-roll; for example, a stored id
                                // equal to the second entry's id keeps the second entry.
                                if (variants.any { it.id == selectedVariant.id }) {
                                    variants.firstOrNull { it.id == selectedVariant.id }?.let {
                                        settings.trialVariant = it
                                    }
                                    // let is inline, so this return leaves onPreferenceChanged
                                    // entirely and skips the re-pick below.
                                    return
                                }
                            }
                            // Runs when nothing was stored yet or the stored id was dropped from
                            // the list; each variant is mapped to its weight, and randomByWeight
                            // chooses the new selection.
                            settings.trialVariant = variants.associateWith { it.weight }.randomByWeight()
                        }
                    }
                }

                "update_config" ->
                    (target as SettingsStore).updateConfigFlow.update {
                        newValue as? UpdateConfig
                    }

                "spin_wheel_config_variant" ->
                    (target as SettingsStore).spinWheelConfigVariantFlow.update {
                        newValue as? SpinWheelConfigVariant
                    }

                "billing_config" -> {
                    // Unlike the other variant configs, the flow is updated before the selection
                    // step, so it receives the new value, or null for a mismatched type, even when
                    // the early return below fires.
                    val config = newValue as? BillingConfig
                    val settings = target as SettingsStore
                    settings.billingConfigFlow.update {
                        config
                    }
                    config?.let {
                        // With no gpSubscriptionScreenConfig or no subscriptions list, the flow
                        // update above is the only effect.
                        val variants = config.gpSubscriptionScreenConfig?.subscriptions
                        variants?.let {
                            val selectedVariant = settings.gpSubscriptionConfig
                            selectedVariant?.let {
                                if (variants.any { it.id == selectedVariant.id }) {
                                    variants.firstOrNull { it.id == selectedVariant.id }?.let {
                                        settings.gpSubscriptionConfig = it
                                    }
                                    return
                                }
                            }
                            settings.gpSubscriptionConfig = variants.associateWith { it.weight }.randomByWeight()
                        }
                    }
                }

                "subscription_screen_config" -> newValue?.let { value ->
                    val config = value as? SubscriptionScreenConfig
                    // Same keep-or-re-pick rule as the trial config, stored in subscriptionConfig;
                    // no flow is updated for this key.
                    config?.let {
                        val settings = target as SettingsStore
                        val variants = config.subscriptions
                        variants?.let {
                            val selectedVariant = settings.subscriptionConfig
                            selectedVariant?.let {
                                if (variants.any { it.id == selectedVariant.id }) {
                                    variants.firstOrNull { it.id == selectedVariant.id }?.let {
                                        settings.subscriptionConfig = it
                                    }
                                    return
                                }
                            }
                            settings.subscriptionConfig = variants.associateWith { it.weight }.randomByWeight()
                        }
                    }
                }

                "lifetime_offer_promo_config" -> newValue?.let { value ->
                    val config = value as? LifetimeOfferPromoConfig
                    config?.let {
                        val settings = target as SettingsStore
                        val variants = config.testVariants
                        variants?.let {
                            val selectedVariant = settings.lifetimeOfferVariant
                            selectedVariant?.let {
                                if (variants.any { it.id == selectedVariant.id }) {
                                    variants.firstOrNull { it.id == selectedVariant.id }?.let {
                                        settings.lifetimeOfferVariant = it
                                    }
                                    return
                                }
                            }
                            // A fresh pick also resets the three lifetime promo fields, so values
                            // recorded for an earlier variant do not carry over; a retained
                            // variant keeps them because the return above skips this block.
                            variants.associateWith { it.weight }.randomByWeight().let {
                                settings.lifetimeOfferVariant = it
                                settings.lifetimeTestStartTime = -1L
                                settings.lifetimePromoTimeRemain = -1L
                                settings.lifetimePromoCompleted = false
                            }
                        }
                    }
                }

                "discount_promo_config" -> newValue?.let { value ->
                    val config = value as? DiscountPromoConfig
                    config?.let {
                        val settings = target as SettingsStore
                        val variants = config.variants
                        variants?.let {
                            val selectedVariant = settings.discountPromoVariant
                            selectedVariant?.let {
                                if (variants.any { it.id == selectedVariant.id }) {
                                    variants.firstOrNull { it.id == selectedVariant.id }?.let {
                                        settings.discountPromoVariant = it
                                    }
                                    return
                                }
                            }
                            settings.discountPromoVariant = variants.associateWith { it.weight }.randomByWeight()
                        }
                    }
                }

                "spin_wheel_config_v2" -> newValue?.let { value ->
                    val config = value as? SpinWheelConfig
                    config?.let {
                        val settings = target as SettingsStore
                        val variants = config.variants
                        variants?.let {
                            val selectedVariant = settings.spinWheelConfigVariant
                            selectedVariant?.let {
                                if (variants.any { it.id == selectedVariant.id }) {
                                    variants.firstOrNull { it.id == selectedVariant.id }?.let {
                                        settings.spinWheelConfigVariant = it
                                    }
                                    return
                                }
                            }
                            // Null weights count as 0 in the map handed to randomByWeight, whereas
                            // the other configs pass their weights unchanged.
                            val coinConfig = variants.associateWith { it.weight ?: 0 }
                                .randomByWeight().let {
                                    settings.spinWheelConfigVariant = it
                                    // The safe call tolerates a null pick: spinWheelConfigVariant
                                    // is still assigned that null, no coin config is read, and
                                    // freeSpins stays as it is.
                                    it?.coinConfig
                                }
                            // Grant the free coins only while none have been granted yet
                            coinConfig?.let {
                                // A null freeCoinsEnabled counts as disabled.
                                val free =
                                    if (coinConfig.freeCoinsEnabled ?: false) coinConfig else null
                                // Coins are granted only on this re-pick path, since a kept
                                // variant exits at the return above first. Example: freeSpins 0
                                // with freeCoins 5 becomes 5, while an existing count of 3 stays
                                // 3.
                                if (free != null && settings.freeSpins == 0L) {
                                    // A null freeCoins grants 0, which leaves the counter at 0.
                                    settings.freeSpins = (coinConfig.freeCoins ?: 0).toLong()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
