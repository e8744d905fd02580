package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SupportAction.SupportIconClicked
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.databinding.ButtonActionProfileBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentSettingsBinding
import com.free.vpn.proxy.hotspot.databinding.TextInputContainerViewBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.ui.components.TextInputContainerLayout
import com.free.vpn.proxy.hotspot.ui.components.buttons.ProfileActionButton
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import kotlin.jvm.internal.Lambda

// Shared Function0 implementation; the selector picks which behavior runs.
class SwitchLambda2(
    @JvmField val selector: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (selector) {
        0 -> {
            invokeSecond()
            Unit
        }

        1 -> {
            val currentWindow = primary as Window
            currentWindow.setBackgroundDrawable(null)
            val dlg = secondary as BaseDialogFragment
            // A null width or height throws here. The background is cleared before sizing the
            // window.
            currentWindow.setLayout(dlg.width!!.toInt(), dlg.height!!.toInt())
        }

        2 -> TextInputContainerViewBinding.inflate(
            LayoutInflater.from(primary as Context),
            secondary as TextInputContainerLayout
        )

        3 -> ButtonActionProfileBinding.inflate(
            LayoutInflater.from(primary as Context),
            secondary as ProfileActionButton
        )

        4 -> {
            val intent = primary as Intent
            // Only the first matching extra is handled, so "update" wins over every other extra.
            // An intent with none of these extras does nothing.
            when {
                intent.hasExtra("update") -> (secondary as MainActivity).showUpdateDialog()
                intent.hasExtra("promo_session_ended") -> (secondary as MainActivity).showTrialCompletedDialog()
                intent.hasExtra("login") -> {
                    (secondary as MainActivity).navController.navigate(
                        when {
                            (secondary as MainActivity).settings.isLoggedIn() ->
                                ActionOnlyNavDirections(2131428265)

                            else -> io.sentry.hints.i.B()
                        }
                    )
                }

                intent.hasExtra("in_app_action") -> {
                    (secondary as MainActivity).navController
                        .navigate(io.sentry.hints.i.G())
                }

                intent.hasExtra("action_intent") -> {
                    (secondary as MainActivity).processNotificationIntent(intent)
                }
            }
            Unit
        }

        5 -> {
            (primary as MainActivity).handleNewDirection(
                secondary as SphincsKeyMarker
            )
        }

        6 -> {
            ((primary as Function0<*>?)?.invoke() as CreationExtras?)
                ?: (secondary as ComponentActivity).defaultViewModelCreationExtras
        }

        7 -> {
            invokeSecond()
            Unit
        }

        8 -> {
            invokeSecond()
            Unit
        }

        9 -> {
            invokeSecond()
            Unit
        }

        10 -> {
            invokeSecond()
            Unit
        }

        11 -> {
            invokeSecond()
            Unit
        }

        12 -> {
            invokeSecond()
            Unit
        }

        13 -> {
            invokeSecond()
            Unit
        }

        14 -> {
            invokeSecond()
            Unit
        }

        15 -> {
            invokeSecond()
            Unit
        }

        16 -> {
            invokeSecond()
            Unit
        }

        17 -> {
            val str = primary as String?
            (secondary as BaseSignUpVM).lastConfirmationCode == str
        }

        // Selectors 18 and up are kotlin-reflect's own lambdas merged in here (function lookup by
        // JVM signature, KType arguments, annotation toString, the built-ins' Cloneable class and
        // customizer, LazyJavaClassDescriptor copies, default type qualifiers, Java type parameter
        // resolution). The real kotlin-reflect in the build runs its own copies; no app code builds
        // a SwitchLambda2 with these selectors.
        else -> throw UnsupportedOperationException("selector $selector is kotlin-reflect's own code")
    }

    /**
     * Only selectors 0 and 7 to 15 have their own branch. Every other value, including 16, is
     * treated as the QR case, so a wrong selector fails on the ShowQrFragment cast.
     */
    fun invokeSecond() {
        when (selector) {
            0 -> {
                (primary as SettingsStore).dataStore.unregisterChangeListener(secondary as (Any?, String, Any?) -> Unit)
            }

            // Selector 7 registered a purchase on the backend from the sandbox. No code builds it: the
            // sandbox's "Make purchase" items store a generated sandbox subscription
            // (SandboxViewModel.onFakePurchase).
            7 -> throw UnsupportedOperationException("selector 7: no caller; the sandbox purchase is local")

            8 -> {
                (primary as SandboxViewModel).apply {
                    settingsRepository.setSandboxTargetProcessing(secondary as Processing)
                    emitEvent(MessageEvent("Target processing updated!"))
                    // Options are rebuilt last, so they reflect the processing just stored.
                    invalidateOptions()
                }
            }

            9 -> {
                (primary as SandboxViewModel).apply {
                    settingsRepository.setSandboxTargetProcessing(
                        (secondary as ProcessingEntity).processingType
                    )
                    emitEvent(MessageEvent("Target processing updated!"))
                    invalidateOptions()
                }
            }

            10 -> {
                (primary as SandboxViewModel).apply {
                    settingsStore.spinWheelConfigVariant = secondary as SpinWheelConfigVariant
                    emitEvent(MessageEvent("Spin Wheel Variant updated!"))
                    // Changing the variant resets its parameters before the options are rebuilt,
                    // so the rebuilt options show the new values.
                    resetSpinWheelParams()
                    invalidateOptions()
                }
            }

            11 -> {
                (primary as SandboxViewModel).apply {
                    settingsStore.discountPromoVariant = secondary as DiscountPromoVariant
                    emitEvent(MessageEvent("SpecialOfferLogic updated!"))
                    invalidateOptions()
                }
            }

            12 -> {
                (primary as SandboxViewModel).apply {
                    settingsStore.subscriptionConfig = secondary as SubscriptionConfig
                    emitEvent(MessageEvent("SubscriptionsScreenLogic updated!"))
                    invalidateOptions()
                }
            }

            13 -> {
                (primary as SandboxViewModel).apply {
                    settingsStore.trialVariant = secondary as TrialVariant
                    emitEvent(MessageEvent("Trial updated!"))
                    // The trial timer restarts for the new variant before the options refresh.
                    resetTrialTimer()
                    invalidateOptions()
                }
            }

            // The progress bar stays visible until the adapter has loaded. The empty placeholder
            // appears only once loading is done and there are no items, so the two are never shown
            // together.
            14 -> {
                (primary as FragmentSettingsBinding).progress.visibility =
                    when {
                        (secondary as SettingsFragment).appsAdapter.loaded -> View.GONE
                        else -> View.VISIBLE
                    }
                (primary as FragmentSettingsBinding).emptyPlaceholder.visibility =
                    when {
                        (secondary as SettingsFragment).appsAdapter.loaded && (secondary as SettingsFragment).appsAdapter.itemCount == 0 ->
                            View.VISIBLE

                        else -> View.GONE
                    }
            }

            15 -> {
                // Both metrics are recorded before the action runs, so they are logged even if the
                // action fails.
                MetricManager.trackSupportEvent("Support button")
                MetricManager.userActionEvent(SupportIconClicked)
                ((primary as NewToolbarFragment).supportCallback ?: (secondary as ToolbarController).supportButtonCallback).invoke()
            }

            else -> {
                (primary as ShowQrFragment).vm.saveToGallery(
                    (primary as ShowQrFragment).requireContext(),
                    (secondary as Bitmap), "qrCode_${System.currentTimeMillis()}")
            }
        }
    }

}
