package com.free.vpn.proxy.hotspot.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens inflate their layouts through their own bindings, which find every view they hold. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    @Test
    fun bindingsOfSeveralScreensFindTheirViews() {
        // Paywall: nested includes (tabs, promo icons, discount header) and two lists
        val sbs = FragmentSbsBinding.inflate(inflater)
        assertSame(sbs.root.findViewById(R.id.sbs_list), sbs.sbsList)
        assertSame(sbs.vipTab.root, sbs.root.findViewById(R.id.vip_tab))
        assertEquals("Continue", sbs.btnContinue.text.toString())

        // Drawer: the support links come from an included layout
        val drawer = LayoutDrawerBinding.inflate(inflater)
        assertSame(drawer.supportLinks.root, drawer.root.findViewById(R.id.supportLinks))
        assertSame(drawer.btnMain, drawer.root.findViewById(R.id.btnMain))

        // Servers page: the RecyclerView is the root itself
        val page = FragmentServersListPagerItemBinding.inflate(inflater)
        assertSame(page.root, page.serversList)

        // Profile: its buttons are ProfileActionButtons, which read their title (android:text) from the
        // styleable by index
        val profile = FragmentProfileBinding.inflate(inflater)
        val devices = profile.accountSettings.btnDevices
        assertEquals("Devices", devices.findViewById<TextView>(R.id.title).text.toString())

        // A dialog and a list item
        val qq = DialogShowQqBinding.inflate(inflater)
        assertEquals("Copy", qq.copyButton.text.toString())
        val item = ItemServerBinding.inflate(inflater)
        assertSame(item.root.findViewById(R.id.title), item.title)

        // Boost state view: a failed config load shows its own ring text
        val boost = BoostStateViewBinding.inflate(inflater).root
        boost.viewState = com.free.vpn.proxy.hotspot.BoostViewState(com.free.vpn.proxy.hotspot.ButtonState.LoadConfigError)
        assertEquals(boost.context.getString(2132018841), boost.binding.boostText.text.toString())

        // Chat screen: the blur layer over the message list
        val chat = FragmentChatGptBinding.inflate(inflater)
        assertSame(chat.blurView, chat.root.findViewById(R.id.blurView))
    }
}
