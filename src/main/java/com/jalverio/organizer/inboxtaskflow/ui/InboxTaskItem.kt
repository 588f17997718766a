/*
 * Binds one inbox task to a Groupie row: the task text, a chat button tinted by whether the task
 * has new messages, and a done checkbox, status chip and done date whose look depends on the task
 * status. bind sets the text, then the chat button, then hands off to exactly one state method
 * chosen by status. Each state method sets the checkbox, the chip and the date. A reused row
 * therefore drops the previous task's look.
 */
package com.jalverio.organizer.inboxtaskflow.ui

import android.content.res.ColorStateList
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat
import com.jalverio.organizer.common.formatWithLocalZone
import com.jalverio.organizer.common.DAY_MONTH_FORMATTER
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.inboxtaskflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.inbox_task_item.*

class InboxTaskItem(
        private val taskItem: com.jalverio.organizer.tasks.domain.InboxTaskItem,
        private val hasNewMessagesTint: ColorStateList,
        private val noNewMessagesTint: ColorStateList,
        private val onDoneClickListener: (com.jalverio.organizer.tasks.domain.InboxTaskItem) -> Unit,
        private val onChatClickListener: (com.jalverio.organizer.tasks.domain.InboxTaskItem) -> Unit
) : Item(taskItem.id) {

    override fun getLayout() = R.layout.inbox_task_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            textView.text = taskItem.text
            chatButton.init()
            this.initState()
        }
    }

    private fun ImageView.init() {
        // The tint is picked again on every bind from the two caller-supplied lists, so a recycled
        // view always matches the current task's hasNewMessages flag.
        ImageViewCompat.setImageTintList(this, if (taskItem.hasNewMessages) hasNewMessagesTint else noNewMessagesTint)
        setOnClickListener { onChatClickListener(taskItem) }
    }

    // A status outside 0 to 4 matches no branch. In that case the checkbox, chip and date keep
    // whatever the row showed for its previous task.
    private fun GroupieViewHolder.initState() {
        // Status codes: 0 and 1 are still open, 2 done, 3 agreed, 4 rejected
        when (taskItem.status) {
            0, 1 -> initReadState()
            2 -> initDoneState()
            3 -> initAgreedState()
            // Unlike agreed, a rejected task gets an unchecked, clickable checkbox again, while
            // its chip and done date are still shown.
            4 -> initRejectedState()
        }
    }

    private fun GroupieViewHolder.initReadState() {
        doneCB.setClickListener { onDoneClickListener(taskItem) }
        statusChip.visible(false)
        doneDateTV.visible(false)
    }

    private fun GroupieViewHolder.initDoneState() {
        doneCB.removeClickListener()
        statusChip.visible(false)
        showDoneDate()
    }

    private fun GroupieViewHolder.initAgreedState() {
        doneCB.removeClickListener()
        showChipAndDate(R.color.colorAgreedChipState, R.string.agreed)
    }

    private fun GroupieViewHolder.initRejectedState() {
        doneCB.setClickListener { onDoneClickListener(taskItem) }
        showChipAndDate(R.color.colorRejectedChipState, R.string.rejected)
    }

    // Enables and unchecks the checkbox; the given listener is called with this item's task on
    // each click.
    private fun CheckedTextView.setClickListener(listener: (com.jalverio.organizer.tasks.domain.InboxTaskItem) -> Unit) {
        setOnClickListener { listener(taskItem) }
        isClickable = true
        isChecked = false
    }

    // Leaves the checkbox checked with no listener, so tapping a done or agreed task does nothing.
    private fun CheckedTextView.removeClickListener() {
        setOnClickListener(null)
        isClickable = false
        isChecked = true
    }

    private fun GroupieViewHolder.showChipAndDate(@ColorRes colorRes: Int, @StringRes chipStringRes: Int) {
        statusChip.apply {
            setChipBackgroundColorResource(colorRes)
            setText(chipStringRes)
            visible(true)
        }
        showDoneDate()
    }

    // A null doneDate sets the text to null, but the view is still made visible.
    private fun GroupieViewHolder.showDoneDate() {
        doneDateTV.apply {
            text = taskItem.doneDate?.let { DAY_MONTH_FORMATTER.formatWithLocalZone(it) }
            visible(true)
        }
    }

    // Equality and hashCode rest only on the wrapped domain task. Items holding equal tasks are
    // equal even if their tints or callbacks differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InboxTaskItem

        if (taskItem != other.taskItem) return false

        return true
    }

    override fun hashCode(): Int {
        return taskItem.hashCode()
    }

}
