/*
 * Shows attachment blocks in a RecyclerView, where each row has an image loaded with Glide, a
 * delete button and an editable text field. onBindViewHolder hands the adapter's stored callbacks
 * to each ViewHolder through four bind calls and then flushes pending data bindings. Text typed
 * into a row is reported with the holder's current adapter position. It is also written into the
 * matching entry of newList, which is refilled on every submitList call.
 */
package com.order.keepnote.adapters

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.order.keepnote.databinding.ListItemAttachmentBinding
import com.order.keepnote.model.note.AttachmentBlock

class AttachmentsListAdapter: ListAdapter<AttachmentBlock, AttachmentsListAdapter.ViewHolder>(AttachmentsDiffCallback()) {

    class ViewHolder(private val binding: ListItemAttachmentBinding): RecyclerView.ViewHolder(binding.root) {
        // Watcher of the current binding, dropped before the holder is rebound
        private var textWatcher: TextWatcher? = null

        fun bindDelete(block: AttachmentBlock, deleteListener: (AttachmentBlock) -> Unit) {
            binding.deleteButton.setOnClickListener {
                deleteListener(block)
            }
        }
        fun bindImage(block: AttachmentBlock, imageListener: (AttachmentBlock) -> Unit) {
            binding.image.setOnClickListener {
                imageListener(block)
            }

            Log.d("GLIDE", block.uri.toString())

            // Memory and disk caching are both turned off, so each bind loads block.uri again and
            // shows the file's current content even when the uri is unchanged.
            Glide.with(binding.image)
                .load(block.uri)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(binding.image)
            refresh()
        }

        fun bindRoot(block: AttachmentBlock, clickListener: (AttachmentBlock) -> Unit) {
            // clickListener fires only on ACTION_DOWN. The event is then passed to the view's own
            // onTouchEvent so normal click and focus handling still runs, and that method's result
            // decides whether the event counts as consumed.
            binding.root.setOnTouchListener { view, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN){
                    clickListener(block)
                }
                view.onTouchEvent(motionEvent)
            }

            binding.editText.setOnTouchListener { view, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN){
                    clickListener(block)
                }
                view.onTouchEvent(motionEvent)
            }
        }

        fun bindEditText(block: AttachmentBlock, textAction: (String) -> Unit) {
            // The old watcher has to be removed before setText. Otherwise a recycled row would
            // report the new block's text as an edit through the previous block's callback, and
            // watchers would pile up on the same EditText.
            textWatcher?.let { binding.editText.removeTextChangedListener(it) }
            binding.text = block.text
            binding.editText.setText(block.text.string)
            // Puts the cursor after the last character.
            binding.editText.setSelection(binding.editText.text.length)

            val watcher = object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Each change sends the whole current text, not the changed span, and a null
                    // sequence becomes an empty string.
                    textAction((p0 ?: "").toString())
                }
                override fun afterTextChanged(p0: Editable?) { }
            }
            textWatcher = watcher
            binding.editText.addTextChangedListener(watcher)
        }

        fun refresh() {
            binding.executePendingBindings()
        }
    }


    /**
     * A separate ArrayList that holds the same block objects as the submitted list, so the text
     * write in onBindViewHolder changes those blocks directly.
     */
    val newList = ArrayList<AttachmentBlock>()
    override fun submitList(list: List<AttachmentBlock>?) {
        super.submitList(list)
        newList.clear()
        list?.let { newList.addAll(it) }
    }


    private var clickListener: (AttachmentBlock) -> Unit = {}
    private var deleteAction: (AttachmentBlock) -> Unit = {}
    private var imageListener: (AttachmentBlock) -> Unit = {}
    private var textChangedAction: (String, Int) -> Unit = { _, _ -> }

    /**
     * Only clickListener is required; the other three callbacks default to no-ops.
     */
    fun setOnItemClickListener(clickListener: (AttachmentBlock) -> Unit,
                               deleteListener: (AttachmentBlock) -> Unit = {},
                               imageListener: (AttachmentBlock) -> Unit = {},
                               textChangedAction: (String, Int) -> Unit = { _, _ -> }){
        this.clickListener = clickListener
        this.deleteAction = deleteListener
        this.imageListener = imageListener
        this.textChangedAction = textChangedAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // These three callbacks are captured at bind time, so a later setOnItemClickListener
        // reaches a row only after it is rebound. textChangedAction is read when the text changes,
        // so a new one takes effect at once.
        holder.bindRoot(item, this.clickListener)
        holder.bindDelete(item, this.deleteAction)
        holder.bindImage(item, this.imageListener)
        holder.bindEditText(item) { text: String ->
            val current = holder.adapterPosition
            // adapterPosition can be NO_POSITION while a row is being removed or moved. The second
            // check keeps the index inside newList: with three entries, position 3 is skipped.
            if (current != RecyclerView.NO_POSITION && newList.lastIndex >= current) {
                textChangedAction(text, current)
                newList[current].text.string = text
            }
        }
        // Applies the binding.text set in bindEditText now instead of on the next frame.
        holder.refresh()
    }

}
