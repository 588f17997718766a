/*
 * Turns touch events on a view into four swipe callbacks that subclasses override. Every event
 * passes through a GestureDetector; its fling callback compares the horizontal and vertical
 * travel, takes the larger axis, and fires a callback only if both distance and speed pass fixed
 * thresholds. A lift that produced no swipe is reported as a click instead.
 */
package com.order.calculator.utils

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import kotlin.math.abs

open class OnSwipeTouchListener(ctx: Context) : OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Called on every touch event, including moves. A click is reported only on a lift that ended no swipe.
        val handled = gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP && !handled) v.performClick()
        return handled
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}

    private inner class GestureListener : SimpleOnGestureListener() {

        override fun onFling(
            event1: MotionEvent,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                val diffY = event2.y - event1.y
                val diffX = event2.x - event1.x
                // The dominant axis wins, so a diagonal fling of 100 px right and 40 px up counts
                // only as a right swipe.
                return if (abs(diffX) > abs(diffY)) {
                    horizontalSwipe(diffX, velocityX)
                } else {
                    verticalSwipe(diffY, velocityY)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }

        private fun horizontalSwipe(diffX: Float, velocityX: Float): Boolean {
            // Both distance and speed must exceed 70; a slow long drag or a short fast flick fires
            // nothing and returns false.
            if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
                return true
            }
            return false
        }

        private fun verticalSwipe(diffY: Float, velocityY: Float): Boolean {
            if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Screen y grows downward, so positive diffY means the finger moved down.
                if (diffY > 0) {
                    onSwipeBottom()
                } else {
                    onSwipeTop()
                }
                return true
            }
            return false
        }

        /**
         * Claiming the down event keeps the detector receiving the rest of the gesture, without
         * which onFling is never reached.
         */
        override fun onDown(e: MotionEvent) = true
    }

    companion object {
        private  const val SWIPE_THRESHOLD = 70
        private  const val SWIPE_VELOCITY_THRESHOLD = 70
    }
}
