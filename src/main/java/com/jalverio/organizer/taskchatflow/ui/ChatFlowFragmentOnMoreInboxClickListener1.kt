/*
 * Shows an inbox item's popup menu on the clicked view; only delete is handled, which passes the
 * task data to the presenter.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.PopupMenu
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData

internal class ChatFlowFragmentOnMoreInboxClickListener1(
    private val fragment: ChatFlowFragment,
) : Function2<View, ChatTaskData, Unit> {
    override fun invoke(view: View, taskData: ChatTaskData) {
        PopupMenu(fragment.context, view).apply {
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                        fragment.presenter.onDeleteClick(taskData)
                        true
                    }

                    else -> false
                }
            }
            // The inbox menu resource is inflated once the listener is in place, then the popup is
            // shown.
            menuInflater.inflate(R.menu.item_inbox_menu, menu)
            show()
        }
    }
}
