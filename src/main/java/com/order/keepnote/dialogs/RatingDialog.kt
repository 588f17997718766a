/*
 * Builds a rating dialog whose close button and rating bar only forward events to the two
 * callbacks. Clicking close does not dismiss the dialog by itself, so closeListener must do it.
 */
package com.order.keepnote.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.order.keepnote.R

object RatingDialog {
    fun create(
        context: Context,
        layoutInflater: LayoutInflater,
        closeListener: () -> Unit,
        rateListener: (rate: Int) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.dialog_rating, null)
        builder.setView(view)
        val closeButton = view.findViewById<Button>(R.id.close_button)
        closeButton.setOnClickListener {
            closeListener()
        }

        val rateBar = view.findViewById<RatingBar>(R.id.rating_bar)
        // Changes made by code are ignored, and the float rating is truncated, so 3.5 is passed as
        // 3.
        rateBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser)
                rateListener(rating.toInt())
        }
        return builder.create()
    }
}
