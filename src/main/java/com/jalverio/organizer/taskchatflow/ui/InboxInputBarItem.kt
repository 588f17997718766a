/*
 * Keeps a text input bar and send button tied to one task id, and preserves the typed text in the
 * item itself so a recycled row shows it again when rebound. Bind attaches a text watcher that
 * copies every edit into that stored text, and unbind removes the same watcher; this pairing is
 * needed because the EditText is reused by other rows.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jalverio.organizer.taskchatflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.input_bar_inbox.view.*

class InboxInputBarItem (
    private val taskItemId: Long,
    private val onSendClick: (View, Long) -> Unit
): Item() {

    // Written by the watcher after each edit and cleared after a send; bind restores it into the
    // field before the watcher is attached, so the restore does not feed back into it.
    private var text = ""

    // Holds the watcher added in the latest bind, so unbind can remove exactly that one from the
    // reused EditText.
    private var textWatcher: TextWatcher? = null

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.inputBar.editText.setText(text)
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Запоминаем введённый текст
                text = editable.toString()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
        textWatcher = watcher
        viewHolder.itemView.inputBar.editText.addTextChangedListener(watcher)
        viewHolder.itemView.inputBar.sendButton.setOnClickListener(
            object :View.OnClickListener{
                override fun onClick(p0: View?) {
                   // Passes the EditText view rather than its text, so the callback reads the
                   // field's current content; only the stored copy is cleared afterwards.
                   onSendClick(viewHolder.itemView.inputBar.editText,taskItemId)
                    text = ""
                }
            }
        )
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        textWatcher?.let { viewHolder.itemView.inputBar.editText.removeTextChangedListener(it) }
        textWatcher = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.input_bar_inbox

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is InboxInputBarItem && other.taskItemId == taskItemId
    // Always true, so the diff never rebinds this row for a content change and the typed text is
    // not reset.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = true

}
