/*
 * Keeps the app's saved settings and remote configs as properties delegated to helpers bound to a
 * RoomPreferenceDataStore and a key. Construction first runs a migration, then registers change
 * listeners that copy selected keys into MutableStateFlow fields, which callers can read directly
 * or through the stateIn wrappers. The flow fields take their first values from the delegated
 * properties, so they must stay declared after them. createPreferenceFlow builds a cold flow for
 * any single key. updatePersonalServersSubscriptionConfig keeps the stored personal-servers
 * config, or draws a new one from a fresh list.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.AdsButtonConfig
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.config.LifetimeOfferPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.LifetimeOfferVariant
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersSubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountStoreRecord
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlin.jvm.internal.MutablePropertyReference1Impl

class SettingsStore(
    private val context: Context,
    val dataStore: RoomPreferenceDataStore,
    migrationManager: MigrationManager
) {
    /**
     * Scope for the stateIn calls below; the SupervisorJob stops one failed child from cancelling
     * the others, and Dispatchers.IO keeps their work off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Runs before either listener is registered, so store writes made during the migration
        // reach neither of them; the key list passed is empty.
        migrationManager.runMigrationIfNeed("atad_ppa", arrayListOf())

        // Pushes stored changes into the observable flows
        dataStore.registerChangeListener { _, key, _ ->
            when (key) {
                // Each branch re-reads the property through its delegate rather than using the
                // listener's value argument, so the flow gets the typed object; keys without a
                // branch here, such as the GPT config, have no flow.
                KEY_SPIN_WHEEL_CONFIG_VARIANT -> spinWheelConfigVariantFlow.value = spinWheelConfigVariant
                KEY_BILLING_CONFIG -> billingConfigFlow.value = billingConfig
                KEY_SUBSCRIPTION_CONFIG -> subscriptionConfigFlow.value = subscriptionConfig
                KEY_DISCOUNT_PROMO_VARIANT -> discountPromoVariantFlow.value = discountPromoVariant
                KEY_TRIAL_VARIANT -> trialVariantFlow.value = trialVariant
                KEY_PERSONAL_SERVERS_SUBSCRIPTION_CONFIG -> personalServersSubscriptionConfigFlow.value = personalServersScreenSubscriptionConfig
                KEY_UPDATE_CONFIG -> updateConfigFlow.value = updateConfig
                KEY_GPT_ENABLED -> gptEnabledFlow.value = isGptEnabled
                KEY_FREE_SPINS -> freeSpinsFlow.value = freeSpins
            }
        }
        // Mirrors stored configs into the flows and draws the stored variant of each config by weight
        dataStore.registerChangeListener(PreferenceChangeHandler(this, 1))
    }

    /**
     * The key string is written inline here, so unlike the other keys it does not appear in the
     * companion object.
     */
    var gpPurchaseToken by nullablePreference(dataStore, "purchase_token", PurchaseParams::class.java)

    /**
     * Read first by getActiveCascadeConfig; while it holds a value, the remote config below is not
     * consulted.
     */
    var sandboxCascadeConfig by nullablePreference(dataStore, KEY_SANDBOX_CASCADE_CONFIG, ServersCascadeConfig::class.java)
    /**
     * Used by getActiveCascadeConfig only when the sandbox config is null; its default lambda
     * returns null.
     */
    var remoteCascadeConfig by nullablePreference(dataStore, KEY_REMOTE_CASCADE_CONFIG, ServersCascadeConfig::class.java) { null }

    var gptConfig by preference(dataStore, KEY_GPT_CONFIG, GptConfig::class.java) {
        GptConfig()
    }

    /**
     * The first init listener copies changes to this key into updateConfigFlow.
     */
    var updateConfig by preference(dataStore, KEY_UPDATE_CONFIG, UpdateConfig::class.java)

    var gptTutorialDialogShown by booleanPreference(dataStore, KEY_GPT_TUTORIAL_DIALOG_SHOWN) { false }

    var billingConfig by preference(dataStore, KEY_BILLING_CONFIG, BillingConfig::class.java)

    var faqConfig by preference(dataStore, KEY_FAQ_CONFIG, FaqConfig::class.java)

    var tutorialConfig by preference(dataStore, KEY_TUTORIAL_CONFIG, TutorialConfig::class.java)

    var subscriptionConfig by preference(dataStore, KEY_SUBSCRIPTION_CONFIG, SubscriptionConfig::class.java)

    var personalServersScreenSubscriptionConfig by preference(dataStore, KEY_PERSONAL_SERVERS_SUBSCRIPTION_CONFIG, PersonalServersSubscriptionConfig::class.java)

    var gpSubscriptionConfig by preference(dataStore, KEY_GP_SUBSCRIPTION_CONFIG, GPSubscriptionConfig::class.java)

    var lifetimePromoConfig by preference(dataStore, KEY_LIFETIME_OFFER_PROMO_CONFIG, LifetimeOfferPromoConfig::class.java)

    var lifetimeOfferVariant by preference(dataStore, KEY_LIFETIME_OFFER_VARIANT, LifetimeOfferVariant::class.java)

    var discountPromoConfig by preference(dataStore, KEY_DISCOUNT_PROMO_CONFIG, DiscountPromoConfig::class.java)
    /**
     * The first init listener copies changes to this key into discountPromoVariantFlow.
     */
    var discountPromoVariant by preference(dataStore, KEY_DISCOUNT_PROMO_VARIANT, DiscountPromoVariant::class.java)

    var trialConfig by preference(dataStore, KEY_TRIAL_CONFIG, TrialConfig::class.java)

    var adsButtonConfig by preference(dataStore, KEY_ADS_BUTTON_CONFIG, AdsButtonConfig::class.java)

    var spinWheelConfig by preference(dataStore, KEY_SPIN_WHEEL_CONFIG, SpinWheelConfig::class.java)

    var spinWheelConfigVariant by preference(dataStore, KEY_SPIN_WHEEL_CONFIG_VARIANT, SpinWheelConfigVariant::class.java)

    var trialVariant by preference(dataStore, KEY_TRIAL_VARIANT, TrialVariant::class.java)

    var subscriptionScreenConfig by preference(dataStore, KEY_SUBSCRIPTION_SCREEN_CONFIG, SubscriptionScreenConfig::class.java)

    var spinTryNowDialogShowed by booleanPreference(dataStore, KEY_SPIN_TRY_NOW_DIALOG_SHOWED) { false }

    var adsFree by booleanPreference(dataStore, KEY_ADS_FREE) { false }
    var dedicatedPromoDialogDailyShowTime by longPreference(dataStore, KEY_DEDICATED_PROMO_DIALOG_SHOW_TIME)

    var isVipTrialConnectionStepShowed by booleanPreference(dataStore, KEY_VIP_TRIAL_CONNECTION_STEP_SHOWED) { false }
    var isVipTrialSbsStepShowed by booleanPreference(dataStore, KEY_VIP_TRIAL_SBS_STEP_SHOWED) { false }

    var discountStartRecord by nullablePreference(dataStore, KEY_DISCOUNT_START_RECORD, DiscountStoreRecord::class.java)

    var trialRecord by nullablePreference(dataStore, KEY_TRIAL_RECORD, TrialStoreRecord::class.java)
    
    var lifetimeTestStartTime by longPreference(dataStore, KEY_LIFETIME_TEST_START_TIME) { 0L }
    var lifetimePromoTimeRemain by longPreference(dataStore, KEY_LIFETIME_TEST_TIME_REMAIN) { 0L }
    var lifetimePromoCompleted by booleanPreference(dataStore, KEY_LIFETIME_COMPLETE) { false }
    var pendingOrder by preference(dataStore, KEY_PENDING_ORDER, Order::class.java)
    var useDevAPI: Boolean by booleanPreference(dataStore, KEY_USE_DEV_API) { false }
    /**
     * Mirrored into gptEnabledFlow by the first init listener through KEY_GPT_ENABLED.
     */
    var isGptEnabled: Boolean by booleanPreference(dataStore, KEY_GPT_ENABLED) { false }

    var quizInMenuStartTime by longPreference(dataStore, KEY_QUIZ_IN_MENU_START_TIME) { 0L }
    var quizPassed by booleanPreference(dataStore, KEY_QUIZ_PASSED) { false }

    var maxDiscountOfferDeclined by booleanPreference(dataStore, KEY_MAX_DISCOUNT_OFFER_DECLINED) { false }

    var trialSessionDuration by longPreference(dataStore, KEY_TRIAL_SESSION_DURATION) { 0L }
    var trialExtraMinutes by longPreference(dataStore, KEY_TRIAL_EXTRA_MINUTES) { 0L }

    var isDailyWelcomeShow by booleanPreference(dataStore, KEY_IS_DAILY_WELCOME_SHOWED) { false }

    /**
     * Compared with zero by isFreeCoinsAvailable and mirrored into freeSpinsFlow by the first init
     * listener.
     */
    var freeSpins by longPreference(dataStore, KEY_FREE_SPINS) { 0L }

    /**
     * The sandbox config wins whenever it is non-null; the result is null only when both configs
     * are null.
     */
    fun getActiveCascadeConfig(): ServersCascadeConfig? {
        return sandboxCascadeConfig ?: remoteCascadeConfig
    }

    /**
     * Builds a fresh StateFlow via observeBillingConfig and reads its value, which with no
     * collectors is the billingConfig read at that moment; a null config or a null entity list
     * gives an empty list.
     */
    fun getProcessingEntities(): List<ProcessingEntity> {
        return observeBillingConfig().value?.processingEntities.orEmpty()
    }

    fun isFreeCoinsAvailable(): Boolean {
        // True only when the variant's coin flag and a positive spin count both hold: with the
        // flag on and freeSpins 3 it is true, and with freeSpins 0 it is false whatever the flag
        // says.
        return spinWheelConfigVariant?.coinConfig?.freeCoinsEnabled.orFalse() && freeSpins > 0
    }

    /**
     * Declared after the delegated properties because their initial values read through those
     * delegates, which Kotlin sets up in declaration order. Setting a flow's value changes only
     * the flow; the store is written through the matching property.
     */
    val spinWheelConfigVariantFlow: MutableStateFlow<SpinWheelConfigVariant?> = MutableStateFlow(spinWheelConfigVariant)
    val billingConfigFlow: MutableStateFlow<BillingConfig?> = MutableStateFlow(billingConfig)
    val subscriptionConfigFlow: MutableStateFlow<SubscriptionConfig?> = MutableStateFlow(subscriptionConfig)
    val discountPromoVariantFlow: MutableStateFlow<DiscountPromoVariant?> = MutableStateFlow(discountPromoVariant)
    val trialVariantFlow: MutableStateFlow<TrialVariant?> = MutableStateFlow(trialVariant)
    val personalServersSubscriptionConfigFlow = MutableStateFlow(personalServersScreenSubscriptionConfig)
    val updateConfigFlow = MutableStateFlow(updateConfig)
    val gptEnabledFlow = MutableStateFlow(isGptEnabled)
    val freeSpinsFlow = MutableStateFlow(freeSpins)

    /**
     * Each call creates a new StateFlow in scope, seeded with a fresh read of billingConfig;
     * WhileSubscribed collects billingConfigFlow only while the result has collectors.
     */
    fun observeBillingConfig() = billingConfigFlow.stateIn(scope, SharingStarted.WhileSubscribed(), billingConfig)

    /**
     * Same pattern as observeBillingConfig, but seeded from the flow's current value rather than
     * from a fresh store read.
     */
    fun observeSubscriptionConfig() = subscriptionConfigFlow.stateIn(scope, SharingStarted.WhileSubscribed(), subscriptionConfigFlow.value)

    /**
     * Assigning the property goes through its delegate, and the first init listener copies the new
     * value into personalServersSubscriptionConfigFlow when the store reports the key change.
     */
    fun updatePersonalServersSubscriptionConfig(configs: List<PersonalServersSubscriptionConfig>) {
        val currentConfig = personalServersScreenSubscriptionConfig

        // Keep the stored config while it is still offered, otherwise pick one by weight
        if (currentConfig != null && configs.any { it.id == personalServersScreenSubscriptionConfig?.id }) {
            // Saves the matching entry from the new list, so its other fields are refreshed while
            // the id stays the same: with stored id b and configs a, b, c, the new b is saved.
            // With duplicate ids, the first match wins.
            configs.firstOrNull { it.id == personalServersScreenSubscriptionConfig?.id }?.let {
                personalServersScreenSubscriptionConfig = it
            }
        } else {
            // Maps each config to its weight for randomByWeight; this branch runs when nothing is
            // stored yet or the stored id is no longer offered, for example a stored z checked
            // against a, b, c.
            val weightedMap = configs.associateWith { config -> config.weight }
            val rolledConfig = weightedMap.randomByWeight()

            personalServersScreenSubscriptionConfig = rolledConfig
        }
    }

    /**
     * The suppression covers the casts of the property reference's untyped result to T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createPreferenceFlow(
        key: String,
        clazz: Class<T>,
        flow: MutablePropertyReference1Impl
    ): Flow<T> {
        // The producer block and the property reads it triggers run on Dispatchers.IO because of
        // flowOn below, and each collection registers its own listener.
        return callbackFlow {
            // Sends the current value first, so a collector has a value without waiting for a
            // change.
            trySend(flow.get(this@SettingsStore) as T)

            val listener = dataStore.registerChangeListener { _, changedKey, newValue ->
                // Changes to other keys and deletions (a null value) are ignored. After a delete,
                // collectors keep the last emitted value.
                if (changedKey != key || newValue == null) return@registerChangeListener
                // Reads the value back through the property reference instead of sending newValue,
                // so each emission is the typed value T.
                trySend(flow.get(this@SettingsStore) as T)
            }

            // Removes the listener when the collector cancels, so it does not outlive the flow.
            awaitClose { dataStore.unregisterChangeListener(listener) }
        }.flowOn(Dispatchers.IO)
    }
    
    /**
     * The string values, not the constant names, are the stored keys, and several differ from
     * their names, such as price_conf, quiz_shown and lifetime_offer_test_time_passed. Renaming a
     * constant is harmless, but changing a value leaves earlier saved data under the old key,
     * where these properties no longer read it.
     */
    companion object {
        private const val KEY_SANDBOX_CASCADE_CONFIG = "sandbox_servers_cascade_config"
        private const val KEY_REMOTE_CASCADE_CONFIG = "servers_cascade_config"
        private const val KEY_GPT_CONFIG = "gpt_config"
        private const val KEY_UPDATE_CONFIG = "update_config"
        private const val KEY_GPT_TUTORIAL_DIALOG_SHOWN = "gpt_tutorial_dialog_shown"
        private const val KEY_BILLING_CONFIG = "billing_config"
        private const val KEY_FAQ_CONFIG = "faq_config"
        private const val KEY_TUTORIAL_CONFIG = "tutorial_config"
        private const val KEY_SUBSCRIPTION_CONFIG = "price_conf"
        private const val KEY_PERSONAL_SERVERS_SUBSCRIPTION_CONFIG = "personal_servers_subs_config"
        private const val KEY_GP_SUBSCRIPTION_CONFIG = "gp_subscription_config"
        private const val KEY_LIFETIME_OFFER_PROMO_CONFIG = "lifetime_offer_promo_config"
        private const val KEY_LIFETIME_OFFER_VARIANT = "lifetime_offer_variant"
        private const val KEY_DISCOUNT_PROMO_CONFIG = "discount_promo_config"
        private const val KEY_DISCOUNT_PROMO_VARIANT = "discount_promo_variant"
        private const val KEY_TRIAL_CONFIG = "trial_config"
        private const val KEY_ADS_BUTTON_CONFIG = "ads_button_config"
        private const val KEY_SPIN_WHEEL_CONFIG = "spin_wheel_config_v2"
        private const val KEY_SPIN_WHEEL_CONFIG_VARIANT = "spin_wheel_config_variant"
        private const val KEY_TRIAL_VARIANT = "trial_variant"
        private const val KEY_SUBSCRIPTION_SCREEN_CONFIG = "subscription_screen_config"
        private const val KEY_SPIN_TRY_NOW_DIALOG_SHOWED = "spin_try_now_dialog_showed"
        private const val KEY_ADS_FREE = "ads_free"
        private const val KEY_DEDICATED_PROMO_DIALOG_SHOW_TIME = "dedicated_promo_show_time"
        private const val KEY_VIP_TRIAL_CONNECTION_STEP_SHOWED = "vip_trial_step_connect"
        private const val KEY_VIP_TRIAL_SBS_STEP_SHOWED = "vip_trial_step_sbs"
        private const val KEY_DISCOUNT_START_RECORD = "discount_start_record"
        private const val KEY_TRIAL_RECORD = "trial_record"
        private const val KEY_LIFETIME_TEST_START_TIME = "lifetime_offer_test_start_time"
        private const val KEY_LIFETIME_TEST_TIME_REMAIN = "lifetime_offer_test_time_passed"
        private const val KEY_LIFETIME_COMPLETE = "lifetime_offer_test_completed"
        private const val KEY_PENDING_ORDER = "pending_order"
        private const val KEY_USE_DEV_API = "use_dev_api"
        private const val KEY_GPT_ENABLED = "gpt_enabled"
        private const val KEY_QUIZ_IN_MENU_START_TIME = "quiz_in_menu_start_time"
        private const val KEY_QUIZ_PASSED = "quiz_shown"
        private const val KEY_MAX_DISCOUNT_OFFER_DECLINED = "max_discount_offer_declined"
        private const val KEY_TRIAL_SESSION_DURATION = "trial_session_duration"
        private const val KEY_TRIAL_EXTRA_MINUTES = "trial_extra_minutes"
        private const val KEY_IS_DAILY_WELCOME_SHOWED = "daily_welcome_showed"
        /**
         * The first init listener reacts to this key to keep freeSpinsFlow current.
         */
        private const val KEY_FREE_SPINS = "free_spins"
    }
}
