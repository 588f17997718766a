/*
 * Handles the record-audio permission flow for ReminderEditFragment through extension functions.
 * onListenClickWithPermissionCheck calls onListenClick when the permission is held. Otherwise it
 * shows the rationale when Android asks for one, or makes the system request with code 0.
 * onRequestPermissionsResult maps the answer for that code to a grant, a plain denial or
 * never-ask-again. The PermissionRequest class lets a rationale dialog resume or abandon the
 * request later.
 */
package com.jalverio.organizer.reminderflow.ui

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONLISTENCLICK =  0

private val PERMISSION_ONLISTENCLICK = arrayOf("android.permission.RECORD_AUDIO")

fun ReminderEditFragment.onListenClickWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONLISTENCLICK)) {
        onListenClick()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLISTENCLICK)) {
        onRecordAudioPermissionShowRationale()
    } else {
        requestPermissions(PERMISSION_ONLISTENCLICK, REQUEST_ONLISTENCLICK)
    }
    
}

fun ReminderEditFragment.proceedOnListenClickPermissionRequest() {
    requestPermissions(PERMISSION_ONLISTENCLICK, REQUEST_ONLISTENCLICK)
}

fun ReminderEditFragment.cancelOnListenClickPermissionRequest() {
    onRecordAudioPermissionDenied()
}

fun ReminderEditFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {

    when (requestCode) {
        REQUEST_ONLISTENCLICK -> {
            // Any code other than REQUEST_ONLISTENCLICK is ignored.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onListenClick()
            } else {

                // After a refusal, no rationale means the user chose never to be asked again. A
                // rationale means a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLISTENCLICK)) {
                    onRecordAudioNeverAskAgain()
                } else {
                    onRecordAudioPermissionDenied()
                }
            }
        }
    }
}

/**
 * Holds the fragment weakly so a pending request does not keep it alive. Both actions do nothing
 * once it has been collected.
 */
private class ReminderEditFragmentOnListenClickPermissionRequest(target: ReminderEditFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ReminderEditFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_ONLISTENCLICK, REQUEST_ONLISTENCLICK)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onRecordAudioPermissionDenied()
    }

}
