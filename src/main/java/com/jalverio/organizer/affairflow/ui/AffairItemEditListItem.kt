/*
 * Renders one editable checklist row as a Groupie item: a card colored by the view model's checked
 * flag, a checkbox, a delete button and an edit text holding the view model's text. User actions
 * are reported through the constructor callbacks rather than written back to the view model here.
 * Each bind installs fresh listeners, and unbind detaches the focus, key and text-watcher
 * listeners so a recycled view holder does not keep this row's handlers. A FOCUS payload skips
 * rebinding and only requests focus, while deleteClicked limits backspace deletion to a single
 * callback.
 */
package com.jalverio.organizer.affairflow.ui

import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import com.jalverio.organizer.affairflow.R
import com.jalverio.organizer.affairflow.presentation.AffairItemViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.list_item_affair_edit_item.*

class AffairItemEditListItem constructor(
    private val affairItemViewModel: AffairItemViewModel,
    private val checkedColor: Int,
    private val uncheckedColor: Int,
    private val onCheckedChangeListener: (AffairItemEditListItem, Boolean) -> Unit,
    private val requestFocus: Boolean,
    private val onEditTextHasFocusListener: (editText: EditText, listItem: AffairItemEditListItem) -> Unit,
    private val onDeleteClickListener: (AffairItemEditListItem, withFocus: Boolean) -> Unit,
    private val lineSeparatorWatcher: TextWatcher
) : Item() {

    companion object {
        // Payload that only moves focus to the edit text instead of rebinding
        const val FOCUS = "FOCUS"
    }

    // Set when backspace triggers a delete so repeated key-down events call onDeleteClickListener
    // only once; cleared on focus loss and on every full bind.
    private var deleteClicked: Boolean = false

    override fun getLayout(): Int = R.layout.list_item_affair_edit_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Reset because the view holder may come from a row that already fired a delete.
        deleteClicked = false
        viewHolder.cardView.changeBackgroundColor(affairItemViewModel.checked)
        viewHolder.initCheckBox()
        viewHolder.deleteButton.setOnClickListener {
            // withFocus receives whether the edit text had focus at the moment of the click.
            onDeleteClickListener(
                this,
                viewHolder.editText.hasFocus()
            )
        }
        viewHolder.initEditText()
    }

    private fun CardView.changeBackgroundColor(isChecked: Boolean) {
        setCardBackgroundColor(if (isChecked) checkedColor else uncheckedColor)
    }

    private fun GroupieViewHolder.initCheckBox() {
        // Detached before setting isChecked, otherwise restoring the bound state would fire
        // onCheckedChangeListener as if the user had toggled it.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = affairItemViewModel.checked
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            cardView.changeBackgroundColor(isChecked)
            onCheckedChangeListener(this@AffairItemEditListItem, isChecked)
        }
    }

    private fun GroupieViewHolder.initEditText() {
        // The text is set before lineSeparatorWatcher is attached below, so restoring it does not
        // pass through the watcher.
        editText.setText(affairItemViewModel.text)
        // Backspace on an empty line deletes the item, once until focus is lost
        editText.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            when {
                (!deleteClicked &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        event.action == KeyEvent.ACTION_DOWN &&
                        editText.length() == 0)
                -> {
                    deleteClicked = true
                    // withFocus is true because the key event came from the edit text itself.
                    onDeleteClickListener(this@AffairItemEditListItem, true)
                    // Consuming the event stops further handling; other keys, key-up events and
                    // non-empty text return false so normal editing continues.
                    true
                }
                else -> false
            }
        }
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val editText = view as EditText
                onEditTextHasFocusListener(editText, this@AffairItemEditListItem)
            } else {
                deleteClicked = false
            }
        }
        // addTextChangedListener appends rather than replaces, so the matching removal in unbind
        // keeps a reused holder from carrying two watchers.
        editText.addTextChangedListener(lineSeparatorWatcher)
        if (requestFocus) editText.requestFocus()
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // When FOCUS is among the payloads nothing else is rebound, so the shown text and check
        // state stay untouched.
        if (payloads.contains(FOCUS)) {
            holder.editText.requestFocus()
        } else {
            // Empty or other payloads fall through to the full bind above.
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
