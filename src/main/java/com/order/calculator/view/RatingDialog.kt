/*
 * Builds a rating dialog from the dialog_rating layout and wires its close button and rating bar
 * to the caller's callbacks. The close button only calls closeListener and does not dismiss the
 * dialog itself.
 */
package com.order.calculator.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.order.calculator.R

object RatingDialog {

    fun create(
        context: Context,
        layoutInflater: LayoutInflater,
        closeListener: () -> Unit,
        rateListener: (Int) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val view: View = layoutInflater.inflate(R.layout.dialog_rating, null)
        builder.setView(view)
        val closeButton = view.findViewById<Button>(R.id.close_button)
        closeButton.setOnClickListener { closeListener.invoke() }
        val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar)
        // Only ratings set by the user are reported. The float value is truncated, so 3.5 stars
        // gives 3.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                rateListener(rating.toInt())
            }
        }
        // The dialog is returned without being shown.
        return builder.create()
    }
}
