/*
 * Builds analytics events from caller arguments plus app state and sends each one to
 * Tracker.track. init must run before any method that reads settings or settingsStore, because
 * both are lateinit and throw UninitializedPropertyAccessException until assigned. Every read of
 * account data casts settings to AccountRepository2, so a settings object of another type fails
 * with ClassCastException. The attribution and test parameter maps are rebuilt on each call, so an
 * event carries whatever values the settings hold at that moment.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric

import android.annotation.SuppressLint
import android.content.Context

import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.analytics.GPSubscriptionEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.ProcessingDataEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.PushNotificationEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.SocketStatusEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.SupportEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.UserActionEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.app_session.AppSession
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.UserAction
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.ig.analytics.sdk.Tracker


/**
 * The object keeps a Context in a static field for the life of the process, and this annotation
 * silences lint's warning about that reference.
 */
@SuppressLint("StaticFieldLeak")
object MetricManager {

    /**
     * Assigned only in init, together with settingsStore.
     */
    private lateinit var settings: AppSettings
    private lateinit var settingsStore: SettingsStore
    /**
     * Created once when the object is first loaded, so every user action event shares this one
     * session instance.
     */
    private val appSession = AppSession()

    private var context: Context? = null
    private var remoteRepository: PaymentApi? = null

    /**
     * Both flags are cached in init and stay false until then, or if the lookup throws; processing
     * events report them.
     */
    private var hasAlipayApp: Boolean = false
    private var hasWechatApp: Boolean = false

    /**
     * Blank trafficSource or src values fall back to the same constant as TrafficSourceType, so a
     * stored src of "  " is reported as that constant. A null clickId becomes an empty string.
     */
    private fun getAttributionParams(): Map<String, String> {
        val attr =
            (settings as AccountRepository2).getString("trafficSource").let { if (StringUtils.isBlank(it)) "SEO_CN_D" else it }
        val src = (settings as AccountRepository2).getString("src").let { if (StringUtils.isBlank(it)) "SEO_CN_D" else it }

        return mapOf(
            "trafficSource" to attr,
            "source" to src,
            "TrafficSourceType" to "SEO_CN_D",
            "clickId" to (settings as AccountRepository2).clickId.orEmpty(),
            "utmterm" to (settings as AccountRepository2).getString("utm_term"),
            "campaignid" to (settings as AccountRepository2).getString("campaignid"),
            "gclid" to (settings as AccountRepository2).getString("gclid"),
            "zoneId" to (settings as AccountRepository2).getString("ZoneId"),
            "campaignName" to (settings as AccountRepository2).getString("campaignName")
        )
    }

    /**
     * The ID is read from the flow's current value.
     */
    private fun getPersonalServersGroupID() =
        settingsStore.personalServersSubscriptionConfigFlow.value?.id ?: "default"

    /**
     * The ID comes from discountPromoVariant.
     */
    private fun getSpecialOfferGroupID() =
        settingsStore.discountPromoVariant?.id ?: "default"

    /**
     * Uses the variant's metricAlias rather than its id, and "default" when no spin wheel variant
     * is set.
     */
    private fun getSpinWheelVariantID() = settingsStore.spinWheelConfigVariant?.metricAlias ?: "default"

    /**
     * Reads the current value of the subscription config state without subscribing, and returns
     * "default" when no config is loaded.
     */
    private fun getSubscriptionGroup(): String {
        return settingsStore
            .observeSubscriptionConfig()
            .value?.id ?: "default"
    }

    /**
     * Fallbacks differ by key: group IDs use "default", the lifetime type uses "none", and the
     * trial session uses an empty string. With no variants stored at all, the map holds only these
     * fallbacks, apart from SbsUITestID.
     */
    private fun getTestParams(): Map<String, String> {
        val lod = settingsStore.lifetimeOfferVariant?.type
        val sbi = settingsStore.discountPromoVariant

        return mapOf(
            "PersonalServersScreenTestID" to getPersonalServersGroupID(),
            "SpecialOfferTestID" to getSpecialOfferGroupID(),
            "SubscriptionScreenTestID" to getSubscriptionGroup(),
            "LifetimeSubscriptionType" to (lod ?: "none"),
            "SbsUITestID" to ViewUtils2.toNonNull(sbi?.metricParam),
            "TrialTestID" to getTrialGroup(),
            "trialSessionUUID" to getTrialSessionID(),
            "spinWheelVariantID" to getSpinWheelVariantID()
        )
    }

