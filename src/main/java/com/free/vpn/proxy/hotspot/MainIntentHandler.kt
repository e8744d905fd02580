/*
 * Acts on an intent delivered to the main activity once the activity is started, choosing a
 * dialog, a navigation or notification processing from which extra the intent carries.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import androidx.lifecycle.withStarted
import androidx.navigation.ActionOnlyNavDirections
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class MainIntentHandler(
    private val activity: MainActivity,
    private val intent: Intent,
) {

    suspend fun run() {
        // withStarted suspends until the lifecycle is at least STARTED, so dialogs and navigation
        // never run on a stopped activity.
        activity.lifecycle.withStarted {
            handle()
        }
    }

    private fun handle() {
        // Only the first matching branch runs, so an intent carrying both update and login shows
        // only the update dialog.
        when {
            intent.hasExtra("update") -> {
                activity.showUpdateDialog()
            }

            intent.hasExtra("promo_session_ended") -> {
                activity.showTrialCompletedDialog()
            }

            intent.hasExtra("login") -> {
                val options = if (activity.settings.isLoggedIn()) {
                    ActionOnlyNavDirections(R.id.action_global_index)
                } else {
                    io.sentry.hints.i.B()
                }
                activity.navController.navigate(options)
            }

            intent.hasExtra("in_app_action") -> {
                activity.navController.navigate(io.sentry.hints.i.G())
            }

            intent.hasExtra("action_intent") -> {
                activity.processNotificationIntent(intent)
            }
        }
    }
}
