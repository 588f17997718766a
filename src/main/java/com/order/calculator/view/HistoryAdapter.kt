/*
 * Shows a list of strings in a RecyclerView and lets the user toggle rows as selected, colouring
 * selected rows orange and the rest gray. The selection is kept as a list of row positions, which
 * binding reads, clicks change and getSelectedItemsAsString turns into text. updateItems replaces
 * the data and clears the selection. Each click first reports its position to the optional
 * callback, then toggles the row and rebinds all rows.
 */
package com.order.calculator.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.order.calculator.R

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private var itemsList: MutableList<String> = mutableListOf()
    /**
     * Positions of selected rows, kept in the order they were clicked; getSelectedItemsAsString
     * follows this order.
     */
    private var selectedItems: MutableList<Int> = mutableListOf()

    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // Selection belongs to the row index, not to the text shown in the row.
        val isSelected = selectedItems.contains(position)
        holder.bindView(itemsList[position], isSelected)
        // Clicking an item toggles its selection state
        holder.itemView.setOnClickListener {
            this.onItemClickListener?.invoke(position)
            if (isSelected) selectedItems.remove(position)
            else selectedItems.add(position)
            // Rebinding all rows refreshes the colours and gives each row a new listener with the
            // current isSelected, so the next click on the same row toggles it back.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = itemsList.size

    fun setOnItemClickListener(callback: (Int) -> Unit) {
        this.onItemClickListener = callback
    }

    fun updateItems(list: List<String>) {
        itemsList.clear()
        // Cleared together with the items because the old positions would point at different text
        // in the new list.
        selectedItems.clear()
        itemsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Joins the selected texts in click order, each followed by a newline; e.g. selecting rows 2
     * then 0 of ["a","b","c"] gives "c\na\n". Positions past the end are skipped, and with no
     * selection the result is empty.
     */
    fun getSelectedItemsAsString(): String {
        var str = ""
        selectedItems.forEach {
            if (it < itemsList.size) str += itemsList[it] + "\n"
        }
        Log.d("Adapter", "Selected items :: $str")
        return str
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable, so a row layout without this id binds with no text or colour.
         */
        val textView: TextView? = itemView.findViewById(R.id.text_view)

        fun bindView(text: String, isSelected: Boolean) {
            textView?.text = text
            val c = if (isSelected) R.color.text_color_orange else R.color.text_color_gray
            textView?.setTextColor(ContextCompat.getColor(itemView.context, c))
        }
    }
}
