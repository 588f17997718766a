/*
 * Styling with color, size and font resource, defaulting to black, 16f and a bundled font;
 * contentIsSame compares all three.
 */
package com.order.keepnote.model.note

import android.graphics.Color
import com.order.keepnote.R

data class TextOptions(
    val color: Int = Color.BLACK,
    val size: Float = 16f,
    val font: Int = R.font.nivea_bold_ot
) {
    fun contentIsSame(another: TextOptions) : Boolean {
        return color == another.color && size == another.size && font == another.font
    }
}
