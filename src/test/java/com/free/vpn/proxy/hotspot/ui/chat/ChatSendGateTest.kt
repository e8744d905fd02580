package com.free.vpn.proxy.hotspot.ui.chat

import com.free.vpn.proxy.hotspot.AppComponent
import com.free.vpn.proxy.hotspot.ChatGptMessageDao
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import com.free.vpn.proxy.hotspot.ui.components.dialog.GptTrialEndedDialog
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs in MainActivity: the chat's send button (sendChatMessage) and the state view's hint bubble hide (BrandBubbleAnimator). */
@RunWith(RobolectricTestRunner::class)
class ChatSendGateTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun pastTheFreeMessagesSendOpensTrialEndedAndKeepsTheText() {
        val component = (activity.application as PandaApp).generatedComponent() as AppComponent
        val dao = component.chatGptMessageDao.get() as ChatGptMessageDao
        runBlocking { repeat(6) { dao.insert(ChatGptMessageEntity("a$it", Role.Assistant.key, it.toLong(), "answer $it")) } }
        val fragment = ChatGptFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val input = fragment.vb.inputView.messageInput
        input.setText("One more")
        fragment.vb.inputView.sendButton.performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (fragment.childFragmentManager.fragments.any { it is GptTrialEndedDialog }) break
            Thread.sleep(20)
        }

        assertTrue(fragment.childFragmentManager.fragments.any { it is GptTrialEndedDialog })
        assertEquals("One more", input.text.toString())
    }

    @Test
    fun hintBubbleFadesOnlyAfterThreeSeconds() {
        val view = CustomBrandView(activity)
        view.bubbleAlpha = 1f

        view.hide()
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertEquals(1f, view.bubbleAlpha)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(0f, view.bubbleAlpha)
    }
}
