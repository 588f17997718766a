/*
 * Wraps Android's SpeechRecognizer and turns its callbacks into RecognitionEvent values on a
 * conflated broadcast channel that starts at Stopped. Subscribers from openSubscription receive
 * the latest event and then each later one, and startListening and stopListening drive the
 * session. The current channel value serves as the session state: results are forwarded only while
 * it is ReadyForSpeech, Started or a Result, so results that arrive after Stopped, EndOfSpeech,
 * End or an Error are dropped.
 */
package com.jalverio.organizer.textprocessing.data

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import com.jalverio.organizer.textprocessing.domain.RecognitionEvent
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber

class Recognizer(context: Context) : RecognitionListener {

    private val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)

    private val recognitionEventChannel =
        ConflatedBroadcastChannel<RecognitionEvent>(RecognitionEvent.Stopped)

    init {
        speechRecognizer.setRecognitionListener(this)
    }

    override fun onReadyForSpeech(params: Bundle?) {
        recognitionEventChannel.offer(RecognitionEvent.ReadyForSpeech)
    }

    override fun onPartialResults(partialResults: Bundle?) {
        extractString(partialResults)?.let { string ->
            val value = recognitionEventChannel.value
            if (value == RecognitionEvent.ReadyForSpeech ||
                value == RecognitionEvent.Started ||
                value is RecognitionEvent.Result
            ) {
                recognitionEventChannel.offer(
                    RecognitionEvent.Result(
                        string
                    )
                )
            }
        }
    }

    override fun onResults(results: Bundle?) {
        extractString(results)?.let { string ->
            Log.d("onResults", "string: $string")
            val value = recognitionEventChannel.value
            if (value == RecognitionEvent.ReadyForSpeech ||
                value == RecognitionEvent.Started ||
                value is RecognitionEvent.Result
            ) {
                recognitionEventChannel.offer(
                    RecognitionEvent.Result(string)
                )
                // End follows the final Result, so subscribers get the transcript before the
                // session closes, and any later result then fails the guard.
                recognitionEventChannel.offer(RecognitionEvent.End)
            }
        }
    }

    private fun extractString(results: Bundle?): String? {
        // Only the first candidate is used. A missing bundle, a missing list, an empty list or an
        // empty string all yield null, and the callers then publish nothing.
        val arrayList = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        val string = arrayList?.getOrNull(0)

        return if (string != null && string.isNotEmpty()) string else null
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    override fun onEndOfSpeech() {
        Timber.d("onEndOfSpeech")
        // After EndOfSpeech the guard in onResults fails, so a final result that still arrives
        // after this cancel is not published.
        recognitionEventChannel.offer(RecognitionEvent.EndOfSpeech)
        speechRecognizer.cancel()
    }

    override fun onError(error: Int) {
        // Once stopped, errors are not reported, so a stop is never followed by an Error event.
        if (recognitionEventChannel.value != RecognitionEvent.Stopped) {
            recognitionEventChannel.offer(RecognitionEvent.Error(error))
        }
    }

    override fun onBeginningOfSpeech() {
    }

    fun startListening() {
        // Started is posted before listening begins, so the earliest partial results already pass
        // the guard.
        recognitionEventChannel.offer(RecognitionEvent.Started)
        speechRecognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        })
    }

    fun openSubscription(): ReceiveChannel<RecognitionEvent> {
        return recognitionEventChannel.openSubscription()
    }

    fun stopListening() {
        recognitionEventChannel.offer(RecognitionEvent.Stopped)
        speechRecognizer.cancel()
    }
}
