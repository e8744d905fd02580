package com.free.vpn.proxy.hotspot.support

import android.app.Activity
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.SupportProviderImpl
import com.free.vpn.proxy.hotspot.ZendeskSupportManager
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity

/** Support opened from a screen as the app does (provider cast as its callers cast it): the request screen gets subject and tags. */
@RunWith(RobolectricTestRunner::class)
class ZendeskSupportManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun supportRequestCarriesTheUsersTagsAndSubject() {
        IntentUtils.context = app
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val provider: SupportProvider = ZendeskSupportManager(app, AccountRepository2(app), settingsStore(app), db.getSupportMessageDao())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        (provider as SupportProviderImpl).openChat(activity, "chatGPT")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RequestActivity::class.java.name, intent.component!!.className)
        val tags = intent.getStringArrayListExtra(RequestActivity.EXTRA_TAGS)!!
        // nobody is logged in
        assertEquals(listOf("Panda Support", "Android", "unauthorized", "chatGPT"), tags.filterIndexed { i, _ -> i != 2 })
        assertTrue(intent.getStringExtra(RequestActivity.EXTRA_SUBJECT)!!.startsWith("Android "))
        db.close()
    }
}
