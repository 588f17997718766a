/*
 * Turns speech recognizer callbacks and editing commands into changes to the text being composed,
 * and decides when listening restarts and when sound is muted. Recognizer events are mapped to
 * internal events and queued on one channel, which a single coroutine handles in order. Editing
 * commands pause listening first, then run. A debounced resume turns listening back on after the
 * commands stop. The atomic listening state decides which callbacks are acted on. Debounced
 * restart and mute channels keep the recognizer and audio from switching back and forth too fast.
 */
package com.jalverio.organizer.textprocessing.domain

import android.speech.SpeechRecognizer
import com.jalverio.organizer.common.DispatchersProvider
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Text processing logic class handling speech recognition callbacks
 * and general text manipulation commands
 */
internal class TextProcessingInteractorImpl @Inject constructor(
    private val speechRecognitionRepository: SpeechRecognitionRepository,
    private val textProcessingRepository: TextProcessingRepository,
    private val audioRepository: AudioRepository,
    dispatchersProvider: DispatchersProvider
) : TextProcessingInteractor, CoroutineScope {

    /**
     * The SupervisorJob keeps a failure in one launched coroutine from cancelling the others, so
     * one failed pipeline does not stop the rest.
     */
    override val coroutineContext: CoroutineContext =
        dispatchersProvider.main() + SupervisorJob()

    /**
     * Queues every text change in arrival order, so the composing text is changed by only one
     * coroutine at a time.
     */
    private val textProcessingEventChannel: Channel<TextProcessingEvent> = Channel(Channel.BUFFERED)
    /**
     * Holds one of the companion states. LISTENING_OFF_FORCED marks a pause caused by an editing
     * command. LISTENING_SUSPENDED marks that a stop is in progress.
     */
    private val listeningState = AtomicInteger(LISTENING_OFF)
    private val nonWordRegex = Regex("\\W")
    private val errorChannel = BroadcastChannel<Unit>(Channel.BUFFERED)
    private val muteEventChannel = BroadcastChannel<Boolean>(Channel.BUFFERED)
    private val restartEventChannel = BroadcastChannel<Boolean>(Channel.BUFFERED)
    /**
     * Unlimited capacity means offer() here never fails. Only the last signal in a burst matters
     * once it is debounced.
     */
    private val resumeChannel = Channel<Unit>(Channel.UNLIMITED)
    /**
     * Read and toggled only inside the event loop, so it needs no synchronization.
     */
    private var isInUppercase = false

    /**
     * Written both by the event loop and by the external start and stop calls, so it is volatile.
     */
    @Volatile
    private var lastStopNanoTime = System.nanoTime()

    override fun observeErrors(): Flow<Unit> {
        return errorChannel.asFlow()
    }

    init {
        launch {
            for (event in textProcessingEventChannel) {
                when (event) {
                    //received some recognized parts
                    is RecognitionResult -> {
                        // The case flag is checked when each partial result arrives, so toggling
                        // it affects text recognized from then on.
                        val computedString = if (isInUppercase) {
                            event.text.toUpperCase()
                        } else {
                            event.text
                        }
                        textProcessingRepository.setComposingText("$computedString ")
                    }

                    is RecognitionError -> {
                        lastStopNanoTime = System.nanoTime()
                        textProcessingRepository.finishComposingText()

                        // Timeout, no-match and busy errors are treated as recoverable and lead to
                        // a debounced restart. Any other code is reported to observers of
                        // observeErrors().
                        when (event.errorCode) {
                            SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                            SpeechRecognizer.ERROR_NO_MATCH,
                            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                                restartEventChannel.offer(true)
                            }
                            else -> {
                                errorChannel.send(Unit)
                            }
                        }
                    }
                    //ASR ended speaking
                    RecognitionEnd -> {
                        lastStopNanoTime = System.nanoTime()
                        textProcessingRepository.finishComposingText()
                        restartEventChannel.offer(true)
                    }

                    SwitchLetterCase -> {
                        isInUppercase = !isInUppercase
                    }

                    is DeleteLastNWords -> {
                        val inputText = textProcessingRepository.getText()
                        val charsToDelete = getNumberOfCharsToDelete(
                            inputText,
                            event.numberOfWords
                        )
                        textProcessingRepository.deleteLastNChars(charsToDelete)
                    }

                    DeleteLastChar -> {
                        textProcessingRepository.deleteLastChar()
                    }

                    is AppendString -> {
                        textProcessingRepository.appendString(event.string)
                    }

                    // Sending false here cancels any restart still waiting in the debounce window.
                    // Sound is unmuted only when the user turned listening off, not during a
                    // forced pause.
                    RecognitionStop -> {
                        lastStopNanoTime = System.nanoTime()
                        restartEventChannel.offer(false)
                        textProcessingRepository.finishComposingText()
                        if (listeningState.get() == LISTENING_SUSPENDED || listeningState.get() == LISTENING_OFF) {
                            muteEventChannel.offer(false)
                        }
                    }

                    Restart -> {
                        restartEventChannel.offer(true)
                    }
                }
            }
        }

        //Listens for speech recognition events to translate them into interactor's events
        launch {
            for (event in speechRecognitionRepository.openSubscription()) {
                when (event) {
                    // Asks for a mute. The request is debounced, so it takes effect only if no
                    // unmute follows within AUDIO_REENABLE_DELAY.
                    RecognitionEvent.ReadyForSpeech -> {
                        muteEventChannel.send(true)
                    }

                    is RecognitionEvent.Result -> {
                        textProcessingEventChannel.send(RecognitionResult(event.content))
                    }
                    RecognitionEvent.End -> {
                        textProcessingEventChannel.send(RecognitionEnd)
                    }

                    is RecognitionEvent.Error -> {
                        // Errors that arrive while listening is paused or off come from stopping
                        // the recognizer on purpose, so they are dropped.
                        if (listeningState.get() == LISTENING_ON) {
                            textProcessingEventChannel.send(RecognitionError(event.code))
                        }
                    }

                    RecognitionEvent.Stopped -> {
                        if (listeningState.get() != LISTENING_OFF_FORCED) {
                            textProcessingEventChannel.send(RecognitionStop)
                        }
                    }
                    RecognitionEvent.EndOfSpeech -> {
                        Timber.d("RecognitionEvent.EndOfSpeech")
                        // During a command pause, stop events are ignored, so sound is not unmuted
                        // and the end is not finished twice.
                        if (listeningState.get() != LISTENING_OFF_FORCED) {
                            textProcessingEventChannel.send(RecognitionStop)
                            textProcessingEventChannel.send(RecognitionEnd)
                        }
                    }
                    RecognitionEvent.Started -> {}
                }
            }
        }

        // Debounce keeps only the last value sent within 800 ms. A trailing false cancels an
        // earlier true, and a restart also needs the state to be LISTENING_ON when it fires.
        restartEventChannel.asFlow()
            .debounce(SPEECH_RESTART_MIN_INTERVAL)
            .onEach { init ->
                if (init && listeningState.get() == LISTENING_ON) {
                    speechRecognitionRepository.startListening()
                }
            }
            .launchIn(this)

        // Debounce runs before the filter, so an unmute (false) sent within 550 ms after a mute
        // request cancels the mute. The upstream steps run on the computation dispatcher, and
        // muteSound runs on main.
        muteEventChannel.asFlow()
            .debounce(AUDIO_REENABLE_DELAY)
            .filter { mute -> mute }
            .flowOn(dispatchersProvider.computation())
            .onEach { audioRepository.muteSound() }
            .flowOn(dispatchersProvider.main())
            .launchIn(this)

        // Unmute has no debounce, so sound comes back as soon as a false is sent.
        muteEventChannel.asFlow()
            .filter { mute -> !mute }
            .flowOn(dispatchersProvider.computation())
            .onEach {
                audioRepository.unmuteSound()
            }
            .flowOn(dispatchersProvider.main())
            .launchIn(this)

        // Each editing command resets this 600 ms timer. Listening resumes only after commands
        // stop, and only if nothing else changed the state from LISTENING_OFF_FORCED.
        resumeChannel.consumeAsFlow()
            .debounce(600L)
            .onEach {
                if (listeningState.compareAndSet(LISTENING_OFF_FORCED, LISTENING_ON)) {
                    textProcessingEventChannel.send(Restart)
                }
            }
            .flowOn(dispatchersProvider.computation())
            .launchIn(this)
    }

    override fun observeRecognitionChannel(): Flow<RecognitionEvent> {
        //return a COPY of ASR channel! (even though ReceiveChannel is an interface, it has unsafe .cancel() operation)
        return speechRecognitionRepository.openSubscription().consumeAsFlow()
    }

    /**
     * Parses [text] to delete proper amount of characters
     * to remove [numberOfWords] from it's end
     * Based on regex split by non-word characters and .LastIndexOf(String)
     */
    private fun getNumberOfCharsToDelete(text: CharSequence?, numberOfWords: Int): Int {
        var charsToDelete = 0
        text?.let {
            // Example: "hello, big world" with 2 words gives tokens [hello, big, world]. "world"
            // is cut at index 11 and "big" at index 7, so 16 - 7 = 9 characters are removed and
            // "hello, " is left.
            val split = nonWordRegex.split(it)
            val allTokens: MutableList<String> = split.toMutableList()
            allTokens.removeAll { token -> token.isEmpty() }
            var currentString: CharSequence = text
            for (tokenIndex in allTokens.lastIndex downTo 0) {
                // With numberOfWords of zero or less, the loop breaks at once and the result is 0.
                // If it exceeds the token count, everything from the first word onward is removed.
                if (tokenIndex < allTokens.size - numberOfWords) {
                    break
                }
                val token = allTokens[tokenIndex]
                // Every token comes from the text and the string is cut only before it, so the
                // word is always found in the remaining prefix.
                val indexOfWord = currentString.lastIndexOf(token)
                currentString = currentString.subSequence(0, indexOfWord).toString()
            }
            charsToDelete = text.length - currentString.length
        }
        return charsToDelete
    }

    /**
     * Extern API to enable speech recognition
     */
    override fun startSpeechRecognition() {
        // Acts only from LISTENING_OFF. If the last stop was within INTERVAL nanoseconds, the
        // start goes through the debounced restart instead of starting at once.
        if (listeningState.compareAndSet(LISTENING_OFF, LISTENING_ON)) {
            val stopToStart = System.nanoTime() - lastStopNanoTime
            if (stopToStart > INTERVAL) {
                speechRecognitionRepository.startListening()
            } else {
                restartEventChannel.offer(true)
            }
        }
    }

    /**
     * Extern API to disable speech recognition
     */
    override fun stopSpeechRecognition() {
        // LISTENING_SUSPENDED is set while the stop is in progress, so the Stopped callback still
        // unmutes sound. The state then becomes LISTENING_OFF.
        if (listeningState.compareAndSet(LISTENING_ON, LISTENING_SUSPENDED) ||
            listeningState.compareAndSet(LISTENING_OFF_FORCED, LISTENING_SUSPENDED)
        ) {
            restartEventChannel.offer(false)
            speechRecognitionRepository.stopListening()
            listeningState.set(LISTENING_OFF)
            lastStopNanoTime = System.nanoTime()
        }
    }

    override fun switchLetterCase() {
        onAction(SwitchLetterCase)
    }

    override fun deleteLastNWords(numberOfWords: Int) {
        onAction(DeleteLastNWords(numberOfWords))
    }

    override fun deleteLastChar() {
        onAction(DeleteLastChar)
    }

    override fun appendString(string: String) {
        onAction(AppendString(string))
    }

    private fun onAction(textProcessingEvent: TextProcessingEvent) {
        // Listening is stopped only if it was on. The forced-off state tells the resume timer to
        // bring it back afterwards.
        if (listeningState.compareAndSet(LISTENING_ON, LISTENING_OFF_FORCED)) {
            speechRecognitionRepository.stopListening()
        }
        // Cancels any pending restart and closes the composing region before the command changes
        // the text.
        restartEventChannel.offer(false)
        textProcessingRepository.finishComposingText()
        textProcessingEventChannel.offer(textProcessingEvent)
        resumeChannel.offer(Unit)
    }

    /**
     * The four values are the states held in listeningState. The two long values are debounce
     * times in milliseconds.
     */
    private companion object {
        const val LISTENING_ON = 0
        const val LISTENING_OFF = 1
        const val LISTENING_SUSPENDED = 2
        const val LISTENING_OFF_FORCED = 3

        const val SPEECH_RESTART_MIN_INTERVAL = 800L
        const val AUDIO_REENABLE_DELAY = 550L
    }
}
