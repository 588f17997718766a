/*
 * One row of the language list: it shows the language name and paints the row either in the
 * selected colour with white text or in the view's own default look. Groupie's diff uses the code
 * as identity and code, name and selection as content, so toggling selection rebinds the same row.
 */
package com.jalverio.organizer.mainflow.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.jalverio.organizer.mainflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_language.*

class LanguageItem(
        val language: String,
        @StringRes private val languageStringRes: Int,
        private val selected: Boolean,
        @ColorInt private val selectedBackgroundColor: Int
) : Item() {
    override fun getLayout() = R.layout.item_language

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            languageTV.setText(languageStringRes)
            // The first bind of a view saves its original background and text colours in the tag,
            // and is never overwritten later. A recycled view may still carry the highlight, so
            // unselected rows restore from this saved pair.
            if (languageTV.tag == null) languageTV.tag = Pair(itemView.background, languageTV.textColors)

            if (selected) {
                itemView.setBackgroundColor(selectedBackgroundColor)
                languageTV.setTextColor(Color.WHITE)
            } else {
                // Relies on the tag set above, which always exists by this point.
                val (defaultBackground, defaultTextColors) = languageTV.tag as Pair<*, *>
                itemView.background = defaultBackground as Drawable?
                languageTV.setTextColor(defaultTextColors as ColorStateList)
            }

        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is LanguageItem
                && language == other.language
    }

    // selectedBackgroundColor is not compared, so a colour change alone does not cause a rebind.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is LanguageItem
                && language == other.language
                && languageStringRes == other.languageStringRes
                && selected == other.selected
    }
}
