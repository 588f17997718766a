/*
 * Renders one outgoing task as a Groupie list row keyed by the task id. bind fills the text and
 * styles the chat button, then hands the status to initState, which picks one state method to set
 * the agree checkbox, status chip and done date. The showChip and showChipAndDate helpers share
 * the chip styling. Only the done state wires the agree checkbox and the chip close icon to the
 * accept and reject callbacks. Equality covers just chatAvailable and the domain task, so items
 * built with different tints or callbacks compare equal.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat

import com.jalverio.organizer.common.DAY_MONTH_FORMATTER
import com.jalverio.organizer.common.formatWithLocalZone
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.outboxtaskflow.R
import com.jalverio.organizer.tasks.domain.OutboxTaskItem as DomainOutboxTaskItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.outbox_task_item.*

class OutboxTaskItem(
        private val chatAvailable: Boolean,
        private val taskItem: DomainOutboxTaskItem,
        private val hasNewMessagesTint: ColorStateList,
        private val noNewMessagesTint: ColorStateList,
        private val onAgreeClickListener: (taskItem: DomainOutboxTaskItem) -> Unit,
        private val onRejectClickListener: (taskItem: DomainOutboxTaskItem) -> Unit,
        private val onChatClickListener: (taskItem: DomainOutboxTaskItem) -> Unit
) : Item(taskItem.id) {

    override fun getLayout(): Int = R.layout.outbox_task_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val taskTextTV: TextView = viewHolder.textView
        taskTextTV.text = taskItem.text
        val chatButton = viewHolder.chatButton
        init(chatButton)
        initState(viewHolder)
    }

    private fun init(chatButton: ImageView) {
        // When chatAvailable is false the button is still tinted and given a listener; it is just
        // not shown.
        chatButton.visible(chatAvailable)
        ImageViewCompat.setImageTintList(chatButton, if (taskItem.hasNewMessages) hasNewMessagesTint else noNewMessagesTint)
        // The lambda captures this item's taskItem, so a reused button reports the task it was
        // last bound to.
        chatButton.setOnClickListener { onChatClickListener(taskItem) }
    }

    // A status outside the listed codes matches no branch, so the agree checkbox, chip and date
    // keep whatever an earlier binding of this row left on them.
    private fun initState(viewHolder: GroupieViewHolder) {
        // Status codes: 0 created, 1 read, 2 done, 3 agreed, 4 rejected
        when (taskItem.status) {
            0 -> initCreatedState(viewHolder)
            1 -> initReadState(viewHolder)
            2 -> initDoneState(viewHolder)
            3 -> initAgreedState(viewHolder)
            4 -> initRejectedState(viewHolder)
        }
    }

    // Created is the only state that hides the chip as well as the date, leaving just the text and
    // the chat button.
    private fun initCreatedState(viewHolder: GroupieViewHolder) {
        viewHolder.agreeCB.visible(false)
        val statusChip = viewHolder.statusChip
        statusChip.visible(false)
        viewHolder.doneDateTV.visible(false)
    }

    // Read shows the chip with showChip's default of no close icon, and no date.
    private fun initReadState(viewHolder: GroupieViewHolder) {
        viewHolder.agreeCB.visible(false)
        viewHolder.showChip(R.color.colorReadChipState, R.string.read)
        viewHolder.doneDateTV.visible(false)
    }

    private fun initDoneState(viewHolder: GroupieViewHolder) {
        // Unchecked first because a reused checkbox may still hold a tick from an earlier click.
        viewHolder.agreeCB.isChecked = false
        viewHolder.agreeCB.visible(true)
        viewHolder.agreeCB.setOnClickListener { onAgreeClickListener(taskItem) }
        val statusChip = viewHolder.statusChip
        // Tapping the chip's close icon is the reject action here; the true passed below is what
        // makes that icon appear.
        statusChip.setOnCloseIconClickListener { onRejectClickListener(taskItem) }
        viewHolder.showChipAndDate(R.color.colorDoneChipState, R.string.done, true)
    }

    // Agreed and rejected differ only in chip colour and label; both keep the close icon hidden
    // and show the done date.
    private fun initAgreedState(viewHolder: GroupieViewHolder) {
        viewHolder.agreeCB.visible(false)
        viewHolder.showChipAndDate(R.color.colorAgreedChipState, R.string.agreed)
    }

    private fun initRejectedState(viewHolder: GroupieViewHolder) {
        viewHolder.agreeCB.visible(false)
        viewHolder.showChipAndDate(R.color.colorRejectedChipState, R.string.rejected)
    }

    private fun GroupieViewHolder.showChipAndDate(
        @ColorRes colorRes: Int,
        @StringRes chipStringRes: Int,
        closeIconVisible: Boolean = false
    ) {
        showChip(colorRes, chipStringRes, closeIconVisible)
        // A null doneDate sets the text to null, yet the date view is still made visible below, so
        // it shows empty.
        doneDateTV.text = taskItem.doneDate?.let { DAY_MONTH_FORMATTER.formatWithLocalZone(it) }
        doneDateTV.visible(true)
    }

    private fun GroupieViewHolder.showChip(
        @ColorRes colorRes: Int,
        @StringRes chipStringRes: Int,
        closeIconVisible: Boolean = false
    ) {
        val chip = statusChip
        chip.setChipBackgroundColorResource(colorRes)
        chip.setText(chipStringRes)
        // Set on every call, so a close icon left from a done-state binding is cleared when the
        // same chip later shows another status.
        chip.isCloseIconVisible = closeIconVisible
        chip.visible(true)
    }

    // Only chatAvailable and taskItem are compared, and taskItem uses the domain type's own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OutboxTaskItem
        if (chatAvailable != other.chatAvailable) return false
        if (taskItem != other.taskItem) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal items hash alike; for example,
        // chatAvailable true gives 1231 * 31 = 38161, plus the task's hash.
        return 31 * chatAvailable.hashCode() + taskItem.hashCode()
    }
}
