/*
 * Displays note cards whose selection state comes from each NoteListItem's isSelected flag.
 * submitList sets the adapter-wide selecting flag when any note is selected and rebinds all rows,
 * and onBindViewHolder hands that flag with the click callbacks to each ViewHolder. A card click
 * selects while selecting and otherwise opens the note, and a long click always selects.
 */
package com.order.keepnote.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.order.keepnote.databinding.ListItemNoteBinding
import com.order.keepnote.model.NoteListItem

class NotesListAdapter : ListAdapter<NoteListItem, NotesListAdapter.ViewHolder>(NotesDiffCallback()) {

    private var selecting: Boolean = false
    var noteClickedAction: (Long) -> Unit = {_ ->}
    var selectAction: (Long) -> Unit = {}

    class ViewHolder(private val binding: ListItemNoteBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindRoot(note: NoteListItem) {
            binding.note = note
            binding.isChecked = note.isSelected
        }

        fun bindImage(note: NoteListItem) {
            // Both the memory and disk caches are skipped, so each bind loads the image from its
            // source again and a changed image at the same source is not shown stale.
            Glide.with(binding.root)
                .load(note.image)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(binding.image)
        }

        fun bindCard(note: NoteListItem, noteClickedAction: (Long) -> Unit, selectedAction: (Long) -> Unit, selecting: Boolean) {
            binding.cardView.apply {
                setOnClickListener {
                    if (selecting) selectedAction(note.id)
                    else noteClickedAction(note.id)
                }
                setOnLongClickListener {  selectedAction(note.id); return@setOnLongClickListener true }
            }
        }

        fun refresh() {
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindRoot(item)
        holder.bindImage(item)
        holder.bindCard(item, noteClickedAction, selectAction, selecting)
        holder.refresh()
    }

    override fun submitList(list: MutableList<NoteListItem>?) {
        super.submitList(list)
        // Computed after the list is submitted; notifyDataSetChanged is needed because the card
        // listeners capture selecting when they are bound.
        selecting = list?.any { note -> note.isSelected } ?: false
        notifyDataSetChanged()
    }
}
