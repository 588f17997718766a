/*
 * Adapts a Kotlin lambda to a dialog click listener.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.content.DialogInterface

class ChatFlowFragmentShowItemsDialog1(
    private val onClickListener: (Int) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Only the clicked index is forwarded; the DialogInterface itself is dropped.
        onClickListener.invoke(i)
    }
}
