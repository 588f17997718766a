/*
 * Renders one outgoing chat message as a Groupie list row: text, time, a tinted status icon, an
 * optional quoted message, a forwarded-from label, a selection checkbox and an attachment area.
 * bind fills the plain views, then setupOnClick, setupFile and setupSelectCheckbox add behaviour
 * that depends on the presenter and its messagesSelected set. Attachments follow one of three
 * paths: PDFs are downloaded through the presenter and rendered into renderedBitmap, files with a
 * previewUrl are loaded by Glide from the server, and the rest show an icon chosen by extension. A
 * tap toggles selection, opens a viewer, or downloads and opens the file, depending on the
 * selection state and on enableFileView, which setupFile sets.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalverio.organizer.common.formattedLocalTime
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_sent_message.view.*
import kotlinx.coroutines.launch

/**
 * With a null presenter, clicks, selection and downloads do nothing. relatedMessage, when given,
 * is shown as a quoted message above the text.
 */
class SentMessageItem(message: Message,
                      val presenter: ChatPresenter? = null,
                      private val relatedMessage: Message? = null) : MessageItem(message) {
    override fun getLayout(): Int = R.layout.item_sent_message

    /**
     * Kept on the item across binds, so a PDF is downloaded and rendered only on the first bind
     * and later binds reuse this bitmap.
     */
    var renderedBitmap: Bitmap? = null
    /**
     * setupFile sets this to true for word-processor, presentation and spreadsheet extensions, and
     * nothing here sets it back. The click handler reads it to choose viewFileFromMsg over
     * download-and-open.
     */
    var enableFileView = false
    /**
     * Used by the thumbnail request: the message background shows as a placeholder until the
     * thumbnail arrives.
     */
    val requestOption = RequestOptions().placeholder(R.drawable.message_bg).centerCrop()

    /**
     * Created on first access without locking, so it must only be read from one thread, as bind
     * does on the UI thread.
     */
    private val grayTint: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(Color.GRAY)
    }

    private val greenTint: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(Color.GREEN)
    }

    private val redTint: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(Color.RED)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.messageTV.text = message.text
        // A postponed message shows its scheduled time instead of its creation date.
        viewHolder.containerView.timeTV.text = (message.postpone_until ?: message.date).formattedLocalTime()

        init(viewHolder.containerView.statusIV)

        viewHolder.containerView.relatedMessageLayout.run {
            if (relatedMessage != null) {
                visible(true)
                findViewById<TextView>(R.id.relatedMessageTV)
                    .text = relatedMessage.text
            } else
                visible(false)
        }

        // setupFile runs before any click can happen, so enableFileView is already set when the
        // click listener reads it.
        setupOnClick(viewHolder)
        setupFile(viewHolder)
        setupSelectCheckbox(viewHolder)
        if (message.authorName != null) {
            viewHolder.containerView.msgFwdTV.run {
                visible(true)
                text = String.format(resources.getString(R.string.forward_msg_template), message.authorName ?: "")
            }
        } else
            viewHolder.containerView.msgFwdTV.visible(false)
    }

    private fun setSelectBg(viewHolder: GroupieViewHolder, selected: Boolean) {
        if (selected)
            viewHolder.itemView.setBackgroundResource(R.color.colorChecked)
        else
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Selection mode is on while at least one message is selected. The listener is removed before
     * isChecked is set, so restoring the state on bind does not call onSelectMessage; it is
     * attached again afterwards.
     */
    private fun setupSelectCheckbox(viewHolder: GroupieViewHolder) {
        val v = isMsgSelecting()
        if (v) {
            viewHolder.containerView.selectCB.run {
                visible(true)
                setOnCheckedChangeListener(null)
                // For example, if messagesSelected contains this message, the box is checked and
                // the row gets the checked background; a null presenter gives unchecked.
                isChecked = presenter?.messagesSelected?.contains(message) ?: false
                setSelectBg(viewHolder, isChecked)
                setOnCheckedChangeListener { _, isChecked ->
                    presenter?.onSelectMessage(message, isChecked)
                    setSelectBg(viewHolder, isChecked)
                }
            }

        } else {
            viewHolder.containerView.selectCB.visible(false)
        }
    }

    private fun setupOnClick(viewHolder: GroupieViewHolder) {
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire.
        viewHolder.itemView.setOnLongClickListener {
            presenter?.onSentMessageClick(message)
            true
        }

        viewHolder.itemView.setOnClickListener {
            // Selection mode takes precedence over opening a file; a message with no file, tapped
            // outside selection mode, does nothing.
            when {
                isMsgSelecting() -> {
                    viewHolder.containerView.selectCB.performClick()
                }

                message.file != null -> {
                    presenter?.apply {
                        // launch runs with the presenter as receiver, so the download runs as a
                        // coroutine in the presenter's scope.
                        launch {
                            if (enableFileView) {
                                viewFileFromMsg(message)
                            } else {
                                // If downloadMsgFile returns null, no file is opened.
                                downloadMsgFile(this@SentMessageItem, viewHolder.containerView.progressBar)?.let {
                                    openFile(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, a null presenter or an empty selection gives false; two selected messages give
     * true.
     */
    internal fun isMsgSelecting(): Boolean {
        return (presenter?.messagesSelected?.size ?: 0) > 0
    }

    /**
     * Only READ gets the green tint. SENT and any unknown status share the gray single-check icon,
     * so a new status value falls back to that look.
     */
    private fun init(imageView: ImageView) {
        imageView.visible(true)
        val pair: Pair<ColorStateList, Int> = when (message.status) {
            "NEW" -> grayTint to R.drawable.ic_baseline_flight_takeoff_24
            "READ" -> greenTint to R.drawable.ic_done_all_24dp
            "SENT" -> grayTint to R.drawable.ic_done_24dp
            "POSTPONE" -> grayTint to R.drawable.ic_baseline_schedule_24

            else -> grayTint to R.drawable.ic_done_24dp
        }
        imageView.setImageResource(pair.second)
        imageView.imageTintList = pair.first
    }

    /**
     * Switches the row to image-preview layout: it hides the file icon and file row, clears any
     * old image, and gives the text a semi-transparent background. Taps and long presses on the
     * preview are passed on to itemView, so they follow the same logic as the row.
     */
    internal fun showDocumentPreview(viewHolder: GroupieViewHolder) {
        viewHolder.containerView.imagePreviewLay.visibility = View.VISIBLE
        viewHolder.containerView.fileIcon.visibility = View.GONE
        viewHolder.containerView.imagePreView.setImageDrawable(null)
        viewHolder.containerView.messageTV.setBackgroundResource(R.drawable.leku_toolbar_custom_background)
        viewHolder.containerView.messageTV.alpha = 0.9f
        viewHolder.containerView.imagePreView.setOnClickListener { viewHolder.itemView.performClick() }
        viewHolder.containerView.fileName.visibility = View.GONE
        viewHolder.containerView.fileLay.visibility = View.GONE
        viewHolder.containerView.imagePreView.setOnLongClickListener { viewHolder.itemView.performLongClick() }
    }

    private fun setupFile(viewHolder: GroupieViewHolder) {
        if (message.file != null) {
            message.file!!.apply {
                when {
                    // The check is a case-insensitive substring match, so ".PDF" and "pdf" both
                    // take this path.
                    ext.toLowerCase().contains("pdf") -> {
                        // The download finishes later, and its result is written into the
                        // viewHolder captured at this bind.
                        if (renderedBitmap == null) {
                            presenter?.apply {
                                launch {
                                    downloadMsgFile(this@SentMessageItem, viewHolder.containerView.progressBar)?.let {
                                        renderedBitmap = renderFile(it)
                                        showDocumentPreview(viewHolder)
                                        renderedBitmap?.let {
                                            viewHolder.containerView.imagePreView.setImageBitmap(it)
                                        }
                                    }
                                }
                            }
                        } else {
                            showDocumentPreview(viewHolder)
                            viewHolder.containerView.imagePreView.setImageBitmap(renderedBitmap)
                        }


                    }
                    previewUrl != null -> {
                        showDocumentPreview(viewHolder)
                        Glide.with(viewHolder.containerView.imagePreView)
                            .load("${System.getProperty("organizer.server.url", "http://203.0.113.10").trimEnd('/')}$previewUrl")
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .thumbnail(
                                Glide.with(viewHolder.containerView.imagePreView)
                                    .load("${System.getProperty("organizer.server.url", "http://203.0.113.10").trimEnd('/')}${formats?.thumbnail?.url}")
                                    .fitCenter()
                                    .apply(requestOption)
                            )
                            .override(Target.SIZE_ORIGINAL)
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .fitCenter()
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                            .into(viewHolder.containerView.imagePreView)
                    }
                    else -> {
                        // Dots are removed and the text is lowercased before matching, so ".DOCX"
                        // becomes "docx" and picks the Word icon with enableFileView set; "vcf"
                        // gets the contact icon but leaves enableFileView unchanged.
                        val p = when (ext.replace(".", "").toLowerCase()) {
                            "vcf" -> R.drawable.ic_contact_page_black_18dp
                            "doc", "dot", "odt", "rtf", "wps", "xps", "docm", "docx", "dotm", "dotx" -> {
                                enableFileView = true
                                R.drawable.ic_word
                            }
                            "odp", "pot", "ppa", "pps", "ppt", "potm", "potx", "ppam", "ppsm", "ppsx", "pptm", "pptx" -> {
                                enableFileView = true
                                R.drawable.ic_power_point
                            }
                            "xls", "xlt", "xlsb", "xlsm", "xlsx", "xltm", "xltx" -> {
                                enableFileView = true
                                R.drawable.ic_exel
                            }
                            else -> {
                                R.drawable.ic_baseline_description_24
                            }
                        }
                        viewHolder.containerView.fileIcon.run {
                            setImageResource(p)
                            visibility = View.VISIBLE
                        }
                        // Hides the preview and resets the text background and alpha that
                        // showDocumentPreview may have applied.
                        viewHolder.containerView.imagePreviewLay.visibility = View.GONE
                        viewHolder.containerView.messageTV.run {
                            background = null
                            alpha = 1f
                        }
                        viewHolder.containerView.fileLay.setOnClickListener { viewHolder.itemView.performClick() }
                        viewHolder.containerView.fileName.run {
                            visible(true)
                        }
                        viewHolder.containerView.fileLay.apply {
                            visible(true)
                        }
                        // Name and extension are joined with no separator added.
                        viewHolder.containerView.fileName.text = name + ext
                        viewHolder.containerView.fileLay.setOnLongClickListener { viewHolder.itemView.performLongClick() }
                    }
                }
            }
        } else {
            viewHolder.containerView.fileLay.visible(false)
        }
        // Called on every bind, so this holder is not reused for another message, and the late
        // writes from the PDF coroutine and Glide land only on this message's row.
        viewHolder.setIsRecyclable(false)
    }

    /**
     * Status is compared, so a status change (for example SENT to READ) makes Groupie rebind the
     * row and update the icon.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SentMessageItem && this.message == other.message
                && message.text == other.message.text && message.status == other.message.status
    }

    /**
     * Identity is the message id alone, so an edited message is treated as the same row with
     * changed content.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SentMessageItem && this.message.id == other.message.id
    }

}
