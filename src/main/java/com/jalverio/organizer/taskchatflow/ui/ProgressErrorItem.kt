package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.R
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Class responsible for initialize rv progress item that displays error when loading data
 * @param onRetryClick callback for clicking on refresh button
 */
class ProgressErrorItem(
    private val onRetryClick: () -> Unit
) : Item() {
    override fun getLayout() = R.layout.item_progress_error

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = with(viewHolder) {
        // Each bind sets a new listener on the retry button, so a click always calls the callback
        // this item was built with.
        containerView.findViewById<MaterialButton>(R.id.retryButton).setOnClickListener { onRetryClick() }
    }
}
