package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.QuizViewModel
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quiz answers: several options on a multiple-choice step, one on a single-choice step; "Other" asks for text. */
@RunWith(RobolectricTestRunner::class)
class GiftQuizSelectionTest {
    @Test
    fun multipleTogglesSingleReplacesAndOtherShowsInput() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ConfigStore.init(app)
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        val quiz = QuizViewModel(store)

        quiz.advanceStep() // MainPurpose: multiple choice, text input hidden
        fun selected() = quiz.stepState.value!!.options.filter { it.selected }.map { it.id }
        val options = quiz.stepState.value!!.options
        quiz.selectOption(options.first { it.id == "Privacy" })
        quiz.selectOption(options.first { it.id == "Gaming" })
        assertEquals(listOf("Privacy", "Gaming"), selected())
        quiz.selectOption(options.first { it.id == "Privacy" })
        assertEquals(listOf("Gaming"), selected())
        assertFalse(quiz.stepState.value!!.input.shown)
        quiz.selectOption(options.first { it.id == "Other" })
        assertTrue(quiz.stepState.value!!.input.shown)

        quiz.advanceStep() // UseFrequency: single choice
        val frequency = quiz.stepState.value!!.options
        quiz.selectOption(frequency.first { it.id == "Daily" })
        quiz.selectOption(frequency.first { it.id == "Weekly" })
        assertEquals(listOf("Weekly"), selected())
    }
}
