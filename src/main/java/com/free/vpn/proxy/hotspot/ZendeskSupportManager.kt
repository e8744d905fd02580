package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.request.RequestActivity

/**
 * Opens Zendesk's support request screen for the user, tagged with the app, its version and how
 * the user is known (e-mail, phone or not logged in), and holds the unread support message count
 * (supportMessagesSyncCoroutine posts it; opening support marks the messages read and posts it again).
 */
class ZendeskSupportManager(
    val context: Context,
    val settingsRepository: AppSettings,
    val config: SettingsStore,
    val dao: SupportMessageDao,
) : SupportProvider {

    override val liveData = MutableLiveData<Int?>()

    override val unreadMessageCount: LiveData<Int?>
        get() = liveData

    val appVersion: String
        get() = DimensionUtils.appVersion().orEmpty()

    /** How the user is known to support: "email", "phone" or "unauthorized" when logged out. */
    val contactType: String
        get() {
            val login = settingsRepository.login
            return when {
                !settingsRepository.isLoggedIn() || login.isNullOrBlank() -> "unauthorized"
                login.contains('@') -> "email"
                else -> "phone"
            }
        }

    /** "Android <app version>, <OS version>, deviceId:<id>, <login>" (login left out when logged out). */
    fun buildRequestSubject(): String {
        val login = settingsRepository.login
        val subject = "Android $appVersion, ${ViewUtils2.osVersion(context)}, deviceId:${ViewUtils2.deviceId(context)}"
        return if (settingsRepository.isLoggedIn() && !login.isNullOrBlank()) "$subject, $login" else subject
    }

    override fun openSupport(activity: Activity) {
        showRequest(activity, baseTags())
        CoroutineScope(Dispatchers.IO).launch {
            runRequestDaoTransaction(this@ZendeskSupportManager)
            liveData.postValue(0)
        }
    }

    fun openSupportWithTag(activity: Activity, tag: String) {
        showRequest(activity, baseTags() + tag)
    }

    fun openChat(activity: Activity, tag: String) {
        showRequest(activity, baseTags() + tag)
    }

    /** The user's support requests updated within the last day (CaseDispatchLambda2 case 7 filters them). */
    suspend fun fetchAllRequests(): List<Request> = suspendCancellableCoroutine { continuation ->
        Support.INSTANCE.provider().requestProvider().getAllRequests(SimpleZendeskCallback(
            { requests -> CaseDispatchLambda2(7, continuation, OrderFilterState())(requests) },
            { continuation.resume(emptyList()) }
        ))
    }

    private fun baseTags(): List<String> = listOf("Panda Support", "Android", appVersion, contactType)

    private fun showRequest(activity: Activity, tags: List<String>) {
        RequestActivity.builder()
            .withRequestSubject(buildRequestSubject())
            .withTags(tags)
            .show(activity)
    }
}
