/*
 * Builds a Groupie row for a task item's message thread, holding a full chat list and a short
 * preview list. Each bind turns the messages into sent or received rows, puts them into a new
 * adapter for each list and sets up a button that switches between the two lists. Related messages
 * are found only within the same list.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OutboxTaskChatItem(
    private val messages: List<Message>,
    private val taskItemId: Long,
    private val userId: Long,
    val presenter: ChatPresenter
) : Item() {

    override fun getLayout(): Int = R.layout.tilt_task_outbox_chat

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A message is a sent row when its author equals userId and a received row otherwise; a
        // related id missing from the list gives null.
        val items = messages.map {
            if (it.author == userId)
                SentMessageItem(
                    it,
                    presenter,
                    messages.find { m -> m.id == it.relatedMessage })
            else ReceivedMessageItem(
                it,
                presenter,
                messages.find { m -> m.id == it.relatedMessage })
        }.reversed()
        // A new adapter is made on every bind, so the nested lists never keep state from a
        // previous bind.
        val adapter = GroupAdapter<GroupieViewHolder>()
        with(viewHolder.itemView) {
            val chatRecyclerView = findViewById<RecyclerView>(R.id.chat_rv)
            chatRecyclerView.adapter = adapter
            adapter.update(items)

            val miniChatRecyclerView = findViewById<RecyclerView>(R.id.chat_rv_mini)
            val miniAdapter = GroupAdapter<GroupieViewHolder>()
            // Because the list was reversed, these are the last five messages in their original
            // order, newest first; with eight messages the preview shows messages[7] down to
            // messages[3].
            val miniItems = arrayListOf<MessageItem>()
            // The mini chat shows only the first five items
            items.forEachIndexed { index, item ->
                if (index > 4) return@forEachIndexed
                // The same item instances are given to both adapters.
                miniItems.add(item)
            }
            miniAdapter.update(miniItems)
            miniChatRecyclerView.adapter = miniAdapter

            // With no messages there is nothing to expand, so the toggle button is hidden.
            if (items.isEmpty()) findViewById<ImageButton>(R.id.show_chat_button).visibility =
                View.GONE
            else findViewById<ImageButton>(R.id.show_chat_button).visibility =
                View.VISIBLE

            // The click swaps which list is visible; the visibility before the first click comes
            // from the layout.
            findViewById<ImageButton>(R.id.show_chat_button).setOnClickListener {
                if (findViewById<RecyclerView>(R.id.chat_rv).visibility == View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.chat_rv).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.chat_rv_mini).visibility = View.VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.chat_rv).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.chat_rv_mini).visibility = View.GONE
                }
            }
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is OutboxTaskChatItem && other.taskItemId == taskItemId
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Content is compared only by list equality of the messages; presenter and userId changes
        // are ignored.
        return other is OutboxTaskChatItem && other.messages == messages
    }
}
