/*
 * Packs many one-argument callbacks into one function class: a case index picks the block that
 * runs, and two captured values supply the context that block needs. The blocks cover payment
 * status mapping for several processors, deep-link launch, support request filtering, trial record
 * updates, order loading and status checks, promo code results, subscription list building,
 * animator setup, QR display, account error state and kotlin-reflect class lookup. invoke(Any?)
 * casts the incoming value and both captured values to the types its case expects. It then either
 * returns a result or hands off to launchDeepLink, setupAnimator or the AccountResponse overload
 * of invoke, which switch on the same index. Each instance must be built with an index and
 * argument types that match one case, because nothing checks them before the casts.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.PromoCodeCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.LabelText
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.config.SectionText
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.databinding.DialogWebsitesBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentShowQrBinding
import com.free.vpn.proxy.hotspot.databinding.ResetPasswordFragmentBinding
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.AmountCalculator
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import io.reactivex.Single
import zendesk.support.Request
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name as CallableName
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor as ClassDescriptor2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor3
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as DeserializedClass
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor as EnumEntryClassFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as KotlinBinaryClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder.Result.KotlinClass as KotlinClassFound
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder.Request as KotlinClassRequest
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations as LazyAnnotationList
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as LazyResolveContext
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as LockBasedStorage
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind as MetadataKind
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope as NestedClassResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as ReflectBinaryClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as ResolvedJavaClass
import kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider as SyntheticPartsGenerator
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotationsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Each instance stays bound to one case for its whole life. firstArg and secondArg hold whatever
 * that case reads, so the same field is a provider in one case and a view model or binding in
 * another. A mismatch shows up as a ClassCastException only when the function is invoked.
 */
