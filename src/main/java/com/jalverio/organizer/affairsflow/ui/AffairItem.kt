/*
 * Renders one affair row in a Groupie list. The row shows the title in the given text color, a
 * more button that reports the clicked view with the affair and reminder ids, and a bell tinted
 * with the given colors that is shown only when a reminder id is present.
 */
package com.jalverio.organizer.affairsflow.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import com.jalverio.organizer.affairsflow.R
import com.jalverio.organizer.common.visible
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_affair.*

class AffairItem(
    affairId: Long,
    private val title: String,
    private val affairReminderId: Long?,
    private val onMoreClickListener: (View, affairId: Long, reminderId: Long?) -> Unit,
    private val bellColorStateList: ColorStateList,
    private val titleTextColor: Int,
) : Item(affairId) {

    override fun getLayout() = R.layout.item_affair

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.titleTV.text = title
        viewHolder.titleTV.setTextColor(titleTextColor)

        viewHolder.moreButton.setOnClickListener { view ->
            onMoreClickListener.invoke(view, id, affairReminderId)
        }

        val hasReminder = affairReminderId != null
        viewHolder.bellIV.visible(hasReminder)
        if (hasReminder) {
            ImageViewCompat.setImageTintList(viewHolder.bellIV, bellColorStateList)
        }
    }

    // Groupie's default content check calls this, so rows that differ only in text color, bell
    // colors or listener count as unchanged and are not rebound; which affair a row is comes from
    // the affair id passed as the item id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AffairItem

        if (title != other.title) return false
        if (affairReminderId != other.affairReminderId) return false

        return true
    }

    override fun hashCode(): Int {
        // With no reminder the result is 31 times the title's hash, plus 0.
        var result = title.hashCode()
        result = 31 * result + (affairReminderId?.hashCode() ?: 0)
        return result
    }
}
