/*
 * Builds a Groupie row with a text input and a send button for one task item. The typed text is
 * kept in the item, not the view, so it is restored when a recycled view is bound again. A text
 * watcher saves each edit, and sending passes the EditText and task item id to the callback.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.jalverio.organizer.taskchatflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OutboxInputBarItem(
    private val taskItemId: Long,
    private val onSendClick: (View, Long) -> Unit
) :
    Item() {
    /**
     * Holds the draft between binds; it lives as long as this item instance.
     */
    private var text = ""

    override fun getLayout(): Int = R.layout.input_bar_outbox

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            val input = findViewById<View>(R.id.inputBar).findViewById<EditText>(R.id.editText)
            (input.getTag(R.id.editText) as? TextWatcher)?.let { input.removeTextChangedListener(it) }
            // The old text is restored before the new watcher is added, so restoring it does not
            // trigger a save.
            input.setText(text)
            val watcher = object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Saves the current input, including when it has been emptied
                    text = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            input.addTextChangedListener(watcher)
            // Storing the watcher under this key lets the next bind find it and remove it.
            input.setTag(R.id.editText, watcher)
            findViewById<View>(R.id.inputBar).findViewById<ImageView>(R.id.sendButton).setOnClickListener {
                val editText = findViewById<View>(R.id.inputBar).findViewById<EditText>(R.id.editText)
                onSendClick(editText, taskItemId)
                // Only the saved draft is cleared; what the EditText shows is left to the
                // callback.
                text = ""
            }

        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is OutboxInputBarItem && other.taskItemId == taskItemId

    /**
     * Content always matches, so an update with the same taskItemId never triggers a rebind for
     * content.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = true
}
