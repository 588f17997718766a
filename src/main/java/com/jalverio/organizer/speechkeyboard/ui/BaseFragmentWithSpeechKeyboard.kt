/*
 * Lets a fragment enter text into an EditText through a speech keyboard widget, with the system
 * soft keyboard as a fallback. A subclass passes a field to setInputConnectionAndStartListen,
 * which gives that field's input connection to the widget and, if the soft keyboard is closed,
 * runs the RECORD_AUDIO check before showing the widget. A keyboard visibility listener, active
 * between onStart and onStop, keeps softKeyboardOpened current and clears field focus when the
 * soft keyboard hides. Back presses first close the speech keyboard and only reach onBack when
 * clearEditTextFocus returns false.
 */
package com.jalverio.organizer.speechkeyboard.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jalverio.organizer.common.clearEditTextFocus
import com.jalverio.organizer.common.showKeyboard
import com.jalverio.organizer.common.showSnackbar
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.speechkeyboard.R
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale

abstract class BaseFragmentWithSpeechKeyboard : BaseFragment() {

    private lateinit var unregistrar: Unregistrar
    /**
     * Mirrors the soft keyboard visibility reported by the listener; it is reset in onDestroyView
     * so a rebuilt view starts with it closed.
     */
    private var softKeyboardOpened = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the fragment's view must already exist for the view!! lookups.
        initSpeechKeyboard()
    }

    private fun initSpeechKeyboard() {
        val speechKeyboard = view!!.speechKeyboard
        speechKeyboard.init(mvpDelegate)
        // Switching to the system keyboard stops recognition and hides the widget first, so the
        // two keyboards never show together.
        speechKeyboard.setOnSystemKeyboardClickListener {
            speechKeyboard.stopListen()
            speechKeyboard.visibility = View.GONE
            showKeyboard()
        }
        speechKeyboard.setOnRecognitionErrorListener { showSnackbar(R.string.recognition_error) }
    }

    /**
     * Recognized text reaches the field through this connection; a later call replaces the
     * connection of an earlier field.
     */
    protected fun setInputConnectionAndStartListen(editText: EditText) {
        view!!.speechKeyboard.setInputConnection(
            editText.onCreateInputConnection(EditorInfo())
        )
        // When the soft keyboard is already open, only the connection changes and the widget stays
        // hidden.
        if (!softKeyboardOpened)
            startListenWithPermissionCheck()
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    internal fun startListen() {
        view!!.speechKeyboard.run {
            // The visibility change is posted to run on a later pass of the view's message queue.
            post { visibility = View.VISIBLE }
        }
    }

    /**
     * On denial the user falls back to the soft keyboard and gets a dialog with the reason.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    internal fun onRecordAudioPermissionDenied() {
        showKeyboard()
        val dialog = AlertDialogFragment.create(R.string.record_audio_permission_denied_message)
        dialog.show(childFragmentManager)
    }

    /**
     * The rationale case only opens the soft keyboard; it shows no explanation and makes no new
     * request.
     */
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    internal fun onRecordAudioPermissionShowRationale() {
        showKeyboard()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the extension function, which acts only on its own request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered on each start, and onStop removes it; onStop assumes this
        // lateinit was set first.
        unregistrar =
                KeyboardVisibilityEvent.registerEventListener(activity, keyboardVisibilityEventListener)
    }

    override fun onPause() {
        super.onPause()
        view!!.speechKeyboard.onPause()
    }

    override fun onStop() {
        unregistrar.unregister()
        super.onStop()
    }

    override fun onDestroyView() {
        // The widget should not keep a connection to the EditText of a destroyed view.
        view!!.speechKeyboard.setInputConnection(null)
        softKeyboardOpened = false
        super.onDestroyView()
    }

    /**
     * Final, so subclasses handle back navigation through onBack.
     */
    final override fun onBackPressed() {
        if (clearEditTextFocus()) {
            view!!.speechKeyboard.run {
                stopListen()
                visibility = View.GONE
            }
        } else {
            onBack()
        }
    }

    abstract fun onBack()

    private val keyboardVisibilityEventListener =
            KeyboardVisibilityEventListener { isVisible ->
                softKeyboardOpened = isVisible
                // A hidden soft keyboard also ends editing of the focused field.
                if (!isVisible) clearEditTextFocus()
            }

}

// Looks up the speech keyboard widget in the fragment's layout
private val View.speechKeyboard: SpeechKeyboardWidget
    get() = findViewById(R.id.speechKeyboard)
