/*
 * Draws two filled circles side by side below a cell's text line, one in each color, centered
 * horizontally on the cell; TwoEventTypesDecorator attaches it to day views.
 */
package com.jalverio.organizer.calendarflow.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * @param radius circle radius
 * @param topMargin margin from bottom edge of cell
 * @param spaceBetweenDots distance between two circles
 */
class TwoDotsSpan(
    private val radius: Float,
    private val topMargin: Float,
    private val spaceBetweenDots: Float,
    private val firstDotColor: Int,
    private val secondDotColor: Int,
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        charSequence: CharSequence,
        start: Int,
        end: Int,
        lineNum: Int,
    ) {
        // Background of cell
        val oldColor = paint.color

        // Example: left 0, right 100, spaceBetweenDots 4 and radius 3 give cx 50 and centers 45
        // and 55, so the circle edges at 48 and 52 leave a 4-pixel gap.
        val cx = (right + left) / 2f
        val halfSpaceBetweenDots = spaceBetweenDots / 2

        with(paint) {
            color = firstDotColor
            // Both circles share the y center bottom + radius + topMargin, which puts their top
            // edge topMargin below the line's bottom.
            canvas.drawCircle(
                cx - halfSpaceBetweenDots - radius,
                bottom + radius + topMargin,
                radius,
                this
            )
            color = secondDotColor
            canvas.drawCircle(
                cx + halfSpaceBetweenDots + radius,
                bottom + radius + topMargin,
                radius,
                this
            )
            // Restores the color so the change does not carry over to later uses of this Paint.
            color = oldColor
        }

    }
}