@Suppress("UNCHECKED_CAST")
class CaseDispatchLambda2(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * The result's type depends on the case: a Single, a mapped response, a copied state, Unit or
     * null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val sourceState = p1 as AccountResponse
                val processor = secondArg as ProcessingManagerImpl
                val statusResponse = firstArg as UnifiedPayStatusResponse
                // Completable.fromAction defers PaymentCompletionAction until subscription.
                // toSingleDefault then emits the same status response once the action completes,
                // so the stream yields the response only after the action has run. An exception
                // thrown by the action reaches the subscriber as an error instead.
                io.reactivex.Completable.fromAction(PaymentCompletionAction(sourceState, processor, statusResponse))
                    .toSingleDefault(statusResponse)
            }

            1 -> launchDeepLink(url = p1 as String)
            2 -> {
                val checkResponse = p1 as ProxyPayCheckResponse
                val entity = firstArg as ProcessingEntity
                // The entity's currency wins; with none set, the status is built in CNY.
                val statusResponse = UnifiedPayStatusResponse(entity.currency ?: "CNY")
                statusResponse.processingType = (secondArg as ProxyPayProcessingProvider).processing
                statusResponse.tradeState = checkResponse.tradeState
                statusResponse.transactionId = checkResponse.transactionId.orEmptyText()
                statusResponse
            }

            3 -> {
                val checkResponse = p1 as RcPayCheckResponse
                val entity = firstArg as ProcessingEntity
                // This mirrors case 2 for another processor, but here the fallback currency is
                // USDT and the merchant id comes from the entity key. The transaction id is the
                // system order number nested in data, which may be absent.
                val statusResponse = UnifiedPayStatusResponse(entity.currency ?: "USDT")
                statusResponse.processingType = (secondArg as RcPayProcessingProvider).processing
                statusResponse.mchid = entity.key
                statusResponse.tradeState = checkResponse.tradeState
                statusResponse.transactionId = checkResponse.data?.systemOrderNumber.orEmptyText()
                statusResponse
            }

            4 -> launchDeepLink(url = p1 as String)
            5 -> {
                val checkResponse = p1 as XiguapayCheckResponse
                // Here the currency arrives already resolved as a string, and no processing type
                // is set on the status.
                val currency = firstArg as String
                val statusResponse = UnifiedPayStatusResponse(currency)
                val order = secondArg as Order
                statusResponse.tradeState = checkResponse.getTradeState()
                statusResponse.transactionId = checkResponse.tradeNo.orEmptyText()
                // Only Alipay orders also copy the trade number into alipayTransactionId; for
                // other pay methods that field keeps what the constructor gave it.
                if (order.payMethod == PayMethod.Alipay) {
                    statusResponse.alipayTransactionId = checkResponse.tradeNo.orEmptyText()
                }
                statusResponse
            }

            6 -> launchDeepLink(url = p1 as String)
            7 -> {
                // Filters support requests against the reference time in filterState.calendar and
                // passes the list to the suspended caller through the continuation, so the case
                // itself returns Unit. A CancellableContinuation may be resumed only once, so one
                // continuation must not reach this case twice.
                val requests = p1 as List<*>
                val filterState = secondArg as OrderFilterState
                // keep only requests updated within the last day
                val filtered = requests.filter { request ->
                    val updatedTimestamp = (request as Request).publicUpdatedAt
                    // delta is the reference time minus the last update. With the reference at
                    // noon and an update at 11:00 the day before, delta is 25 hours, which is over
                    // 24, so the request is dropped. An update later than the reference gives a
                    // negative delta and is kept. A request with no update time takes the false
                    // passed to orDefault.
                    updatedTimestamp?.let {
                        val delta = filterState.calendar.timeInMillis - it.time
                        delta <= TimeUnit.DAYS.toMillis(1L)
                    }.orDefault(false)
                }
                (firstArg as CancellableContinuation<List<Any?>>).resumeWith(Result.success(filtered))
                Unit
            }

            8 -> {
                val storeRecord = p1 as TrialStoreRecord
                val manager = firstArg as TrialStateManager
                val config = secondArg as TrialSessionState
                // computeTrialDurationMillis gives the full trial length and remainingMillis the
                // time still left, both in milliseconds, so sessionDelta is the time used so far.
                val fullTime = manager.computeTrialDurationMillis()
                val sessionDelta = fullTime - manager.remainingMillis.value
                // DailyNone starts a fresh session: used time 0, a new session id and sessionCount
                // + 1. Otherwise the used time is the full duration less the time left; with
                // 300_000 and 240_000 left that is 60_000.
                val shouldResetSession = config.dailyMode == TrialState.DailyNone
                // With no expiry in the session the record keeps the one it has.
                val limit = config.expireTime ?: storeRecord.trialExpireTime

                // copy keeps every other field of the stored record, and lastState always takes
                // the session's current status.
                storeRecord.copy(
                    lastState = config.status,
                    trialTimePassed = if (shouldResetSession) 0L else sessionDelta,
                    trialExpireTime = limit,
                    sessionID = if (shouldResetSession) newSessionId() else storeRecord.sessionID,
                    sessionCount = if (shouldResetSession) storeRecord.sessionCount + 1 else storeRecord.sessionCount,
                )
            }

            9 -> {
                val entity = p1 as OrderEntity
                // Rebuilds an Order from the stored entity, then fills currency and amounts from
                // the first configured processing entity whose processingType matches.
                val order = Order(entity)
                val checker = firstArg as OrderCheckerWorker
                val calculator = secondArg as AmountCalculator
                val processingEntity = checker.settingsStore.getProcessingEntities()
                    .firstOrNull { it.processingType == order.processingType }
                // With no matching entity, both currency and amountData end up null and
                // calculateAmounts is never called.
                order.currency = processingEntity?.currency
                order.amountData = processingEntity?.let { calculator.calculateAmounts(order, it) }
                order
            }

            10 -> {
                val order = p1 as Order
                val checker = firstArg as OrderCheckerWorker
                // The BooleanRef is shared by reference, so anything the mapping function writes
                // to it is seen by whoever built this instance.
                val statusRequest = checker.processingManager.requestOrderStatus(order, true)
                val ref = secondArg as Ref.BooleanRef
                statusRequest.map(RxConsumer(CaseDispatchLambda(order, checker, ref, 6), 19))
            }

            11 -> {
                // A non-null result is judged by its ok flag. A null one falls through to the run
                // block below and is reported as a network error.
                val checkResult = p1 as PromoCodeCheckResponse?
                val errorResult = if (checkResult != null) {
                    val promoCode = firstArg as String
                    val dialog = secondArg as PromoCodeDialog
                    if (checkResult.ok) {
                        // On success the code is stored under saved_promo_code and the promo flag
                        // is set before successCallback, so the callback already sees both.
                        // SharedPreferences apply updates memory at once and writes to disk in the
                        // background.
                        LocaleUtils.prefs
                            .edit()
                            .apply {
                                putString("saved_promo_code", promoCode)
                                apply()
                            }
                        LocaleUtils.setPromoActivated(true)
                        dialog.successCallback()
                    } else {
                        // Only the two exact server messages map to specific reasons. Any other
                        // text, including other wording or a null message, is reported as
                        // NETWORK_ERROR.
                        dialog.failedCallback(
                            when (checkResult.message) {
                                "This code was used" -> PromoCodeFailureReason.CODE_ALREADY_ACTIVATED
                                "Code is not correct" -> PromoCodeFailureReason.CODE_NOT_EXIST
                                else -> PromoCodeFailureReason.NETWORK_ERROR
                            }
                        )
                    }
                    // The dialog is dismissed on both the ok and the failed path.
                    dialog.dismiss()
                } else {
                    null
                }
                errorResult ?: run {
                    val dialog = secondArg as PromoCodeDialog
                    dialog.failedCallback(PromoCodeFailureReason.NETWORK_ERROR)
                    dialog.dismiss()
                }
                Unit
            }

            12 -> {
                // The response value is only cast, not read; its arrival triggers checkStatus for
                // the order held in secondArg.
                p1 as UnifiedCreateOrderResponse
                (firstArg as SubscriptionVM).checkStatus(secondArg as Order)
            }

            13 -> {
                val state = p1 as SubscriptionState
                val subscriptionVm = firstArg as SubscriptionVM
                val requestedKind = secondArg as SubscriptionKind
                // The showGPBilling and config paths build the list differently. In both, General
                // takes the plain item list and every other kind the VIP list, and a missing
                // config gives an empty list.
                val items = if (subscriptionVm.showGPBilling) {
                    when (requestedKind) {
                        SubscriptionKind.General -> subscriptionVm.gpSubscriptionConfig?.items
                        else -> subscriptionVm.gpSubscriptionConfig?.vipSubscriptions
                    }?.mapNotNull { item ->
                        item.offerTags
                            ?.let {
                                // mapNotNull drops items without offerTags and items whose
                                // gpItemId has no offer from the billing manager, so neither is
                                // shown. The price converts micros to units: 4_990_000 micros
                                // becomes 4.99.
                                subscriptionVm.billingManager.findOfferById(item.gpItemId)
                            }
                            ?.let { offer ->
                                SubscriptionItemVM(
                                    item.productId ?: "",
                                    offer.offerId,
                                    offer.priceMicros / 1E06F,
                                    subscriptionVm.gpSubscriptionConfig?.id ?: "",
                                    null,
                                    requestedKind != SubscriptionKind.General,
                                    locale = LocaleUtils.localeManager().currentLocale().locale,
                                    t1 = SectionText(true, null, item.title, item.title),
                                    t2 = null,
                                    sub1 = SectionText(true, null, item.title, item.title),
                                    sub2 = null,
                                    tail = null,
                                    section2Bias = null,
                                    specialOfferLabel = LabelText(true, 1, item.labelText, item.labelText),
                                    default = item.default,
                                    currency = offer.currencyCode,
                                )
                            }
                    }
                } else {
                    (when (requestedKind) {
                        SubscriptionKind.General -> subscriptionVm.subscriptionConfig?.items
                        else -> subscriptionVm.subscriptionConfig?.vipItems
                    })?.map {
                        // This path keeps every item and wraps it with the config id, the current
                        // locale and the view model's discountPercent. The last flag is true for
                        // any kind except General.
                        SubscriptionItemVM(
                            subscriptionVm.subscriptionConfig?.id ?: "",
                            it,
                            LocaleUtils.localeManager().currentLocale().locale,
                            subscriptionVm.discountPercent,
                            requestedKind != SubscriptionKind.General,
                        )
                    }
                } ?: emptyList<SubscriptionItemVM>()

                val updatedItems: List<SubscriptionItemVM> = items
                    .toMutableList<SubscriptionItemVM>()
                    .apply {
                        // The lifetime offer is inserted at index 0 only when its config is
                        // enabled and the controller agrees. shouldShowLifetimeOffer is not called
                        // when enabled is false, and a config without a subscription adds nothing.
                        subscriptionVm.settingsStore.lifetimePromoConfig?.takeIf {
                            it.enabled &&
                                subscriptionVm.lifetimeSubscriptionPromoController
                                    .shouldShowLifetimeOffer()
                        }?.subscription?.let {
                            add(
                                0,
                                SubscriptionItemVM(
                                    subscriptionVm.subscriptionConfig?.id ?: "",
                                    it,
                                    LocaleUtils.localeManager().currentLocale().locale,
                                    null,
                                    false,
                                ),
                            )
                        }
                    }

                // Returns a copy of the incoming state with the requested kind and the rebuilt
                // list; all other fields are kept.
                state.copy(
                    kind = requestedKind,
                    items = updatedItems,
                )
            }

            14 -> {
                // This branch of setupAnimator only configures the animator and never starts it,
                // so whoever owns the animator must start it.
                setupAnimator(p1 as ValueAnimator)
                Unit
            }

            15 -> {
                // The bitmap is kept on the fragment as well as drawn, and the image view is made
                // visible after the bitmap is set.
                val bitmap = p1 as Bitmap
                (firstArg as ShowQrFragment).qrBitmap = bitmap
                val binding = secondArg as FragmentShowQrBinding
                binding.qrImage.setImageBitmap(bitmap)
                binding.qrImage.visibility = View.VISIBLE
                Unit
            }

            16 -> {
                val state = p1 as AccountErrorState
                val error = firstArg as AccountApiError
                val identifierType = secondArg as RequestType
                // The field matching the login method gets an AccountErrorAction and the other is
                // cleared. For example, an Email request sets emailError and sets phoneError to
                // null. A method that is neither leaves both null.
                state.copy(
                    errorLabel = TextResource(error.errorMessageRes),
                    emailError = if (identifierType.method == LoginMethod.Email) {
                        AccountErrorAction(null)
                    } else {
                        null
                    },
                    phoneError = if (identifierType.method == LoginMethod.Phone) {
                        AccountErrorAction(null)
                    } else {
                        null
                    },
                )
            }

            17 -> {
                // The cast to AccountResponse? makes Kotlin pick the more specific invoke overload
                // instead of recursing into invoke(Any?). Index 17 takes that overload's
                // change-password branch.
                invoke(p1 as AccountResponse?)
                Unit
            }

            18 -> {
                (p1 as Number).toInt()
                // The page number passed in is cast but not used. The title depends only on
                // whether the adapter currently shows the phone page: the first resource id is
                // used for that page and the second otherwise.
                val phonePage = (firstArg as ResetPasswordFragment).adapter.isPhonePage
                val binding = secondArg as ResetPasswordFragmentBinding
                binding.title.setText(
                    if (phonePage) {
                        2132018622
                    } else {
                        2132018621
                    }
                )
                Unit
            }

            19 -> {
                // This dispatches like case 17, but index 19 takes the restore-password branch of
                // the overload.
                invoke(p1 as AccountResponse?)
                Unit
            }

            20 -> {
                // Index 20 takes setupAnimator's default branch, which wires the websites dialog
                // and also starts the animator.
                setupAnimator(p1 as ValueAnimator)
                Unit
            }

            21 -> throw UnsupportedOperationException("CaseDispatchLambda2 case 21 reads kotlin-reflect internals; its code is in CaseDispatchLambda2LeftOut.kt, left out of the build")

            22 -> resolveClassifier(p1 as CallableName)

            23 -> {
                val functionWrapper = p1 as FindClassRequest
                val scope = firstArg as JavaPackageMemberScope
                // The class id joins this package's name with the requested short name; package
                // a.b and name C give a.b.C.
                val classId = ClassIdentifier(scope.getOwnerDescriptor().fqName, functionWrapper.name)
                val zeroContext = secondArg as LazyResolveContext
                val requestedClass = functionWrapper.classRef
                val metadataVersion = zeroContext.components.deserializedDescriptorResolver.components.configuration.metadataVersion
                // A request that already carries a Java class is looked up by that class;
                // otherwise the lookup goes by class id. Both lookups use the metadata version
                // from the deserialization configuration.
                val resolvedClass = if (requestedClass != null) {
                    val classFinder = zeroContext.components.kotlinClassFinder as KotlinBinaryClassFinder
                    classFinder.findKotlinClassOrContent(requestedClass as ResolvedJavaClass, metadataVersion)
                } else {
                    (zeroContext.components.kotlinClassFinder as KotlinBinaryClassFinder).findKotlinClassOrContent(classId, metadataVersion)
                }

                val kotlinClass = (resolvedClass as? KotlinClassFound)?.kotlinJvmBinaryClass
                val foundClassId = (kotlinClass as ReflectBinaryClass?)?.classId
                // A Kotlin binary whose id is nested or local yields null at once.
                if (foundClassId != null && (foundClassId.isNestedClass || foundClassId.isLocal)) {
                    null
                } else {
                    var result: LookupResult = LookupMissing
                    if (kotlinClass != null) {
                        val binaryClass = kotlinClass as ReflectBinaryClass
                        // Only binaries whose header kind is CLASS are deserialized. Any other
                        // kind marks the lookup as skipped and yields null without trying the Java
                        // fallback. A CLASS binary that resolves to no descriptor stays
                        // LookupMissing and does reach the fallback.
                        if (binaryClass.classHeader.kind == MetadataKind.CLASS) {
                            // resolveClass reads the class data and deserializes it (null without data).
                            val descriptor = zeroContext.components.deserializedDescriptorResolver.resolveClass(binaryClass)
                            if (descriptor != null) {
                                result = LookupFound(descriptor)
                            }
                        } else {
                            result = LookupSkipped
                        }
                    }

                    // The Java fallback accepts only a class whose parent is exactly this package.
                    // a.b.C is wrapped as a lazy Java class descriptor owned by package a.b, while
                    // a.b.C.D, whose parent is a.b.C, gives null, and so does a root name.
                    when (val lookup: LookupResult = result) {
                        is LookupFound -> lookup.descriptor
                        is LookupSkipped -> null
                        is LookupMissing -> {
                            // fall back to a Java class declared directly in this package
                            val javaClassImpl = (requestedClass
                                ?: zeroContext.components.finder
                                    .findClass(KotlinClassRequest(classId, null, null))) as ResolvedJavaClass?
                            javaClassImpl?.let { classToCheck ->
                                classToCheck.fqName
                                    ?.takeIf { !it.isRoot && it.parent() == scope.getOwnerDescriptor().fqName }
                                    ?.let { ClassDescriptor2(zeroContext, scope.getOwnerDescriptor(), classToCheck, null) }
                            }
                        }
                    }
                }
            }

            24 -> {
                val index = (p1 as Number).toInt()
                // An entry in the enhancement map for this index wins and returns from invoke at
                // once, since let is inline. Only without such an entry does the index fall back
                // to the array.
                val enumMap = firstArg as TypeEnhancementInfo?
                enumMap?.map?.get(index)?.let { return it }
                val allEnumValues = secondArg as Array<JavaTypeQualifiers>
                // Negative or past-the-end indexes give no qualifiers (NONE) instead of throwing. For
                // example, with 3 values, index 3 or -1 returns NONE.
                if (index >= 0 && index <= allEnumValues.lastIndex) {
                    allEnumValues[index]
                } else {
                    // the library's JavaTypeQualifiers.NONE (no qualifiers), built through the public
                    // constructor since its companion value is module-internal
                    JavaTypeQualifiers(null, null, false, false, false)
                }
            }

            25 -> throw UnsupportedOperationException("CaseDispatchLambda2 case 25 reads kotlin-reflect internals; its code is in CaseDispatchLambda2LeftOut.kt, left out of the build")

            else -> resolveClassifier(p1 as CallableName)
        }
    }

    fun resolveClassifier(name: CallableName): ClassDescriptor3? {
        return when (caseIndex) {
            22 -> throw UnsupportedOperationException("CaseDispatchLambda2 case 22 reads kotlin-reflect internals; its code is in CaseDispatchLambda2LeftOut.kt, left out of the build")

            else -> throw UnsupportedOperationException("CaseDispatchLambda2 case else reads kotlin-reflect internals; its code is in CaseDispatchLambda2LeftOut.kt, left out of the build")
        }
    }

    /**
     * 1, 4 and every other index, 6 included, launch the deep link through the processing provider
     * held in firstArg.
     */
    fun launchDeepLink(url: String): Single<UnifiedCreateOrderResponse> {
        // All three branches make the same call. The cast of secondArg checks only the function's
        // arity, so a callback with another arity fails at the cast, while one with wrong
        // parameter types fails only when the provider calls it.
        return when (caseIndex) {
            1 -> (firstArg as BaseProcessingProvider).launchAlipayDeepLink(
                url,
                secondArg as (String, String?, String?) -> Unit,
            )

            4 -> (firstArg as BaseProcessingProvider).launchAlipayDeepLink(
                url,
                secondArg as (String, String?, String?) -> Unit,
            )

            else -> (firstArg as BaseProcessingProvider).launchAlipayDeepLink(
                url,
                secondArg as (String, String?, String?) -> Unit,
            )
        }
    }

    fun setupAnimator(animator: ValueAnimator) {
        when (caseIndex) {
            14 -> {
                // Only this branch sets a duration, 200 ms; the default branch keeps whatever
                // duration the animator already has.
                animator.duration = 200L
                val animationHolder = firstArg as TutorialOverlayPresenter
                // The overlay's alpha follows the animated value.
                animator.addUpdateListener { animationHolder.binding.root.alpha = it.animatedValue as Float }
                // The end callback is not called directly but handed to MultiAnimatorListener
                // together with the presenter and the value 1.
                val onAnimationEnd = secondArg as () -> Unit
                animator.addListener(
                    MultiAnimatorListener(
                        1,
                        animationHolder,
                        onAnimationEnd,
                    )
                )
            }

            else -> {
                val dialog = firstArg as WebsitesDialog
                // The input row's alpha follows the animated value.
                animator.addUpdateListener { update -> dialog.inputGroup.forEach { it.alpha = update.animatedValue as Float } }
                val binding = secondArg as DialogWebsitesBinding
                // The two WebsitesAnimationListener instances, built with 1 and then 0, are added
                // in that order, and the animator notifies them in the order they were added.
                animator.addListener(WebsitesAnimationListener(dialog, binding, 1))
                animator.addListener(WebsitesAnimationListener(dialog, binding, 0))
                // Starting comes after all listeners are attached, so none of them misses the
                // start notification.
                animator.start()
            }
        }
    }

    /**
     * Branch order matters: null is checked first, then an API error on the account, then success.
     * A response carrying both an API error and success is therefore handled as an error.
     */
    fun invoke(response: AccountResponse?) {
        when (caseIndex) {
            17 -> {
                when {
                    response == null -> {
                        val viewModel = firstArg as ChangePasswordVM
                        viewModel.updateState { copy(errorLabel = TextResource(R.string.account_unknown_error)) }
                        viewModel.emitEvent(TrackFunnelEvent("RequestFailed", "Null Response"))
                    }

                    response.account?.getApiError() != null -> {
                        val viewModel = firstArg as ChangePasswordVM
                        viewModel.handleApiErrorCode(response, secondArg as RequestType)
                    }

                    response.account?.success == true -> {
                        val viewModel = firstArg as ChangePasswordVM
                        // A success emits the funnel event first and LoginCompletedEvent second.
                        viewModel.emitEvent(TrackFunnelEvent("RequestSuccess", ""))
                        viewModel.emitEvent(LoginCompletedEvent)
                    }

                    else -> {
                        // A response with no API error and no success sets the unknown-error
                        // label, then logs its message, or empty text when the message is null.
                        val viewModel = firstArg as ChangePasswordVM
                        viewModel.updateState { copy(errorLabel = TextResource(R.string.account_unknown_error)) }
                        viewModel.emitEvent(TrackFunnelEvent("RequestFailed", response.message ?: ""))
                    }
                }
            }

            else -> {
                when {
                    response == null -> {
                        val viewModel = firstArg as RestorePasswordVM
                        // The restore path logs the failure before updating the label, the reverse
                        // of the change-password path.
                        viewModel.emitEvent(TrackFunnelEvent("RequestError", "Null Response"))
                        viewModel.updateState { copy(errorLabel = TextResource(R.string.account_unknown_error)) }
                    }

                    response.account?.getApiError() != null -> {
                        val viewModel = firstArg as RestorePasswordVM
                        viewModel.handleApiErrorCode(response, secondArg as RequestType)
                    }

                    // isError responses split on isUserErrorMessage. User errors show the fixed
                    // UserNotFound text; others show the server message itself, and a null message
                    // leaves errorLabel null.
                    response.isError -> {
                        if (response.isUserErrorMessage()) {
                            val viewModel = firstArg as RestorePasswordVM
                            viewModel.emitEvent(TrackFunnelEvent("RequestError", response.message.orEmptyText()))
                            viewModel.updateState { copy(errorLabel = TextResource(AccountApiError.UserNotFound.errorMessageRes)) }
                        } else {
                            val viewModel = firstArg as RestorePasswordVM
                            viewModel.emitEvent(TrackFunnelEvent("RequestError", response.message.orEmptyText()))
                            viewModel.updateState { copy(errorLabel = response.message?.let { TextString(it) }) }
                        }
                    }

                    else -> {
                        // Any response that is not null, has no API error and is not isError
                        // counts as completed, even one with no account data.
                        val viewModel = firstArg as RestorePasswordVM
                        viewModel.emitEvent(LoginCompletedEvent)
                    }
                }
            }
        }
    }
}
