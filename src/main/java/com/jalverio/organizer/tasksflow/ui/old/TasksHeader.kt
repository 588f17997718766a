/*
 * Shows a section title, given as a string resource, as a Groupie row in the tasks_header layout.
 */
package com.jalverio.organizer.tasksflow.ui.old

import androidx.annotation.StringRes
import com.jalverio.organizer.tasksflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.tasks_header.*

class TasksHeader(@StringRes private val headerRes: Int) : Item() {

    override fun getLayout() = R.layout.tasks_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.run {
        // headerTV is looked up through the holder itself, using the container extension import.
        headerTV.setText(headerRes)
    }
}
