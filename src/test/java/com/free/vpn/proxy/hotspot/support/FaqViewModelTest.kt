/*
 * Stores a FAQ config in a fresh settings store, builds FaqViewModel over it and reads the items
 * the view model publishes. The account web link is saved in ConfigStore first, because the view
 * model fills the {ACCOUNT_WEB_SITE} placeholder in option data from it.
 */
package com.free.vpn.proxy.hotspot.support

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.FaqOptionType
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfigItem
import com.free.vpn.proxy.hotspot.data.model.config.OptionResponse
import com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The FAQ as FaqViewModel builds it from the stored FAQ config. */
@RunWith(RobolectricTestRunner::class)
class FaqViewModelTest {
    /**
     * The Robolectric application, used by both ConfigStore and the settings store.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun faqItemsComeFromTheConfigWithTheAccountSiteFilledIn() {
        ConfigStore.init(app)
        // commit writes synchronously, so the link is already stored when the view model reads it.
        ConfigStore.prefs.edit().putString("account_web_link", "https://account.example").commit()
        // Each call makes a new in-memory database, so this store starts empty.
        val store = settingsStore(app)
        store.faqConfig = FaqConfig(
            listOf(
                FaqConfigItem(
                    "renew", "How to renew?", "如何续订?", "On the site", "在网站上",
                    OptionResponse("Open", "打开", "open_url", "{ACCOUNT_WEB_SITE}/renew"),
                    OptionResponse("Copy", "复制", "copy", "{ACCOUNT_WEB_SITE}"),
                ),
                // no Chinese answer: left out
                FaqConfigItem("x", "Q", "问", "A", null),
                // an option of an unknown type is dropped, the item stays
                FaqConfigItem("mail", "Mail?", "邮件?", "Write us", "写信", OptionResponse("Go", "去", "fax", "1")),
            )
        )

        // Items are readable straight after construction, so the config has to be in the store
        // before this line.
        val vm = FaqViewModel(store)
        // Destructuring takes the first two items; the size check below proves there are no more.
        val (renew, mail) = vm.items.value
        assertEquals(FaqOptionType.OPEN_URL, renew.model.mainOption!!.type)
        // The placeholder in {ACCOUNT_WEB_SITE}/renew is replaced by the stored link.
        assertEquals("https://account.example/renew", renew.model.mainOption!!.data)
        assertEquals("https://account.example", renew.model.secondaryOption!!.data)
        // The fax option's type is unknown, so the mail item has no main option.
        assertNull(mail.model.mainOption)
        assertEquals(2, vm.items.value.size)

        vm.changeStatus("mail")
        // changeStatus with the mail id expands that item only, and renew stays collapsed.
        assertEquals(listOf(false, true), vm.items.value.map { it.expanded })
    }
}
