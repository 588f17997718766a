/*
 * Shows a list of directories in which each item pairs a directory with whether it is checked, and
 * an entry whose id is -1 acts as the create-new-folder item. submitList derives the selecting
 * flag from the pairs and rebinds every row, and onBindViewHolder passes that flag and the
 * caller-set callbacks into each ViewHolder. In selecting mode a folder click toggles selection
 * instead of opening it, the create entry ignores clicks, and a long click on a folder always
 * selects it. Name edits are reported through a TextWatcher that the holder replaces on every
 * bind.
 */
package com.order.keepnote.adapters

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.order.keepnote.R
import com.order.keepnote.databinding.ListItemDirectoriesBinding
import com.order.keepnote.model.NotesDirectory

class DirectoriesListAdapter : ListAdapter<Pair<NotesDirectory, Boolean>, DirectoriesListAdapter.ViewHolder>(DirectoriesDiffCallback()) {

    /**
     * True when any submitted pair is checked; it is read at bind time, so listeners only see a
     * new value after the rebind in submitList.
     */
    private var selecting: Boolean = false
    var directorySelectedAction: (Long) -> Unit = {_ ->}
    var createDirectoryAction: () -> Unit = {}
    var nameChangedAction: (String, Long) -> Unit = {_, _ ->}
    var selectAction: (Long) -> Unit = {}

    class ViewHolder(private val binding: ListItemDirectoriesBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private var nameWatcher: TextWatcher? = null

        fun bindRoot(directory: NotesDirectory, isChecked: Boolean) {
            binding.directory = directory
            binding.isChecked = isChecked
        }

        fun bindNewFolder(createDirectoryAction: () -> Unit, selecting: Boolean) {
            binding.image.apply {
                background = resources.getDrawable(R.drawable.ic_create_new_folder)
                backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
                setOnLongClickListener(null)
                // While selecting, the create entry has no click listener.
                if (!selecting)
                    setOnClickListener { createDirectoryAction() }
                else
                    setOnClickListener(null)
            }
        }

        fun bindFolder(id: Long, directorySelectedAction: (Long) -> Unit, selectAction: (Long) -> Unit, selecting: Boolean) {
            binding.image.apply {
                // Cleared because a recycled holder may previously have shown the accent-tinted
                // create entry.
                backgroundTintList = null
                background = binding.root.resources.getDrawable(R.drawable.folder)
                setOnClickListener {
                    if(selecting) selectAction(id) else directorySelectedAction(id)
                }
                setOnLongClickListener {
                    selectAction(id); return@setOnLongClickListener true
                }
            }
        }

        fun bindName(directory: NotesDirectory, nameChangedAction: (String, Long) -> Unit) {
            // Holders are recycled, so the watcher from the previous bind is removed first;
            // otherwise edits would also be reported with the old directory's id.
            nameWatcher?.let { binding.name.removeTextChangedListener(it) }
            nameWatcher = object : TextWatcher
            {
                override fun afterTextChanged(edit: Editable?) {
                    // The create entry (id -1) never reports name changes, and a null Editable is
                    // also ignored.
                    if (directory.id != (-1).toLong() && edit != null) nameChangedAction(edit.toString(), directory.id)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
            binding.name.addTextChangedListener(nameWatcher)
        }

        fun refresh() {
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemDirectoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val isCreateNewFolderFooter = item.first.id == (-1).toLong()
        holder.bindRoot(item.first, item.second)
        if (isCreateNewFolderFooter) holder.bindNewFolder(createDirectoryAction, selecting)
        else holder.bindFolder(item.first.id, directorySelectedAction, selectAction, selecting)
        holder.bindName(item.first, nameChangedAction)
        holder.refresh()
    }

    override fun submitList(list: MutableList<Pair<NotesDirectory, Boolean>>?) {
        super.submitList(list)
        // For example [(A,false),(B,true)] gives true, while an empty or null list gives false;
        // notifyDataSetChanged then rebinds all rows so the click listeners capture the new value.
        selecting = list?.any { item -> item.second } ?: false
        notifyDataSetChanged()
    }
}
