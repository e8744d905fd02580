/*
 * Bundles many unrelated zero-argument actions into one Function0 object, whose integer selector
 * chooses the behavior each time invoke runs. The primary and secondary fields carry the two
 * captured values, and each behavior casts them to its own types. invoke handles most selectors
 * directly. It sends 0 and 7 through 16 into invokeSecond for side effects, and sends 23, 26, 27
 * and 28 to the two kotlin-reflect type-resolution helpers. A selector paired with values of the
 * wrong types fails with a ClassCastException at its first cast.
 */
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
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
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
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer as BuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated as AnnotatedDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationList
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType as TypeQualifierDefaults
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor as QualifiedNameHolder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ResolverContext
import kotlin.reflect.jvm.internal.impl.types.SimpleType as SimpleTypeRef
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory as BuiltInClassFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptorModel
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind as DescriptorKind
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope as InterfaceMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor as LazyClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor as LazyTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses as MissingClasses
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as ModalityKind
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns as ReflectionBuiltIns
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents as ResolverComponents
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl as SimpleClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as StorageProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver as TypeParameterScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter as TypeParameterSource
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt

// Shared Function0 implementation; the selector picks which behavior runs.
class SwitchLambda2(
    @JvmField val selector: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Merges the default type qualifiers already held by the resolver context in primary with
     * those extracted from a set of annotations. Selector 27 reads the annotations off an
     * annotated declaration, while any other selector, which from invoke means 28, takes secondary
     * as the annotation list itself. The result is nullable and invoke returns it unchanged.
     */
    fun withAdditionalAnnotations(): TypeQualifierDefaults? =
        when (selector) {
            27 -> {
                val context = primary as ResolverContext
                // For 27, secondary must be a declaration rather than a list, otherwise this cast
                // throws ClassCastException.
                val annotations = (secondary as AnnotatedDeclaration).annotations
                context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                    context.defaultTypeQualifiers,
                    annotations,
                    false,
                )
            }

            else -> {
                val context = primary as ResolverContext
                val annotations = secondary as AnnotationList
                context.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                    context.defaultTypeQualifiers,
                    annotations,
                    false,
                )
            }
        }

    /**
     * Looks up a class in the module's built-ins by the fully qualified name carried by secondary
     * and returns that class's default type; invoke reaches this lookup through selector 26.
     */
    fun getBuiltInDefaultType(): SimpleTypeRef =
        when (selector) {
        23 -> throw UnsupportedOperationException("SwitchLambda2 case 23 reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

            else -> (primary as ResolverContext).module.builtIns
                .getBuiltInClassByFqName((secondary as QualifiedNameHolder).fqName)
                .defaultType
        }

    /**
     * Runs the behavior picked by selector and returns its value. Depending on the case, that
     * value is Unit, a view binding, CreationExtras, a Boolean, a String or a resolved type.
     */
    override fun invoke(): Any? = when (selector) {
        // Selectors 0 and 7 through 16 all delegate to invokeSecond, which holds their bodies, and
        // then yield Unit explicitly, so callers get Unit whatever invokeSecond did.
        0 -> {
            invokeSecond()
            Unit
        }

        // Clears the dialog window's background and sizes the window to the fragment's width and
        // height. Both values must be non-null or the !! operators throw NullPointerException, and
        // toInt converts each of them for setLayout.
        1 -> {
            val currentWindow = primary as Window
            currentWindow.setBackgroundDrawable(null)
            val dlg = secondary as BaseDialogFragment
            currentWindow.setLayout(dlg.width!!.toInt(), dlg.height!!.toInt())
        }

        // Inflates the binding with the container from secondary as parent, using an inflater
        // obtained from the context in primary; case 3 does the same for the profile action
        // button.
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
            // The extras are tested in a fixed order and only the first match acts. For example,
            // an intent carrying both update and login extras shows only the update dialog. An
            // intent carrying none of the five keys does nothing.
            when {
                intent.hasExtra("update") -> (secondary as MainActivity).showUpdateDialog()
                intent.hasExtra("promo_session_ended") -> (secondary as MainActivity).showTrialCompletedDialog()
                // Logged-in users are sent to a fixed navigation action identified by resource id;
                // otherwise the directions come from io.sentry.hints.i.B().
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

                // Only this branch passes the whole intent on, handing it to the activity's
                // processNotificationIntent.
                intent.hasExtra("action_intent") -> {
                    (secondary as MainActivity).processNotificationIntent(intent)
                }
            }
            // The inner when is used as a statement, so case 4 yields Unit whichever branch ran.
            Unit
        }

        // Passes secondary to the activity's handleNewDirection, and the value of that call
        // becomes invoke's result.
        5 -> {
            (primary as MainActivity).handleNewDirection(
                secondary as SphincsKeyMarker
            )
        }

        // primary is an optional provider of CreationExtras. When the provider is null, or when it
        // returns null, the activity's default view-model creation extras are used instead.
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

        // Returns true when the code in primary equals the view model's last confirmation code.
        // Kotlin == on nullable values counts two nulls as equal and counts a null against a
        // stored code as unequal.
        17 -> {
            val str = primary as String?
            (secondary as BaseSignUpVM).lastConfirmationCode == str
        }

        18 -> throw UnsupportedOperationException("SwitchLambda2 case 18 reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

        19 -> throw UnsupportedOperationException("SwitchLambda2 case 19 reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

        // Renders an annotation as text: an at sign, the class's canonical name, then every map
        // entry formatted by ReflectionLambdas.annotationArgument, joined with commas inside
        // parentheses. For a class named a.B with an empty map the result is @a.B(); with two
        // entries it is @a.B(x, y), where x and y are the transformed entries.
        20 -> {
            val annotationClass = primary as Class<*>
            buildString {
                append('@')
                append(annotationClass.canonicalName)
                (secondary as Map<*, *>).entries.joinTo(
                    this,
                    ", ",
                    "(",
                    ")",
                    transform = ReflectionLambdas.annotationArgument
                )
            }
        }

        21 -> throw UnsupportedOperationException("SwitchLambda2 case 21 reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

        22 -> throw UnsupportedOperationException("SwitchLambda2 case 22 reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

        // Selectors 23 and 26 both go through getBuiltInDefaultType, which branches on the
        // selector again.
        23 -> getBuiltInDefaultType()
        24 -> throw UnsupportedOperationException("SwitchLambda2 case 24 reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

        26 -> getBuiltInDefaultType()
        // Selectors 27 and 28 share withAdditionalAnnotations, which uses the selector to decide
        // how to read the annotations from secondary.
        27 -> withAdditionalAnnotations()
        28 -> withAdditionalAnnotations()
        else -> throw UnsupportedOperationException("SwitchLambda2 case else reads kotlin-reflect internals; its code is in SwitchLambda2LeftOut.kt, left out of the build")

    }

    /**
     * Holds the bodies for selectors 0 and 7 through 15. Its else branch serves selector 16, which
     * saves the QR bitmap through the fragment's view model under a name made of qrCode_ and the
     * current epoch milliseconds, so saves made in different milliseconds get distinct names.
     */
    fun invokeSecond() {
        when (selector) {
            // Removes the listener held in secondary, cast to a three-argument function, from the
            // settings store's data store.
            0 -> {
                (primary as SettingsStore).dataStore.unregisterChangeListener(secondary as (Any?, String, Any?) -> Unit)
            }

            7 -> {
                (primary as SandboxViewModel).apply {
                    when {
                        // Registration is attempted only for logged-in users; anyone else gets a
                        // message and the state stays untouched.
                        settingsRepository.isLoggedIn() -> {
                            // loading is raised before the request, and both the success callback
                            // and the error callback lower it again, so a failed request does not
                            // leave loading set.
                            updateState { copy(loading = true) }
                            // The request sends 1, the product id from the subscription
                            // description and a fresh order reference. subscribeWithLifecycle
                            // receives the success handler first and the error handler second.
                            AccountRepository.registerSubscription(
                                1,
                                (secondary as SubscriptionDesc).prodId,
                                generateOrderRef()
                            ).subscribeWithLifecycle(
                                { response ->
                                    // The registered account replaces the stored one, then the
                                    // options are rebuilt with loading off.
                                    settingsRepository.handleLoginResponse(response, AccountSource.UNDEFINED)
                                    emitEvent(MessageEvent("Subscription updated!"))
                                    updateState { copy(items = prepareOptions(), loading = false) }
                                },
                                { updateState { copy(loading = false) } }
                            )
                        }

                        else -> emitEvent(MessageEvent("Please login first!"))
                    }
                }
            }

            // Selectors 8 and 9 store the sandbox target processing in the same way: 8 uses a
            // Processing value, and 9 uses the processingType of a ProcessingEntity. Both then
            // emit a confirmation message and call invalidateOptions.
            8 -> {
                (primary as SandboxViewModel).apply {
                    settingsRepository.setSandboxTargetProcessing(secondary as Processing)
                    emitEvent(MessageEvent("Target processing updated!"))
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
                    // The reset runs after the new variant is stored and before the options are
                    // invalidated.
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
                    // Same order as for the spin wheel: the variant is stored first, then the
                    // trial timer is reset, then the options are invalidated.
                    resetTrialTimer()
                    invalidateOptions()
                }
            }

            // The progress indicator shows until the apps adapter has loaded, and the empty
            // placeholder shows only once loading is done with zero items. Traced: not loaded
            // gives progress visible and placeholder gone; loaded with 0 items gives progress gone
            // and placeholder visible; loaded with 5 items hides both.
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

            // Both metrics are recorded before any callback runs. The fragment's own
            // supportCallback is used when non-null; otherwise the supportButtonCallback of the
            // controller in secondary is invoked.
            15 -> {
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
