/*
 * Wraps a pending READ_CONTACTS request so the fragment can either ask again or report a denial.
 * It holds the fragment weakly, and both calls do nothing once the fragment is gone.
 */
package com.jalverio.organizer.contactsflow.ui

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

private class ContactsFlowFragmentInitViewPagerPermissionRequest(target: ContactsFlowFragment) : PermissionRequest {
    private val weakTarget: java.lang.ref.WeakReference<ContactsFlowFragment>

    init {
        this.weakTarget = java.lang.ref.WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        // Request code 0 equals REQUEST_INITVIEWPAGER, so the answer takes the same branch of
        // onRequestPermissionsResult.
        target.requestPermissions(PERMISSION_INITVIEWPAGER,0)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.onReadContactsPermissionDenied()
    }
}
