/*
 * Shows one editable line of a task in a Groupie list, with a delete button. Binding fills the
 * EditText and attaches key, focus and text listeners, which unbind later detaches. Deletion
 * reaches the caller from the button or from a backspace on empty text, and a FOCUS payload only
 * moves focus.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.jalverio.organizer.outboxtaskflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.list_item_task_item_editing.*

class TaskItemEditListItem(
    private val text: String,
    internal val onDeleteClickListener: (
        item: TaskItemEditListItem,
        deleteFocusedItem: Boolean
    ) -> Unit,
    private val onEditTextHasFocusListener: (editText: EditText, item: TaskItemEditListItem) -> Unit,
    private val lineSeparatorWatcher: TextWatcher,
    private val requestFocus: Boolean
) : Item() {

    companion object {
        /**
         * Payload string: a partial bind carrying it requests focus and does not reset the text or
         * the listeners.
         */
        const val FOCUS = "FOCUS"
    }

    // Set on the first backspace on an empty field so that further key events cannot delete again;
    // it is cleared only when the field loses focus.
    private var deleteClicked = false

    override fun getLayout(): Int = R.layout.list_item_task_item_editing

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val editText = viewHolder.editText
        init(editText)
        viewHolder.deleteButton.setOnClickListener {
            onDeleteClickListener(
                this,
                viewHolder.editText.hasFocus()
            )
        }
    }

    private fun init(editText: EditText) {
        // The text is set before lineSeparatorWatcher is attached, so restoring it does not reach
        // the watcher.
        editText.setText(text)
        editText.setOnKeyListener(
            object : View.OnKeyListener {
                override fun onKey(p0: View?, keyCode: Int, event: KeyEvent): Boolean {
                    return if (!deleteClicked) {
                        // Only the key-down of a backspace on an empty field counts, and returning
                        // true consumes that event.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && editText.text.isEmpty()) {
                            deleteClicked = true
                            onDeleteClickListener(this@TaskItemEditListItem, true)
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        )
        editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    onEditTextHasFocusListener(
                        v as EditText,
                        this@TaskItemEditListItem
                    )
                } else {
                    deleteClicked = false
                }
            }
        }
        // addTextChangedListener adds a watcher rather than replacing one, so unbind must remove
        // it or a recycled view would run it twice.
        editText.addTextChangedListener(lineSeparatorWatcher)
        if (requestFocus) editText.requestFocus()
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: List<Any>) {
        // Any other payload falls through to Groupie's default, which runs the full two-argument
        // bind.
        if (payloads.contains(FOCUS)) {
            holder.editText.requestFocus()
        } else {
            super.bind(holder, position, payloads)
        }
    }

    override fun unbind(holder: GroupieViewHolder) {
        super.unbind(holder)

        holder.editText.onFocusChangeListener = null
        holder.editText.removeTextChangedListener(lineSeparatorWatcher)
        holder.editText.setOnKeyListener(null)
    }
}
