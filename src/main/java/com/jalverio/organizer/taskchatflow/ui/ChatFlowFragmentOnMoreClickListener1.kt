/*
 * Shows an outbox item's overflow popup on the clicked view and routes the edit and delete choices
 * to the fragment's presenter, passing along the task data.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.PopupMenu
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData

internal class ChatFlowFragmentOnMoreClickListener1(
    private val fragment: ChatFlowFragment,
) : Function2<View, ChatTaskData, Unit> {
    override fun invoke(view: View, taskData: ChatTaskData) {
        PopupMenu(fragment.context, view).apply {
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.edit -> {
                        fragment.presenter.onEditClick(taskData)
                        true
                    }

                    R.id.delete -> {
                        fragment.presenter.onDeleteClick(taskData)
                        true
                    }

                    else -> false
                }
            }
            // Fills the popup from the outbox menu only after the listener is set, then displays
            // it.
            menuInflater.inflate(R.menu.item_outbox_menu, menu)
            show()
        }
    }
}
