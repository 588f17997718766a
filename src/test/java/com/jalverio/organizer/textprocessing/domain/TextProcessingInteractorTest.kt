/*
 * Exercises TextProcessingInteractor under Robolectric with real repositories: text goes to a
 * focused EditText through its InputConnection, muting goes through the platform AudioManager, and
 * recognition goes through the shadowed SpeechRecognizer. Every dispatcher is Dispatchers.Main, so
 * all interactor work runs on the paused main looper and advances only when idle is called.
 * Recognizer callbacks are fired by hand on the shadow. Tests alternate between an interactor call
 * or recognizer trigger and idling the looper for the delays the code waits on. They then read the
 * field's text and the music stream's mute state.
 */
package com.jalverio.organizer.textprocessing.domain

import android.app.Activity
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.textprocessing.data.AudioRepositoryImpl
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.jalverio.organizer.textprocessing.data.MuteManager
import com.jalverio.organizer.textprocessing.data.Recognizer
import com.jalverio.organizer.textprocessing.data.SpeechRecognitionRepositoryImpl
import com.jalverio.organizer.textprocessing.data.TextProcessingRepositoryImpl
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class TextProcessingInteractorTest {

    /**
     * Target of dictated and edited text. It holds focus so the InputConnection edits it.
     */
    private lateinit var field: EditText
    private lateinit var audio: AudioManager
    private lateinit var interactor: TextProcessingInteractor
    /**
     * Shadow of the most recently created recognizer, used to fire its listener callbacks.
     */
    private lateinit var recognizer: ShadowSpeechRecognizer

    @Before
    fun setUp() {
        // setup drives the activity through create, start and resume so the field can be attached
        // and focused.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity).also { activity.setContentView(it) }
        field.requestFocus()
        // The InputConnection comes from the field itself, so text committed through it lands in
        // the field.
        val holder = InputConnectionHolder().apply { setInputConnection(field.onCreateInputConnection(EditorInfo())) }
        audio = activity.getSystemService(AudioManager::class.java)
        // All three dispatchers map to Main, so nothing runs on background threads and results
        // depend only on idling the main looper.
        val main = object : DispatchersProvider {
            override fun main() = Dispatchers.Main
            override fun io() = Dispatchers.Main
            override fun computation() = Dispatchers.Main
        }
        interactor = TextProcessingInteractorImpl_Factory.newInstance(
            SpeechRecognitionRepositoryImpl(Recognizer(activity.application)),
            TextProcessingRepositoryImpl(holder),
            AudioRepositoryImpl(MuteManager(activity.application)),
            main
        )
        // Read after the interactor is built, once a SpeechRecognizer exists to extract.
        recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Runs any work posted during construction before a test begins.
        idle()
    }

    /**
     * idleFor advances the looper clock by ms and runs everything due. With 0 it runs only tasks
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun hear(text: String) {
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
        })
        idle()
    }

    /** The recognizer (re)starts after the resume and restart delays and becomes ready. */
    private fun recognizerReady() {
        // 1500 ms of looper time covers the delays before the recognizer starts again.
        idle(1500)
        recognizer.triggerOnReadyForSpeech(Bundle())
        idle(600)
    }

    private fun text() = field.text.toString()

    @Test
    fun dictatedResultsLandInTheFocusedFieldAndListeningGoesOn() {
        interactor.startSpeechRecognition()
        recognizerReady()
        // Music is muted while listening; stopSpeechRecognition unmutes it later.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))

        hear("hello")
        hear("hello world")
        // Only the latest partial result stays, followed by a space. The earlier ones are not
        // appended.
        assertEquals("hello world ", text())

        // End of speech commits the phrase; listening restarts and the next phrase follows it.
        recognizer.triggerOnEndOfSpeech()
        // Runs the commit and schedules the restart that recognizerReady then waits out.
        idle()
        recognizerReady()
        hear("again")
        assertEquals("hello world again ", text())

        interactor.stopSpeechRecognition()
        idle()
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        // After stopping, partial results no longer reach the field.
        hear("ignored")
        assertEquals("hello world again ", text())
    }

    @Test
    fun editCommandsChangeTheField() {
        field.setText("one two, three four five ")
        // The cursor goes at the end so the edits act on the text's tail.
        field.setSelection(field.length())

        // From "one two, three four five " the last two words and their trailing space go, which
        // leaves the space after three.
        interactor.deleteLastNWords(2)
        idle()
        assertEquals("one two, three ", text())

        // That remaining trailing space is the character removed.
        interactor.deleteLastChar()
        idle()
        assertEquals("one two, three", text())

        interactor.appendString(".")
        interactor.appendString(System.lineSeparator())
        idle()
        assertEquals("one two, three.\n", text())

        // An edit while listening stops it; listening resumes after the edits, in the chosen case.
        interactor.startSpeechRecognition()
        recognizerReady()
        // The case switch is an edit made while listening. The partial result that follows is
        // dropped until listening restarts.
        interactor.switchLetterCase()
        idle()
        hear("dropped")
        recognizerReady()
        hear("loud")
        // Listening resumed in upper case, so loud became LOUD.
        assertEquals("one two, three.\nLOUD ", text())

        // A second switch returns to lower case and restarts listening.
        interactor.switchLetterCase()
        recognizerReady()
        hear("quiet")
        assertEquals("one two, three.\nLOUD quiet ", text())
    }
}
