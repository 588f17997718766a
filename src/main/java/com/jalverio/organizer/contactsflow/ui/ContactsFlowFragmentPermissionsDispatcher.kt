/*
 * Gates ContactsFlowFragment.initViewPager behind READ_CONTACTS and routes each outcome to the
 * fragment's annotated handlers. The check runs the pager at once if the permission is held, shows
 * the rationale if the system advises one, and otherwise asks. The answer returns through
 * onRequestPermissionsResult, which the fragment must forward. A grant builds the pager, and a
 * refusal ends in never-ask-again handling when no rationale is advised, or in the rationale
 * dialog otherwise.
 */
@file:JvmName("ContactsFlowFragmentPermissionsDispatcher")

package com.jalverio.organizer.contactsflow.ui

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Ties a request to its result, since only this code is handled in onRequestPermissionsResult.
 */
private const val REQUEST_INITVIEWPAGER = 0
internal val PERMISSION_INITVIEWPAGER = arrayOf(Manifest.permission.READ_CONTACTS)

fun ContactsFlowFragment.initViewPagerWithPermissionCheck() {
    requireActivity().let {
        if (PermissionUtils.hasSelfPermissions(it, *PERMISSION_INITVIEWPAGER)) {
            initViewPager()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITVIEWPAGER)) {
            showRationaleForContacts()
        } else {
            this.requestPermissions(
                PERMISSION_INITVIEWPAGER,
                REQUEST_INITVIEWPAGER
            )
        }
    }

}
fun ContactsFlowFragment.proceedInitViewPagerPermissionRequest() {
            requestPermissions(
                PERMISSION_INITVIEWPAGER,
                REQUEST_INITVIEWPAGER
            )

}

fun ContactsFlowFragment.cancelInitViewPagerPermissionRequest() {
            onReadContactsPermissionDenied()

}

fun ContactsFlowFragment.onRequestPermissionsResult(
            requestCode: Int,
    grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_INITVIEWPAGER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initViewPager()
            } else {
                // After a refusal, the system advising no rationale is read as the user having
                // chosen not to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INITVIEWPAGER)) {
                    onReadContactsNeverAskAgain()
                } else {
                    onReadContactsPermissionDenied()
                }
            }
        }
    }
}
