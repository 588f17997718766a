/*
 * Shows reminders in a RecyclerView. ListAdapter diffs each new list with RemindersDiffCallback:
 * the same id means the same row, and full equality means no rebind. Each row's card carries its
 * reminder as its tag, along with the one shared click listener.
 */
package com.order.keepnote.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.databinding.ListItemRemindersBinding
import com.order.keepnote.model.Reminder

class RemindersListAdapter : ListAdapter<Reminder, RemindersListAdapter.ViewHolder>(RemindersDiffCallback()) {

    private var clickListener: View.OnClickListener? = null

    /**
     * The row's tag holds its reminder, so the listener reads it from the clicked view.
     */
    fun setOnItemClickListener(clickListener: View.OnClickListener) {
        // Applied when rows are next bound; rows already on screen keep the listener they were
        // given.
        this.clickListener = clickListener
    }

    class ViewHolder(private val binding: ListItemRemindersBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reminder: Reminder, clickListener: View.OnClickListener?) {
            binding.reminder = reminder
            binding.cardView.tag = reminder
            binding.cardView.setOnClickListener(clickListener)
            // Applies the new values now rather than on the next frame, so the row is measured
            // with its data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemRemindersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is null until one is set.
        holder.bind(getItem(position), clickListener)
    }
}

internal class RemindersDiffCallback : DiffUtil.ItemCallback<Reminder>() {

    override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder) = oldItem == newItem
}
