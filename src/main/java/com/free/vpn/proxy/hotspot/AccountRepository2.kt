/*
 * Keeps the signed-in account, its credentials and sandbox subscription overrides in preferences,
 * and mirrors the account and both sandbox subscriptions in three MutableStateFlows from which the
 * derived flows are built. Writers such as saveAccount, clearAccount and the sandbox setters
 * persist first and then push the new value into the matching state, so derived flows and direct
 * getters agree. handleLoginResponse takes server login results. It reports a LoginStatusEvent
 * and, on success, stores the token, login, attribution fields, radius credentials and the
 * account. Sandbox subscriptions, when set, take precedence over the account's own subscriptions
 * in every status computation.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.util.Base64
import com.free.vpn.proxy.hotspot.data.model.analytics.LoginStatusEvent
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.CoinsStatus
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker
import com.ig.analytics.sdk.Tracker
import io.reactivex.Completable
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AccountRepository2(val context: Context) : PrefsStorage(context), AppSettings {

    var sandboxSwitchEnabled: Boolean = false
    var sandboxLoginPending: Boolean = false

    /**
     * Initializers run in declaration order, so ConfigStore is set up before the state fields
     * below read preferences through getAccount and the sandbox getters.
     */
    init {
        ConfigStore.init(context)
    }

    val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the stateIn flows below
     * share this scope.
     */
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Single source for account observers. It is seeded from storage and updated only by
     * saveAccount and clearAccount.
     */
    val accountState = MutableStateFlow(getAccount())
    val sandboxSubscriptionState = MutableStateFlow(getSandboxSubscription())
    val sandboxVipSubscriptionState = MutableStateFlow(getSandboxVipSubscription())

    fun getAccount(): Account? {
        return getObject(null, Account::class.java, "ntuocca")
    }

    /**
     * Each call wraps accountState in a new StateFlow whose value starts at the current account;
     * with a zero replay expiration it falls back to that start value once the last subscriber
     * leaves.
     */
    override fun getAccountFlow(): StateFlow<Account?> {
        return accountState
            .stateIn(ioScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), accountState.value)
    }

    override fun getEmail(): String? {
        return getString("nigol_ntuocca")
    }

    /**
     * The password is stored as Base64 of its UTF-8 bytes by savePassword. Null or empty stored
     * values are returned unchanged rather than decoded.
     */
    override fun getPassword(): String? {
        val pwd = getString("acc_pwd")
        return if (StringUtils.isEmpty(pwd).not()) {
            String(Base64.decode(pwd, Base64.DEFAULT), Charsets.UTF_8)
        } else pwd
    }

    fun getToken(): String? {
        return getString("nekot_tnuocca")
    }

    override fun getLogin(): String = getString("nigol_ntuocca")

    override fun getUserToken(): String = getString("nekot_tnuocca")

    override fun setPassword(value: String) = savePassword(value)

    fun getSandboxTargetProcessing(): Processing? {
        val name = prefs.getString("sandboxTargetProcessing", null)
        return name?.let { Processing.parse(name) }
    }

    fun isSamplemailUser(): Boolean =
        getSubscriptionStatus().isActive && getEmail()?.contains("samplemail") == true

    /**
     * The StateFlow is built fresh on every call, so its value is the initial one, computed by
     * resolveSubscriptionStatus at call time.
     */
    override fun getSubscriptionStatus(): SubscriptionStatus = getSubscriptionStatusFlow().value

    /**
     * Recomputes whenever the account or either sandbox subscription changes. It applies the same
     * rule as resolveSubscriptionStatus, but to the emitted state values.
     */
    fun getSubscriptionStatusFlow(): StateFlow<SubscriptionStatus> {
        return combine(
            accountState,
            sandboxSubscriptionState,
            sandboxVipSubscriptionState,
            Companion::computeSubscriptionStatus,
        )
            .stateIn(
                ioScope,
                SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
                resolveSubscriptionStatus(),
            )
    }

    fun getTrafficSource(): String? {
        return getString("trafficSource")
    }

    override fun getVipStatus(): VipStatus = getVipStatusFlow().value

    /**
     * The initial value is computed from storage directly, so a reader of value before collection
     * still sees sandbox overrides.
     */
    fun getVipStatusFlow(): StateFlow<VipStatus> {
        return combine(
            accountState,
            sandboxSubscriptionState,
            sandboxVipSubscriptionState,
            Companion::computeVipStatus,
        )
            .stateIn(
                ioScope,
                SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
                computeVipStatus(
                    account = getAccount(),
                    sandboxGeneralSubscription = getSandboxSubscription(),
                    sandboxVipSubscription = getSandboxVipSubscription(),
                ),
            )
    }

    /**
     * A sandbox VIP subscription hides the account's VIP subscription entirely, even if the
     * sandbox one has expired.
     */
    fun getEffectiveVipSubscription(): Subscription? {
        return getSandboxVipSubscription() ?: getAccount()?.vipSubscription
    }

    fun isLifetime(): Boolean {
        val vipSubscription = getEffectiveVipSubscription()
        val generalSubscription = getGeneralSubscription()
        // The VIP subscription is checked first; the general one is used only when there is no VIP
        // subscription. With neither, the result is false.
        return (vipSubscription ?: generalSubscription)?.isLifetime().booleanOrDefault(false)
    }

    fun handleLoginResponse(
        accountResponse: AccountResponse?,
        source: AccountSource,
    ) {
        // A null response is ignored: nothing is stored and no event is tracked.
        accountResponse ?: return
        when {
            accountResponse.isError -> {
                Tracker.track(
                    LoginStatusEvent(
                        status = when {
                            // A timeout is reported as such regardless of the branch_token flag;
                            // any other error is reported as a token failure or a credential
                            // failure depending on that flag.
                            accountResponse.errorException is SocketTimeoutException -> "The request timed out."
                            getBoolean("branch_token") -> "Fail Token"
                            else -> "EmailorPasswordIncorrect"
                        },
                        launchCounter = getLong("app_init_counter").toInt(),
                        login = getEmail().orEmpty(),
                        token = getToken().orEmpty(),
                        method = accountResponse.endpointType,
                        message = accountResponse.message.orEmpty(),
                    ),
                )
            }
            else -> {
                // A response with no account and no error is dropped silently.
                val account = accountResponse.account ?: return
                when {
                    account.success -> {
                        // The login source is recorded only while the stored ordinal (0 when
                        // absent) maps to UNDEFINED, so the first successful source sticks.
                        AccountSource.values()[prefs.getInt("login_source", 0)]
                            .let { currentAccountSource ->
                                if (currentAccountSource == AccountSource.UNDEFINED) {
                                    prefs.edit()
                                        .putInt("login_source", source.ordinal)
                                        .apply()
                                }
                            }

                        // The token is written before saveAccount, so account observers see the
                        // new token already stored.
                        account.token
                            .takeIfNotNullOrEmpty {
                                putString("nekot_tnuocca", this)
                            }
                        saveAccount(account)

                        account.user?.email
                            .takeIfNotNullOrEmpty {
                                putString("nigol_ntuocca", this)
                            }
                        // Phone goes to the same key as email and is written after it, so when
                        // both are present the phone number is kept as the login.
                        account.user?.phone
                            .takeIfNotNullOrEmpty {
                                putString("nigol_ntuocca", this)
                            }

                        // Unlike the fields below, clickId is overwritten on every login that
                        // carries one, and each such write starts BinomInstallPostbackWorker.
                        account.user?.clickId
                            .takeIfNotNullOrEmpty {
                                putString("clickId", this)
                                BinomInstallPostbackWorker.start(context, 0L, true)
                            }

                        account.user?.gclid
                            .takeIfNotNullOrEmpty {
                                // First value wins: gclid is stored only if nothing is stored yet,
                                // and so are traffic source, utm_term, platform and src below.
                                takeIf { StringUtils.isEmpty(getString("gclid")) }
                                    ?.let {
                                        putString("gclid", it)
                                    }
                            }
                        account.user?.trafficSource
                            .takeIfNotNullOrEmpty {
                                takeIf { StringUtils.isEmpty(getTrafficSource()) }
                                    ?.let {
                                        putString("trafficSource", it)
                                    }
                            }
                        account.user?.utmTerm
                            .takeIfNotNullOrEmpty {
                                takeIf { StringUtils.isEmpty(getString("utm_term")) }
                                    ?.let {
                                        putString("utm_term", it)
                                    }
                            }
                        account.user?.platform
                            .takeIfNotNullOrEmpty {
                                takeIf { StringUtils.isEmpty(getString("platform")) }
                                    ?.let {
                                        putString("platform", it)
                                    }
                            }
                        account.user?.source
                            .takeIfNotNullOrEmpty {
                                takeIf { StringUtils.isEmpty(getString("src")) }
                                    ?.let {
                                        // Goes through saveSource so a referral source can raise
                                        // the referral dialog flag.
                                        saveSource(it)
                                    }
                            }

                        account.radiusLogin
                            .takeIfNotNullOrEmpty {
                                // The stored form is reverse(0, value) passed through
                                // base64Encode, so anything reading radius_login or radius_pass
                                // must undo both steps.
                                putString("radius_login", reverse(0, this).base64Encode())
                            }
                        account.radiusPassword
                            .takeIfNotNullOrEmpty {
                                putString("radius_pass", reverse(0, this).base64Encode())
                            }

                        account.generalSubscription?.productId
                            .takeIfNotNullOrEmpty {
                                putString("noitpircsbus_yek", this)
                            }

                        Tracker.track(
                            LoginStatusEvent(
                                status = when {
                                    getBoolean("branch_token") -> "Success Token"
                                    else -> "success"
                                },
                                launchCounter = getLong("app_init_counter").toInt(),
                                login = getEmail().orEmpty(),
                                token = getToken().orEmpty(),
                                method = accountResponse.endpointType,
                            ),
                        )
                    }
                    else -> {
                        // A response whose account reports no success is tracked as a failure
                        // without the server message.
                        Tracker.track(
                            LoginStatusEvent(
                                status = when {
                                    getBoolean("branch_token") -> "Fail Token"
                                    else -> "EmailorPasswordIncorrect"
                                },
                                launchCounter = getLong("app_init_counter").toInt(),
                                login = getEmail().orEmpty(),
                                token = getToken().orEmpty(),
                                method = accountResponse.endpointType,
                            ),
                        )
                    }
                }
            }
        }
    }

    // Runs block only for a value that is neither null nor empty.
    private inline fun String?.takeIfNotNullOrEmpty(block: String.() -> Unit) {
        this?.takeIf {
            StringUtils.isEmpty(it).not()
        }?.let {
            block(it)
        }
    }

    fun saveAccount(account: Account?) {
        // The Sentry scope is updated with the new account, including when it is null.
        io.sentry.Sentry.configureScope(AccountScopeCallback(0, account, this))
        account?.user?.email
            ?.takeIf { SANDBOX_EMAILS.contains(it) }
            ?.let { putBoolean("sandbox_enabled", true) }
        putObject(account, Account::class.java, "ntuocca")
        // Persist before emitting, so a collector that reacts by calling getAccount reads the same
        // account.
        accountState.value = account
    }

    fun savePassword(value: String) {
        putString("acc_pwd", Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.DEFAULT))
    }

    /** The phone sign-up's settings: the app hash the SMS retriever matches code messages by. */
    fun settingsFlow(): Flow<PhoneSignUpSettings?> = flowOf(PhoneSignUpSettings(IntentUtils.smsRetrieverHash()))

    /** After an account change only the new token is kept; an empty token leaves the old one. */
    override fun saveOnlyTokenForChanged(token: String?): Completable = Completable.fromAction {
        // Runs only when the Completable is subscribed, not when this method is called.
        token.takeIfNotNullOrEmpty { putString("nekot_tnuocca", this) }
    }

    /** Phone codes go through Google Play services only where they are installed and not in China. */
    override fun shouldUsePlayServices(): Boolean =
        !context.isChinaDevice && isPackageInstalled(context, "com.google.android.gms")

    fun getCoinsStatusFlow(): StateFlow<CoinsStatus?> {
        // The mapped flow emits null both when logged out and when the account has no coins
        // status.
        return accountState.map { it?.coinsStatus }
            .stateIn(
                ioScope,
                SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
                accountState.value?.coinsStatus,
            )
    }

    fun saveAllowedProtocols(value: List<VpnProtocol>) {
        prefs.edit()
            .putStringSet("allowed_protocols", value.map { it.protocolName }.toSet())
            .apply()
    }

    fun logout() {
        putBoolean("logout", true)
    }

    override fun setSandboxSubscription(generalSubscription: Subscription?) {
        // State is updated after writing, so combined status flows recompute with a value already
        // persisted.
        prefs.writeObject(Subscription::class.java, generalSubscription, "sandbox_subscription", false)
        sandboxSubscriptionState.value = generalSubscription
    }

    override fun setSandboxVipSubscription(vipSubscription: Subscription?) {
        prefs.writeObject(Subscription::class.java, vipSubscription, "sandbox_vip_subscription", false)
        sandboxVipSubscriptionState.value = vipSubscription
    }

    fun setSandboxTargetProcessing(processing: Processing?) {
        val name = processing?.getName()
        prefs.edit()
            .apply {
                when (name) {
                    // Removing the key rather than storing an empty name makes
                    // getSandboxTargetProcessing return null afterwards.
                    null -> remove("sandboxTargetProcessing")
                    else -> putString("sandboxTargetProcessing", name)
                }
                apply()
            }
    }

    override fun getClickId(): String? {
        return getString("clickId")
    }

    fun saveSource(value: String) {
        // The referral dialog flag is raised only when the source changes and contains "referral".
        // For example, with nothing stored and the value "x_referral", the flag is set; saving
        // "x_referral" again does not set it a second time.
        if (getString("src") != value) StringUtils.contains(value, "referral")
            .takeIf { it }
            ?.let {
                ConfigStore.prefs.putPreference("ref_dialog_show", true)
            }

        putString("src", value)
    }

    /**
     * Only the account, login, token and password are removed. Sandbox subscriptions, radius
     * credentials and attribution fields stay.
     */
    fun clearAccount() {
        remove("ntuocca")
        remove("nigol_ntuocca")
        remove("nekot_tnuocca")
        remove("acc_pwd")
        accountState.value = null
    }

    fun removeDevice(device: Device) {
        // Failures while reading, editing or saving are only printed, so callers get no signal
        // that the device was not removed.
        try {
            val account = getAccount()
            account?.devices?.remove(device)
            saveAccount(account)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resolveSubscriptionStatus(): SubscriptionStatus {
        val generalStatus = getGeneralSubscription()?.subscriptionStatus ?: SubscriptionStatus.NONE
        val vipStatus = getEffectiveVipSubscription()?.subscriptionStatus ?: SubscriptionStatus.NONE
        // The general status wins unless it is inactive while the VIP one is active. For example,
        // an inactive general subscription with an active VIP subscription yields the VIP status,
        // and no subscriptions at all yield NONE.
        return if (!generalStatus.isActive && vipStatus.isActive) vipStatus else generalStatus
    }

    override fun getGeneralSubscription(): Subscription? {
        return getSandboxSubscription() ?: getAccount()?.generalSubscription
    }

    /**
     * The fresh StateFlow's value equals accountState's current value, so this is true exactly
     * when an account is held in memory.
     */
    override fun isLoggedIn(): Boolean = getAccountFlow().value != null

    override fun getSandboxSubscription(): Subscription? {
        return prefs.readObject(Subscription::class.java, null, "sandbox_subscription", false)
    }

    override fun getSandboxVipSubscription(): Subscription? {
        return prefs.readObject(Subscription::class.java, null, "sandbox_vip_subscription", false)
    }

    fun getAllowedProtocolList(): ArrayList<String> {
        return getAllowedProtocols().mapTo(ArrayList()) { it.protocolName }
    }

    /**
     * With no stored set every protocol is allowed. Unknown names are dropped, and a stored empty
     * set yields an empty list, not all protocols.
     */
    override fun getAllowedProtocols(): List<VpnProtocol> {
        return prefs.getStringSet("allowed_protocols", null)
            ?.mapNotNull { findByProtocolName(it) }
            ?: VpnProtocol.values().toList()
    }

    companion object {
        val SANDBOX_EMAILS = arrayOf(
            "sandbox.user1@mail.example",
            "sandbox.user2@mail.example",
            "sandbox.user3@mail.example",
            "sandbox.user4@mail.example",
        )

        /**
         * The sandbox value in each slot overrides the account's subscription for that slot only,
         * then the same rule as resolveSubscriptionStatus picks between general and VIP.
         */
        private fun computeSubscriptionStatus(
            account: Account?,
            generalSubscription: Subscription?,
            vipSubscription: Subscription?,
        ): SubscriptionStatus {
            val generalStatus = (generalSubscription ?: account?.generalSubscription)
                ?.subscriptionStatus ?: SubscriptionStatus.NONE
            val vipStatus = (vipSubscription ?: account?.vipSubscription)
                ?.subscriptionStatus ?: SubscriptionStatus.NONE
            return when {
                generalStatus.isActive || vipStatus.isActive.not() -> generalStatus
                else -> vipStatus
            }
        }

        fun computeVipStatus(
            account: Account?,
            sandboxGeneralSubscription: Subscription?,
            sandboxVipSubscription: Subscription?,
        ): VipStatus {
            // Any sandbox subscription, even an expired one, shuts out the account's own VIP
            // status. For example, an expired sandbox VIP with no sandbox general falls to the
            // third branch and yields None, whatever the account says.
            return when {
                sandboxVipSubscription != null && !sandboxVipSubscription.isExpired() -> VipStatus.Vip
                sandboxGeneralSubscription != null && !sandboxGeneralSubscription.isExpired() -> VipStatus.General
                sandboxGeneralSubscription != null || sandboxVipSubscription != null -> VipStatus.None
                else -> account?.vipStatus ?: VipStatus.None
            }
        }
    }
}

/** What the phone sign-up reads from the settings. */
data class PhoneSignUpSettings(val phoneAppHash: String)
