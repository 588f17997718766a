/*
 * RecyclerView adapter showing themes, each as an image with a delete button. The list is diffed
 * through a ListAdapter, and each row is bound with the two click listeners held by the adapter.
 * Each clickable view gets its theme in its tag, so one listener serves every row.
 */
package com.order.calculator.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.order.calculator.databinding.ThemePickerListItemBinding
import com.order.calculator.network.ThemesApi
import com.order.calculator.network.ThemesResponse

/**
 * Adapter for the theme picker [RecyclerView].
 */
class ThemePickerListAdapter : ListAdapter<ThemesResponse, ThemePickerListAdapter.ViewHolder>(ThemePickerDiffCallback()) {

    /**
     * Read at bind time; setting one later only affects rows bound afterwards.
     */
    private var onItemClickListener: View.OnClickListener? = null
    private var onDeleteListener: View.OnClickListener? = null
    /**
     * Holds the view of each list item in the RecyclerView.
     */
    class ViewHolder(private val binding: ThemePickerListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the theme data to the view.
         */
        fun bind(theme: ThemesResponse, clickListener: View.OnClickListener?, deleteListener: View.OnClickListener?) {
            // Listeners get the clicked view, so they read the theme back from this tag.
            binding.imageBackground.tag = theme
            binding.imageBackground.setOnClickListener(clickListener)
            binding.deleteButton.tag = theme
            binding.deleteButton.setOnClickListener(deleteListener)

            // A value containing "/" is loaded as it stands; any other value is first turned into
            // a link by the themes API.
            Glide.with(binding.root)
                .load(
                    if (theme.userView.contains("/"))
                        theme.userView
                    else
                        ThemesApi.getLinkToImage(theme.userView)
                )
                .into(binding.imageBackground)

            // The delete button shows only for themes whose value contains "/".
            binding.deleteButton.visibility = if (theme.userView.contains("/")) View.VISIBLE else View.GONE

            // Applies binding changes now, so a recycled row does not show stale values.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ThemePickerListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = getItem(position)
        holder.bind(response, onItemClickListener, onDeleteListener)
        // The row root also carries its theme, separate from the two tagged child views.
        holder.itemView.tag = response
    }

    fun setOnItemClickListener(clickListener: View.OnClickListener) {
        onItemClickListener = clickListener
    }

    fun setOnDeleteListener(clickListener: View.OnClickListener) {
        onDeleteListener = clickListener
    }
}
