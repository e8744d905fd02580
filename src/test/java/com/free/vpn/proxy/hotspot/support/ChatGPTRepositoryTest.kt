package com.free.vpn.proxy.hotspot.support

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import com.free.vpn.proxy.hotspot.data.remote.ChatGPTRepository
import com.free.vpn.proxy.hotspot.data.remote.api.gpt.GptApi
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * GPT chat questions through ChatGPTRepository: the answer streams from the assistant stand-in
 * (backend stand-in), whose address the stored GPT config names, and both messages land in the
 * app database's GPT message DAO. The user is not subscribed (AccountRepository2 with no account).
 */
@RunWith(RobolectricTestRunner::class)
class ChatGPTRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SupportBackend()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val settingsStore = settingsStore(app)
    private val dao = db.getChatGptMessageDao()

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun repository(gptDomain: String): ChatGPTRepository {
        settingsStore.gptConfig = GptConfig(domains = listOf(gptDomain))
        // as DependencyFactory builds GptApi (case 61)
        val gptApi = Retrofit.Builder().baseUrl("https://assistant.example/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(GptApi::class.java)
        return ChatGPTRepository(gptApi, dao, settingsStore, AccountRepository2(app))
    }

    private fun messages() = runBlocking { dao.getAllMessages() }

    @Test
    fun questionIsAnsweredAndStored() = runBlocking {
        val statuses = repository(backend.base).sendQuestion("How fast is it").toList()

        assertEquals(listOf(GptRequestStatus.Loading, GptRequestStatus.Idle), statuses)
        assertEquals(
            listOf(Role.User.key to "How fast is it", Role.Assistant.key to "How fast is it"),
            messages().map { it.role to it.message },
        )
        assertEquals(1, repository(backend.base).getUserMessagesCount())
    }

    @Test
    fun pastTheFreeLimitABillingMessageTakesTheAnswersPlace() = runBlocking {
        repeat(6) { dao.insert(ChatGptMessageEntity("a$it", Role.Assistant.key, it.toLong(), "answer $it")) }

        val statuses = repository(backend.base).sendQuestion("One more").toList()

        assertEquals(listOf(GptRequestStatus.Loading, GptRequestStatus.Idle), statuses)
        val last = messages().takeLast(2)
        assertEquals(Role.User.key to "One more", last[0].role to last[0].message)
        assertEquals(Role.Billing.key, last[1].role)
        assertTrue(last[1].isUiMessage)
    }

    @Test
    fun anUnreachableAssistantFailsTheQuestionThenRegenerateResendsIt() = runBlocking {
        backend.stop()
        val down = repository(backend.base)
        assertEquals(listOf(GptRequestStatus.Loading, GptRequestStatus.Failed), down.sendQuestion("Hello").toList())
        // the empty answer is deleted and the question is kept, marked failed
        assertEquals(listOf(Triple(Role.User.key, "Hello", true)), messages().map { Triple(it.role, it.message, it.isError) })

        val up = SupportBackend()
        try {
            assertEquals(listOf(GptRequestStatus.Loading, GptRequestStatus.Idle), repository(up.base).regenerate().toList())
            assertEquals(
                listOf(Triple(Role.User.key, "Hello", false), Triple(Role.Assistant.key, "Hello", false)),
                messages().map { Triple(it.role, it.message, it.isError) },
            )
        } finally {
            up.stop()
        }
    }
}
