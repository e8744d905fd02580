package com.free.vpn.proxy.hotspot.data.testing

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.free.vpn.proxy.hotspot.PushNotificationScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** adb's SHOW_PUSH broadcast queues the push's show at once, in place of the show already queued for that push. */
@RunWith(RobolectricTestRunner::class)
class AdbReceiverTest {

    @Test
    fun showPushReplacesTheQueuedShow() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Queued work is kept, never run, so only the queue can be read back.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { }.build())
        val workManager = WorkManager.getInstance(app)
        val queued = PushNotificationScheduler.enqueuePushNotification(app, "nf_adb", false)
        // A second ordinary show for the same push keeps the first.
        PushNotificationScheduler.enqueuePushNotification(app, "nf_adb", false)
        assertEquals(listOf(queued), workManager.getWorkInfosForUniqueWork("nf_adb").get().map { it.id })

        AdbReceiver().onReceive(app, Intent("SHOW_PUSH").putExtra("id", "nf_adb"))

        val shown = workManager.getWorkInfosForUniqueWork("nf_adb").get().single()
        assertNotEquals(queued, shown.id)
        assertEquals(WorkInfo.State.ENQUEUED, shown.state)
        assertEquals(0L, shown.initialDelayMillis)
    }
}
