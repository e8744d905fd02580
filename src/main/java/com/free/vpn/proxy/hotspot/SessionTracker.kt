/*
 * Starts a session when constructed and again on each startNewSession call. Each start bumps the
 * generator's index, picks an id, stores the session info on the generator and launches the
 * initiate coroutine on the background dispatcher. sessionStartTime records elapsed realtime at
 * construction.
 */
package com.free.vpn.proxy.hotspot

import android.os.SystemClock
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionTracker(
    private val timeProvider: IntentUtils,
    private val backgroundDispatcher: CoroutineContext,
    private val sessionInitiateListener: ConfigWrapper,
    private val sessionsSettings: SessionsSettings,
    private val sessionGenerator: SessionGenerator
) {

    private var sessionStartTime = SystemClock.elapsedRealtime().milliseconds

    /**
     * Kotlin initializes in declaration order, so this runs before sessionListener exists and
     * startNewSession must not rely on it.
     */
    init {
        startNewSession()
    }

    val sessionListener: SessionEventSubscriber = SessionEventSubscriber(this)

    fun startNewSession() {
        val generator = sessionGenerator
        // The index is pre-incremented, so it is zero here only when sessionIndex started at -1.
        val index = ++generator.sessionIndex
        // the first session of the process reuses the initial id
        val sessionId = if (index == 0) generator.firstSessionId else generator.generateSessionId()
        // timestamp in microseconds
        val timestampUs = 1000L * System.currentTimeMillis()
        val newSessionInfo = SessionInfo(sessionId, generator.sessionIndex, generator.firstSessionId, timestampUs)
        generator.currentSession = newSessionInfo

        // The scope is not stored, so nothing here cancels or awaits the launched coroutine.
        CoroutineScope(backgroundDispatcher).launch {
            sessionInitiateCoroutine(this@SessionTracker, newSessionInfo)
        }
    }

}
