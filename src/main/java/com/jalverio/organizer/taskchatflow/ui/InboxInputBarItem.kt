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

    // Kept on the item, not the view, so typed text is put back into the field when the row is
    // bound again.
    private var text = ""

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.inputBar.editText.setText(text)
        viewHolder.itemView.inputBar.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Запоминаем только непустой введённый текст
                if (editable.toString().length > 0) {
                    text = editable.toString()
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        viewHolder.itemView.inputBar.sendButton.setOnClickListener(
            object :View.OnClickListener{
                override fun onClick(p0: View?) {
                   // Hands over the EditText itself rather than the stored text, so the callback
                   // reads whatever the field holds at click time.
                   onSendClick(viewHolder.itemView.inputBar.editText,taskItemId)
                    text = ""
                }
            }
        )
    }

    override fun getLayout(): Int = R.layout.input_bar_inbox

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is InboxInputBarItem && other.taskItemId == taskItemId
    // Always true, so the adapter never treats this row's content as changed. Identity rests on
    // taskItemId alone.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = true

}
