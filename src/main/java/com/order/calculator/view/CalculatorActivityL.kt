/*
 * One animator field holds whatever animation is running now. reveal and onResult both cancel it
 * before storing a new AnimatorSet, so a new animation never overlaps the old one. reveal grows a
 * coloured circle over the display from a source view's centre and then fades it out. onResult
 * slides the result text up to the expression while fading the expression out, then puts both
 * views back.
 */
package com.order.calculator.view

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.view.ViewHelper
import com.order.calculator.utils.RevealColorView

/**
 * The calculator screen: a colour reveal from the clear button over the display, and the result
 * sliding up into the expression.
 */
open class CalculatorActivityL : CalculatorActivity() {

    private var animator: Animator? = null

    /**
     * Built on first use and added to the display with zero size and constraints to all four
     * parent sides, which stretches it over the whole display.
     */
    private val revealView: RevealColorView by lazy {
        RevealColorView(this).also {
            val params = ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            binding.displayView.addView(it, params)
        }
    }

    override fun reveal(sourceView: View?, colorRes: Int, listener: AnimatorListenerWrapper?) {
        cancelAnimation()
        val display = binding.displayView
        val displayLocation = IntArray(2).also { display.getLocationInWindow(it) }
        // With no source view, the circle grows from the display's centre.
        var x = display.width / 2
        var y = display.height / 2
        if (sourceView != null) {
            val sourceLocation = IntArray(2).also { sourceView.getLocationInWindow(it) }
            // Both locations are window coordinates, so subtracting the display's location gives
            // the source centre inside the display. For example, a 100-wide button at window x 300
            // over a display at x 20 gives x = 300 + 50 - 20 = 330.
            x = sourceLocation[0] + sourceView.width / 2 - displayLocation[0]
            y = sourceLocation[1] + sourceView.height / 2 - displayLocation[1]
        }
        val revealAnimator = revealView.createCircularReveal(x, y, ContextCompat.getColor(this, colorRes))
        revealAnimator.setDuration(REVEAL_DURATION)
        // The caller's listener is attached to the reveal only, so its end fires before the fade
        // starts.
        listener?.let { revealAnimator.addListener(it) }

        val fadeAnimator = ObjectAnimator.ofFloat(revealView, "alpha", 1f, 0f)
        fadeAnimator.setDuration(FADE_DURATION)

        animator = AnimatorSet().apply {
            playSequentially(revealAnimator, fadeAnimator)
            start()
        }
    }

    override fun onResult(result: String, listener: AnimatorListenerWrapper?) {
        cancelAnimation()
        val resultView = binding.resultTextView
        val expressionView = binding.expressionTextView
        // The distance from the result's top to the expression's top is negative when the
        // expression sits above, so the slide moves up.
        val shift = (expressionView.top - resultView.top).toFloat()
        val slide = ObjectAnimator.ofFloat(resultView, "translationY", 0f, shift)
        val fade = ObjectAnimator.ofFloat(expressionView, "alpha", 1f, 0f)
        animator = AnimatorSet().apply {
            playTogether(slide, fade)
            setDuration(RESULT_DURATION)
            setInterpolator(AccelerateDecelerateInterpolator())
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The views go back in place before the result moves into the expression
                    ViewHelper.setTranslationY(resultView, 0f)
                    ViewHelper.setAlpha(expressionView, 1f)
                }
            })
            listener?.let { addListener(it) }
            start()
        }
    }

    override fun cancelAnimation() {
        // The field is cleared before cancel, so a callback fired by cancel that calls
        // cancelAnimation again finds nothing to cancel.
        animator?.let {
            animator = null
            it.cancel()
        }
    }

    companion object {
        private const val REVEAL_DURATION = 400L
        private const val FADE_DURATION = 250L
        private const val RESULT_DURATION = 300L
    }
}
