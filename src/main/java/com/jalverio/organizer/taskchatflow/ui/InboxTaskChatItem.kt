/*
 * Shows one task's message thread inside a row, with a full list and a collapsed preview in two
 * nested RecyclerViews. Bind wraps each message as a sent item when its author equals userId and
 * as a received item otherwise. Each wrapper also gets the message whose id matches its
 * relatedMessage, looked up only within this item's list. A button swaps which of the two lists is
 * visible.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.tilt_task_inbox_chat.view.*

class InboxTaskChatItem (
    private val messages: List<Message>,
    private val taskItemId: Long,
    private val userId: Long,
    val presenter: ChatPresenter
    ) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // The parent lookup scans the whole list for every message; a relatedMessage with no
            // match in this list gives null. After mapping, the list is reversed, so the last
            // message comes first.
            val msgs = messages.map<Message, MessageItem> {
                if (it.author == userId) {
                    SentMessageItem(
                        it,
                        presenter,
                        messages.firstOrNull { parent ->
                            parent.id == it.relatedMessage
                        })
                } else {
                    ReceivedMessageItem(
                        it,
                        presenter,
                        messages.firstOrNull { parent ->
                            parent.id == it.relatedMessage
                        })
                }
            }.reversed()
            // New adapters are built on every bind, so each bind replaces the nested lists
            // completely rather than diffing them.
            val groupAdapter = GroupAdapter<GroupieViewHolder>()

            chat_rv.adapter = groupAdapter
            groupAdapter.update(msgs)

            // The collapsed view shows only the first five messages
            val miniMsgs = msgs.filterIndexed { index, _ -> index <= 4 }
            val miniRecyclerView = chat_rv_mini
            val miniAdapter = GroupAdapter<GroupieViewHolder>()
            miniAdapter.update(miniMsgs)
            miniRecyclerView.adapter = miniAdapter

            // With no messages there is nothing to expand, so the toggle button is hidden.
            if (msgs.isEmpty()) {
                show_chat_button.visibility = View.GONE
            } else {
                show_chat_button.visibility = View.VISIBLE
            }

            // Bind never sets the visibility of either list, so the expanded or collapsed state
            // comes from the layout or from whatever a recycled view last had.
            show_chat_button.setOnClickListener {
                //Change the status of visibility.
                if (chat_rv.visibility == View.VISIBLE) {
                    chat_rv.visibility = View.GONE
                    chat_rv_mini.visibility = View.VISIBLE
                } else {
                    chat_rv.visibility = View.VISIBLE
                    chat_rv_mini.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.tilt_task_inbox_chat

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is InboxTaskChatItem && other.taskItemId == taskItemId
    // Compares the message lists with list equality, so the result depends on the order of the
    // messages and on how Message defines equality.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is InboxTaskChatItem && other.messages == messages
}
