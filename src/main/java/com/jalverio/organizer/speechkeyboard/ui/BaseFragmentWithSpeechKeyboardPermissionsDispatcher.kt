/*
 * Runs the RECORD_AUDIO check for startListen and sends each outcome to the fragment's annotated
 * handlers. If permission is granted, listening starts. If a rationale is due, the rationale
 * handler runs. Otherwise a request goes out under REQUEST_STARTLISTEN. The fragment's
 * onRequestPermissionsResult passes the answer back here, and then either startListen or the
 * denial handler runs.
 */
package com.jalverio.organizer.speechkeyboard.ui

import android.Manifest
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/**
 * Results that carry any other request code are ignored in onRequestPermissionsResult.
 */
private const val REQUEST_STARTLISTEN = 0

private val PERMISSION_STARTLISTEN = arrayOf(Manifest.permission.RECORD_AUDIO)

internal fun BaseFragmentWithSpeechKeyboard.startListenWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTLISTEN)) {
		startListen()
	} else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTLISTEN)) {
		onRecordAudioPermissionShowRationale()
	} else {
		requestPermissions(PERMISSION_STARTLISTEN, REQUEST_STARTLISTEN)
	}
}

internal fun BaseFragmentWithSpeechKeyboard.proceedStartListenPermissionRequest() {
	requestPermissions(PERMISSION_STARTLISTEN, REQUEST_STARTLISTEN)
}

internal fun BaseFragmentWithSpeechKeyboard.cancelStartListenPermissionRequest() {
	onRecordAudioPermissionDenied()
}

/**
 * Holds the fragment weakly so a pending request does not keep it alive; if it is gone, proceed
 * and cancel return without doing anything.
 */
private class BaseFragmentWithSpeechKeyboardStartListenPermissionRequest(target: BaseFragmentWithSpeechKeyboard) : PermissionRequest {
	private val weakTarget: WeakReference<BaseFragmentWithSpeechKeyboard> = WeakReference(target)

	override fun proceed() {
		val target = weakTarget.get() ?: return
		target.requestPermissions(PERMISSION_STARTLISTEN, REQUEST_STARTLISTEN)
	}

	override fun cancel() {
		val target = weakTarget.get() ?: return
		target.onRecordAudioPermissionDenied()
	}
}

internal fun BaseFragmentWithSpeechKeyboard.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_STARTLISTEN -> {
			// Listening starts only when verifyPermissions accepts the grant results; otherwise
			// the fragment takes the denial path.
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				startListen()
			} else {
				onRecordAudioPermissionDenied()
			}
		}
	}
}
