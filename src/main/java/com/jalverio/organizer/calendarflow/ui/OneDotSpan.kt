/*
 * Line background span that draws a filled dot of the given radius and color, centered
 * horizontally below the line of text.
 */
package com.jalverio.organizer.calendarflow.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class OneDotSpan(private val radius: Float, private val topMargin: Float, private val color: Int) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        // The shared Paint gets its color back afterwards, so the text is not drawn in the dot
        // color.
        val oldColor = paint.color
        paint.color = color
        // The center sits radius plus topMargin below bottom, so the dot's top edge is topMargin
        // below the text; for example, bottom 40, radius 3 and margin 2 give y 45.
        canvas.drawCircle(((left + right) / 2.0F), (bottom + radius + topMargin), radius, paint)
        paint.color = oldColor
    }
}
