/*
 * The tint is driven by at most one animator at a time. setStartColor and setCloseColor store the
 * two ends, start builds an endlessly reversing animator between them, and stop or leaving the
 * window cancels it. The colours are read when start builds the animator, so changing them later
 * has no effect until start is called again.
 */
package com.jalverio.organizer.reminderflow.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

/**
 * The speech decoration of the reminder edit screen: while started, its tint pulses from the
 * start colour to the close colour and back; stopped, it shows the start colour.
 */
class SpeechImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var startColor = 0
    private var closeColor = 0
    private var animator: ValueAnimator? = null

    fun setStartColor(color: Int) {
        startColor = color
        // While an animation runs, its next frame would overwrite this tint, so only an idle view
        // is tinted at once.
        if (animator == null) tint(color)
    }

    fun setCloseColor(color: Int) {
        closeColor = color
    }

    fun start() {
        // Cancelling the old animator first keeps two animators from tinting the view at once.
        animator?.cancel()
        animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, closeColor).apply {
            // 600 ms each way, so one full pulse out and back takes 1200 ms.
            duration = 600
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { tint(it.animatedValue as Int) }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        tint(startColor)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private fun tint(color: Int) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }
}
