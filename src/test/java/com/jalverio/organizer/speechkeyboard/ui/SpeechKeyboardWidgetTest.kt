/*
 * Drives the speech keyboard widget end to end under Robolectric. A test Application hands the
 * keyboard its dependencies through the HasChildDependencies map, built from the real repositories
 * over the platform speech recognizer. The test then clicks keys against an EditText's own input
 * connection and feeds a recognition result through the shadow recognizer. The widget is given a
 * Moxy delegate through init and an input connection before any key is clicked, so every key edits
 * the focused field.
 */
package com.jalverio.organizer.speechkeyboard.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.speechkeyboard.R
import com.jalverio.organizer.speechkeyboard.di.SpeechKeyboardDependencies
import com.jalverio.organizer.textprocessing.data.AudioRepositoryImpl
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.jalverio.organizer.textprocessing.data.MuteManager
import com.jalverio.organizer.textprocessing.data.Recognizer
import com.jalverio.organizer.textprocessing.data.SpeechRecognitionRepositoryImpl
import com.jalverio.organizer.textprocessing.data.TextProcessingRepositoryImpl
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractor
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractorImpl_Factory
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import moxy.MvpDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Application that registers the keyboard's dependencies the way the app's component does. */
class SpeechKeyboardTestApp : Application(), HasChildDependencies, SpeechKeyboardDependencies {
    /**
     * The same holder object goes to the text repository and is returned by inputConnectionHolder,
     * so the connection the widget sets is the one the interactor edits.
     */
    private val holder = InputConnectionHolder()
    /**
     * Lazy, so the interactor and its Context-taking parts are built on first request rather than
     * while the application object is being constructed.
     */
    private val interactor: TextProcessingInteractor by lazy {
        TextProcessingInteractorImpl_Factory.newInstance(
            SpeechRecognitionRepositoryImpl(Recognizer(this)), TextProcessingRepositoryImpl(holder),
            AudioRepositoryImpl(MuteManager(this)),
            object : DispatchersProvider {
                // All three dispatchers are Main, so the interactor's work runs on the main
                // looper, which the test advances itself through idle.
                override fun main() = Dispatchers.Main
                override fun io() = Dispatchers.Main
                override fun computation() = Dispatchers.Main
            })
    }
    /**
     * Registers this application as the SpeechKeyboardDependencies implementation, under that
     * interface's class.
     */
    override val dependencies: Map<Class<out ComponentDependencies>, ComponentDependencies> =
        mapOf(SpeechKeyboardDependencies::class.java to this)
    override fun inputConnectionHolder() = holder
    override fun textProcessingInteractor() = interactor
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SpeechKeyboardTestApp::class)
class SpeechKeyboardWidgetTest {

    /**
     * Runs main-looper tasks due within ms of simulated time; with zero, only tasks already due
     * are run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun keysEditTheFocusedFieldAndListenDictatesIntoIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        val keyboard = SpeechKeyboardWidget(activity).apply { id = R.id.speechKeyboard }
        activity.setContentView(LinearLayout(activity).apply { addView(field); addView(keyboard) })
        // init receives a delegate whose onCreate has already run.
        keyboard.init(MvpDelegate(activity).apply { onCreate() })
        var systemKeyboardShown = false
        keyboard.setOnSystemKeyboardClickListener { systemKeyboardShown = true }
        field.requestFocus()
        field.setText("one two three four five six seven eight nine")
        field.setSelection(field.length())
        // The connection comes from the field itself, with the cursor at the end, so keys act from
        // the last word backwards.
        keyboard.setInputConnection(field.onCreateInputConnection(EditorInfo()))
        fun click(id: Int) { keyboard.findViewById<View>(id).performClick(); idle() }

        // Worked check: the nine-word text loses its last seven words, leaving "one two " with its
        // trailing space.
        click(R.id.deleteWordsButton)
        assertEquals("one two ", field.text.toString())
        // Backspace removes that trailing space; comma, space, dot and enter then give "one two,
        // .\n".
        click(R.id.backspaceButton)
        click(R.id.commaButton)
        click(R.id.spaceButton)
        click(R.id.dotButton)
        click(R.id.enterButton)
        assertEquals("one two, .\n", field.text.toString())

        // After the letter-case key, dictated text is inserted upper case, as the "THREE" check
        // below shows.
        click(R.id.letterCaseButton)
        click(R.id.listenButton)
        assertEquals(activity.getColor(R.color.secondary),
            keyboard.findViewById<View>(R.id.listenButton).backgroundTintList!!.defaultColor)
        // Lets delayed main-looper work run so the recognizer exists before it is fetched below.
        idle(1500)
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        idle()
        // A partial result alone is enough to insert text: "three" goes in upper-cased, followed
        // by a space.
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("three"))
        })
        idle()
        assertEquals("one two, .\nTHREE ", field.text.toString())

        // The keyboard key calls the listener set earlier rather than acting on the field.
        click(R.id.keyboardButton)
        assertEquals(true, systemKeyboardShown)
    }
}
