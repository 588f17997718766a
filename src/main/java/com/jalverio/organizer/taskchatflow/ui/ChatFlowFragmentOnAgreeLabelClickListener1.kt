/*
 * Opens a popup menu anchored on the tapped view and turns the chosen entry into a presenter call
 * for that task item.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.PopupMenu
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskItem

internal class ChatFlowFragmentOnAgreeLabelClickListener1(
    private val fragment: ChatFlowFragment,
) : Function2<View, ChatTaskItem, Unit> {
    override fun invoke(view: View, taskData: ChatTaskItem) {
        PopupMenu(fragment.context, view).apply {
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.cancel -> {
                        fragment.presenter.changeTaskItemStatus(taskData.id, "DONE")
                        true
                    }

                    else -> false
                }
            }
            // The listener is attached before the menu is filled and shown, so it is in place when
            // the popup appears.
            menuInflater.inflate(R.menu.item_agree_menu, menu)
            show()
        }
    }
}
