/*
 * Groupie grid item that shows one background image, loaded and center-cropped by Glide, inside a
 * checkable frame that marks selection. A full bind loads the image and checks the frame when the
 * item was created or left selected. A partial bind carrying a "select" or "unselect" payload
 * flips the check and the stored flag without reloading the image, and any other payload falls
 * back to the full bind.
 */
package com.jalverio.organizer.backgroundselection.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.jalverio.organizer.backgroundselection.R
import com.jalverio.organizer.common.ui.CheckableFrameLayout
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class BackgroundItem(
    @DrawableRes private val drawableRes: Int,
    private var selected: Boolean
) : Item() {

    /**
     * With the dialog's span count of 3, each item takes one span, so three items fill a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 3

    override fun getLayout(): Int = R.layout.item_background

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.itemView).load(drawableRes).centerCrop()
            .into(viewHolder.containerView.findViewById<ImageView>(R.id.backgroundIV))
        if (selected) {
            makeSelected(viewHolder)
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // "select" is tested first, so a payload list holding both strings leaves the item
        // checked.
        if (payloads.contains("select")) {
            makeSelected(holder)
        } else if (payloads.contains("unselect")) {
            makeUnselected(holder)
        } else {
            super.bind(holder, position, payloads)
        }
    }

    private fun makeSelected(viewHolder: GroupieViewHolder) {
        selected = true
        viewHolder.containerView.findViewById<CheckableFrameLayout>(R.id.frameLayout).isChecked = true
    }

    private fun makeUnselected(viewHolder: GroupieViewHolder) {
        selected = false
        viewHolder.containerView.findViewById<CheckableFrameLayout>(R.id.frameLayout).isChecked = false
    }
}
