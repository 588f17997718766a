package com.order.calculator.view

import com.nineoldandroids.animation.Animator

/**
 * Hands the start and the end of an animator to the two no-argument callbacks; a cancelled
 * animator still ends.
 */
abstract class AnimatorListenerWrapper : Animator.AnimatorListener {

    abstract fun onAnimationStart()

    abstract fun onAnimationEnd()

    override fun onAnimationStart(animation: Animator) = onAnimationStart()

    override fun onAnimationEnd(animation: Animator) = onAnimationEnd()

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
