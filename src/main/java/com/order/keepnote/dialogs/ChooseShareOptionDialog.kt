/*
 * Builds, but does not show, an AlertDialog whose custom layout holds two image buttons. These
 * buttons invoke the caller's photo or PDF share callback.
 */
package com.order.keepnote.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.order.keepnote.R

object ChooseShareOptionDialog {

    fun create(context: Context,
               layoutInflater: LayoutInflater,
               shareAsPhoto: () -> Unit,
               shareAsPdf: () -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_choose_share_option, null)
        builder.setView(dialogLayout)
        builder.setTitle("Выберите способ оправки")
        val pdfButton = dialogLayout.findViewById<ImageView>(R.id.share_as_pdf_button)
        val photoButton = dialogLayout.findViewById<ImageView>(R.id.share_as_photo_button)
        // These view click listeners do not dismiss the dialog, so the callback must close it if
        // that is wanted.
        pdfButton.setOnClickListener { shareAsPdf() }
        photoButton.setOnClickListener { shareAsPhoto() }
        // A null listener makes the negative button simply dismiss the dialog.
        builder.setNegativeButton("Отменить", null)
        return builder.create()
    }
}
