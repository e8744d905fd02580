/*
 * Checks QuizViewModel's step sequence against a SettingsStore over a Room database that runs on
 * the main thread. Each advanceStep publishes the next step through stepState, and
 * store.quizPassed stays false for all ten questions. The eleventh call reaches QuizFinished,
 * carries the session id set beforehand, and sets quizPassed. One more call clears stepState to
 * null.
 */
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
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift quiz walks its steps in display order; the gift is earned only by answering the last question. */
@RunWith(RobolectricTestRunner::class)
class GiftQuizStepsTest {
    @Test
    fun stepsInOrderAndPassedOnlyAfterKeyFactors() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ConfigStore.init(app)
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        val quiz = QuizViewModel(store)
        // Set before the first step, so the finished step can be checked for "s1".
        quiz.sessionId = "s1"

        val seen = mutableListOf<StepId>()
        // Ten calls, one per question. quizPassed is checked after every call, so setting the flag
        // early fails the test.
        repeat(10) {
            quiz.advanceStep()
            seen += quiz.stepState.value!!.stepId
            assertFalse(store.quizPassed)
        }
        assertEquals(
            listOf(StepId.MainPurpose, StepId.UseFrequency, StepId.FutureFeatures, StepId.VipPurchase, StepId.VipFeatures,
                StepId.Recommend, StepId.VipPrice, StepId.NegativeAspects, StepId.VpnAreas, StepId.KeyFactors),
            seen,
        )
        // The eleventh call, the one after KeyFactors, ends the quiz.
        quiz.advanceStep()
        assertEquals(StepId.QuizFinished, quiz.stepState.value!!.stepId)
        assertEquals("s1", quiz.stepState.value!!.sessionId)
        assertTrue(store.quizPassed)
        // Advancing past QuizFinished leaves no step, so stepState becomes null.
        quiz.advanceStep()
        assertNull(quiz.stepState.value)
    }
}
