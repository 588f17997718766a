/*
 * Renders one received chat message as a Groupie list row. The row shows the message text, its
 * local time, an optional quoted message, a forwarded-from line, any attached file and a selection
 * checkbox. bind fills the text fields and then calls setupFile, setupOnClick and
 * setupSelectCheckbox. For attachments, a PDF is downloaded and rendered through the presenter,
 * and the bitmap is cached in renderedBitmap. A file with a previewUrl is loaded with Glide from
 * the server. Any other file gets an icon chosen by extension, and office formats set
 * enableFileView, which the click handler reads to choose between viewing the file and downloading
 * it. Selection state lives in the presenter's messagesSelected list; the item only mirrors it and
 * reports toggles.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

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
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import kotlinx.android.synthetic.main.item_received_message.*
import kotlinx.android.synthetic.main.item_received_message.view.*
import kotlinx.coroutines.launch

/**
 * The presenter is optional, and every call to it goes through a safe call. Without a presenter,
 * selection reporting, file download, rendering and opening are all skipped.
 */
class ReceivedMessageItem (
    message: Message,
    val presenter: ChatPresenter? = null,
    private val relatedMessage: Message? = null
) : MessageItem(message) {
    /**
     * Applied only to the Glide thumbnail request, so that request shows message_bg as a
     * placeholder while it loads.
     */
    val requestOption = RequestOptions()
        .placeholder(R.drawable.message_bg)
        .centerCrop()
    /**
     * Holds the result of presenter.renderFile for a PDF attachment, so later binds reuse it
     * without downloading again. If rendering returns null it stays null, and the next bind
     * downloads and renders again.
     */
    var renderedBitmap: Bitmap? = null

    override fun getLayout() = R.layout.item_received_message

    /**
     * setupFile sets this to true for Word, PowerPoint and Excel extensions. The click handler
     * reads it at click time and then calls viewFileFromMsg instead of downloading and opening the
     * file.
     */
    var enableFileView = false

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.messageTV.text = message.text
        viewHolder.containerView.timeTV.text = message.date.formattedLocalTime()

        // The quoted-message block is shown only when a relatedMessage was passed in, and it is
        // explicitly hidden otherwise so a reused layout does not keep an old quote.
        viewHolder.containerView.relatedMessageLayout.apply {
            if (relatedMessage != null) {
                visible(true)
                relatedMessageTV.text = relatedMessage.text
            } else {
                visible(false)
            }
        }
        // A non-null authorName marks the message as forwarded, and the name is inserted into the
        // forward_msg_template string.
        if (message.authorName != null) {
            viewHolder.containerView.msgFwdTV.visible(true)
            viewHolder.containerView.msgFwdTV.text = String.format(
                viewHolder.containerView.msgFwdTV.resources.getString(R.string.forward_msg_template),
                message.authorName ?: ""
            )
        } else {
            viewHolder.containerView.msgFwdTV.visible(false)
        }

        // This order matters because setupSelectCheckbox installs the checkbox listener that the
        // item click performs in selection mode.
        setupFile(viewHolder)
        setupOnClick(viewHolder)
        setupSelectCheckbox(viewHolder)
    }

    /**
     * Highlights the whole row while its checkbox is checked and clears the highlight otherwise.
     */
    private fun setSelectBg(viewHolder: GroupieViewHolder, selected: Boolean) {
        if (selected)
            viewHolder.itemView.setBackgroundResource(R.color.colorChecked)
        else
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupSelectCheckbox(viewHolder: GroupieViewHolder) {
        if (isMsgSelecting()) {
            viewHolder.containerView.selectCB.visible(true)
            // Removes the listener before setting isChecked, so the programmatic check does not
            // call onSelectMessage and report the selection again on every bind.
            viewHolder.containerView.selectCB.setOnCheckedChangeListener(null)
            // Checked when the presenter's selected list contains an equal Message, and unchecked
            // when there is no presenter or list.
            viewHolder.containerView.selectCB.isChecked =
                presenter?.messagesSelected?.contains(message) ?: false

            setSelectBg(viewHolder, viewHolder.containerView.selectCB.isChecked)
            // A user toggle reports the new state to the presenter and updates the background at
            // once, without waiting for a rebind.
            viewHolder.containerView.selectCB.setOnCheckedChangeListener { buttonView, isChecked ->
                presenter?.onSelectMessage(message, isChecked)
                setSelectBg(viewHolder, isChecked)
            }
        } else {
            viewHolder.containerView.selectCB.visible(false)
        }
    }

    /**
     * Switches the row into image-preview mode: it shows the preview area and hides the file icon,
     * name and row. It clears any old image so a stale picture is not shown, and forwards clicks
     * and long clicks on the preview to itemView so the row-level handlers apply.
     */
    internal fun GroupieViewHolder.showDocumentPreview() {
        imagePreviewLay.visibility = View.VISIBLE
        fileIcon.visibility = View.GONE
        imagePreView.setImageDrawable(null)
        messageTV.setBackgroundResource(R.drawable.leku_toolbar_custom_background)
        messageTV.alpha = .9f
        imagePreView.setOnClickListener {
            itemView.performClick()
        }
        fileName.visibility = View.GONE
        fileLay.visibility = View.GONE
        imagePreView.setOnLongClickListener {
            itemView.performLongClick()
        }
    }

    private fun setupOnClick(viewHolder: GroupieViewHolder) {
        // A long press always consumes the event and reports the message to the presenter.
        viewHolder.itemView.setOnLongClickListener {
            presenter?.onReceivedMessageClick(message)
            true
        }
        viewHolder.itemView.setOnClickListener {
            // In selection mode a tap toggles the checkbox, which fires the listener set in
            // setupSelectCheckbox. Outside selection mode only messages with a file react to a
            // tap.
            if (isMsgSelecting()) {
                viewHolder.containerView.selectCB.performClick()
            } else if(message.file != null) {
                presenter?.run {
                    // The presenter serves as the coroutine scope here, so the download and open
                    // run in its coroutine.
                    launch {
                        if (enableFileView) {
                            viewFileFromMsg(msg = message)
                        } else {
                            // downloadMsgFile can return null, and openFile runs only when it
                            // returns a value.
                            downloadMsgFile(
                                item = this@ReceivedMessageItem,
                                progressBar = viewHolder.containerView.progressBar
                            )?.let {
                                openFile(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Selection mode is on whenever at least one message is selected; without a presenter or a
     * messagesSelected list it is off.
     */
    internal fun isMsgSelecting() = (presenter?.messagesSelected?.size ?: 0) > 0

    /**
     * Chooses one of three displays for an attachment: a rendered PDF preview, a server-side image
     * preview, or an extension icon with the file name.
     */
    private fun setupFile(viewHolder: GroupieViewHolder) {
        if (message.file != null) {
            when {
                // A file is treated as a PDF when its lowercased extension contains "pdf"; for
                // example ".PDF" becomes ".pdf" and matches. ext must be non-null here, otherwise
                // the !! throws.
                message.file!!.ext!!.toLowerCase().contains("pdf") -> {
                   if(renderedBitmap == null){
                       // The preview appears only after the download succeeds and rendering
                       // finishes, and the image is set only when renderFile returned a bitmap.
                       presenter?.launch {
                           presenter.downloadMsgFile(
                               item = this@ReceivedMessageItem,
                               progressBar = viewHolder.containerView.progressBar
                           )?.let {
                               renderedBitmap = presenter.renderFile(it)
                               viewHolder.showDocumentPreview()
                               if (renderedBitmap != null) {
                                   viewHolder.containerView.imagePreView.setImageBitmap(renderedBitmap)
                               }
                           }
                       }
                   } else {
                       viewHolder.showDocumentPreview()
                       viewHolder.containerView.imagePreView.setImageBitmap(renderedBitmap)
                   }
                }
                else -> {
                    if (message.file!!.previewUrl == null) {
                        // The extension is stripped of dots and lowercased before matching; for
                        // example ".DOCX" becomes "docx", which selects ic_word and sets
                        // enableFileView. "vcf" gets the contact icon without setting the flag,
                        // and unknown extensions get the generic document icon.
                        val imId: Int = when (message.file!!.ext!!.replace(".", "").toLowerCase()) {
                            "doc",
                            "dot",
                            "odt",
                            "rtf",
                            "wps",
                            "xps",
                            "docm",
                            "docx",
                            "dotm",
                            "dotx" -> {
                                enableFileView = true
                                R.drawable.ic_word
                            }
                            "odp",
                            "pot",
                            "ppa",
                            "pps",
                            "ppt",
                            "potm",
                            "potx",
                            "ppam",
                            "ppsm",
                            "ppsx",
                            "pptm",
                            "pptx" -> {
                                enableFileView = true
                                R.drawable.ic_power_point
                            }
                            "vcf" -> {
                                R.drawable.ic_contact_page_black_18dp
                            }
                            "xls",
                            "xlt",
                            "xlsb",
                            "xlsm",
                            "xlsx",
                            "xltm",
                            "xltx" -> {
                                enableFileView = true
                                R.drawable.ic_exel
                            }
                            else -> {
                                R.drawable.ic_baseline_description_24
                            }
                        }
                        viewHolder.containerView.fileIcon.setImageResource(imId)
                        viewHolder.containerView.fileIcon.visibility = View.VISIBLE
                        viewHolder.containerView.imagePreviewLay.visibility = View.GONE
                        // Undoes the translucent background and alpha that showDocumentPreview may
                        // have applied to messageTV earlier.
                        viewHolder.containerView.messageTV.background = null
                        viewHolder.containerView.messageTV.alpha = 1f
                        // Taps and long presses on the file row are forwarded to itemView, so they
                        // go through setupOnClick's handlers.
                        viewHolder.containerView.fileLay.setOnClickListener {
                            viewHolder.itemView.performClick()
                        }
                        viewHolder.containerView.fileName.visible(true)
                        viewHolder.containerView.fileLay.visible(true)
                        // The name and extension are joined with no separator added; for example,
                        // name "report" with ext ".docx" shows "report.docx".
                        viewHolder.containerView.fileName.text ="${message.file!!.name}${message.file!!.ext}"
                        viewHolder.containerView.fileLay.setOnLongClickListener {
                            viewHolder.itemView.performLongClick()
                        }
                    } else {
                        viewHolder.showDocumentPreview()
                        Glide.with(viewHolder.containerView.imagePreView)
                            .load("${System.getProperty("organizer.server.url", "http://203.0.113.10").trimEnd('/')}${message.file!!.previewUrl}")
                            .transition(
                                DrawableTransitionOptions.withCrossFade()
                            )
                            .thumbnail(
                                Glide.with(viewHolder.containerView.imagePreView)
                                    .load("${System.getProperty("organizer.server.url", "http://203.0.113.10").trimEnd('/')}${message.file!!.formats?.thumbnail?.url}")
                                    .fitCenter()
                                    .apply(requestOption)
                            )
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .fitCenter()
                            .override(Target.SIZE_ORIGINAL)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                            .into(viewHolder.containerView.imagePreView)
                    }
                }
            }
        } else {
            // With no attachment, the file row is hidden.
            viewHolder.containerView.fileLay.visible(false)
        }
        // Stops RecyclerView from reusing this holder for another item, so the views captured by
        // pending coroutines, Glide loads and listeners stay tied to this message.
        viewHolder.setIsRecyclable(false)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content is the same only when the other item is also a received item and the Message
        // objects are equal, so any change in the message data triggers a rebind.
        return (other is ReceivedMessageItem) && (message == other.message)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Two items count as the same row when both are received items whose messages have the
        // same id, even if their content has changed.
        return other is ReceivedMessageItem && message.id == other.message.id
    }
}