    private fun getTrialGroup() = settingsStore.trialVariant?.metricParam ?: "default"
    private fun getTrialSessionID() = settingsStore.trialRecord?.sessionID ?: ""
    /**
     * Decided by a build-time flag, so the value is fixed for a given build.
     */
    private fun getVipLogic() = if (BuildConfig.VIP_ENABLED) "test_vip" else "novip"

    /**
     * Must be called before any tracking method that reads settings, otherwise the lateinit fields
     * throw on first access.
     */
    @JvmStatic
    fun init(
        context: Context,
        remoteRepository: PaymentApi,
        settingsRepository: AppSettings,
        settingsStore: SettingsStore
    ) {
        this.context = context
        this.remoteRepository = remoteRepository
        this.settings = settingsRepository
        this.settingsStore = settingsStore

        // Remember whether the Alipay and WeChat apps are installed on the device
        hasAlipayApp = try {
            // A failed lookup counts as not installed, so init never fails because of these
            // checks.
            IntentUtils.isAppInstalled("com.eg.android.AlipayGphone")
        } catch (_: Exception) {
            false
        }
        hasWechatApp = try {
            IntentUtils.isAppInstalled("com.tencent.mm")
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns the current snapshot of the account flow, which may be null; callers use safe calls
     * on it.
     */
    private fun getCurrentAccount() = (settings as AccountRepository2).accountFlow.value

    private fun getSubscriptionStatus() = (settings as AccountRepository2).subscriptionStatus

    /**
     * Only wraps its arguments and reads no settings, so it works even before init. The time
     * parameter defaults to 0 when the caller has no step timestamp.
     */
    @JvmStatic
    fun trackGPSubscriptionEvent(
        event: String,
        message: String?,
        offerInfo: GPOfferInfo?,
        config: GPSubscriptionItem?,
        purchase: Purchase?,
        time: Long = 0L,
        flowSSID: String
    ) {
        val rule = GPSubscriptionEvent(
            event, flowSSID, message, time, config, offerInfo, purchase
        )
        Tracker.track(rule)
    }

    @JvmStatic
    fun trackProcessingDataEvent(
        event: String,
        entity: ProcessingEntity,
        order: Order,
        request: String? = null,
        response: String? = null,
        message: String? = null,
        data: String? = null,
        time: Long = 0L,
        fromBackground: Boolean = false
    ) {
        // Adds the subscription group, payment app flags, VIP mode, attribution and test
        // parameters, all read at the moment of the call.
        val rule = ProcessingDataEvent(
            event = event,
            order = order,
            entity = entity,
            request = request,
            response = response,
            message = message,
            data = data,
            stepTimestamp = time,
            fromBackground = fromBackground,
            subscriptionConfigId = getSubscriptionGroup(),
            hasAlipayApp = hasAlipayApp,
            hasWechatApp = hasWechatApp,
            vipLogic = getVipLogic(),
            attributionParams = getAttributionParams(),
            testParams = getTestParams()
        )

        Tracker.track(rule)
    }

    @JvmStatic
    fun trackPushNotificationEvent(
        notificationId: String,
        event: String,
        action: String,
        notificationType: String
    ) {
        // Email and phone stay null when there is no account or the account has no user.
        val subscriptionState = getSubscriptionStatus()
        val email = getCurrentAccount()?.user?.email
        val phone = getCurrentAccount()?.user?.phone

        val rule = PushNotificationEvent(
            notificationId,
            event,
            action,
            notificationType,
            subscriptionState,
            email,
            phone,
        )

        Tracker.track(rule)
    }

    /**
     * Passes the caller's event to the tracker unchanged.
     */
    @JvmStatic
    fun trackSocketEvent(event: SocketStatusEvent) {
        Tracker.track(event)
    }

    @JvmStatic
    fun trackSupportEvent(action: String) {
        // Login state and email come from the account repository at the moment of the call.
        Tracker.track(
            SupportEvent(
                action = action,
                subscriptionStatus = getSubscriptionStatus(),
                login = (settings as AccountRepository2).isLoggedIn(),
                userLogin = (settings as AccountRepository2).email
            )
        )
    }

    @JvmStatic
    fun userActionEvent(
        action: UserAction,
        screen: UserAction.Screen? = null
    ) {
        // Attaches the shared appSession and the current account snapshot, which may be null.
        Tracker.track(
            UserActionEvent(
                userAction = action,
                screen = screen,
                attributionParams = getAttributionParams(),
                testParams = getTestParams(),
                appSession = appSession,
                userAccount = getCurrentAccount(),
                vipLogic = getVipLogic()
            )
        )
    }

}
