package com.order.calculator.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.order.calculator.utils.OnSwipeTouchListener

class SwipeLayout(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs) {

    /**
     * While null, no swipe handling happens.
     */
    var swipeTouchListener : OnSwipeTouchListener? = null

    // Lets the swipe listener see every touch event before the children handle it
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            swipeTouchListener?.onTouch(this, it)
        }
        // The listener's result is ignored, so children still receive every event.
        return super.onInterceptTouchEvent(ev)
    }
}
