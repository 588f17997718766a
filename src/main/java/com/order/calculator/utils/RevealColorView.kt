/*
 * Full-size container that plays a colored circular reveal from a given point. It holds one child
 * view with an oval drawable, measured at a fraction of the container diagonal and kept at
 * top-left. The container stays transparent until a reveal is created; createCircularReveal then
 * paints the circle, centers it on the touch point at scale zero and returns an animator that
 * grows it. The returned animator is not started here.
 */
package com.order.calculator.utils

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.view.ViewHelper
import com.nineoldandroids.view.ViewPropertyAnimator

import kotlin.math.sqrt

class RevealColorView : ViewGroup {

    companion object {
        /**
         * The ink view is measured at 1/SCALE of the needed size and scaled up by SCALE during the
         * reveal.
         */
        private const val SCALE = 8f
    }

    private var animator: ViewPropertyAnimator? = null

    private val inkView: View
    private val circle: ShapeDrawable

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inkView = View(context)
        addView(inkView)
        circle = ShapeDrawable(OvalShape())
        Utils.setBackgroundCompat(inkView, circle)
        // Invisible until the first reveal sets alpha to 1.
        ViewHelper.setAlpha(this, 0f)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        inkView.layout(l, t, l + inkView.measuredWidth, t + inkView.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)

        // Example: 1080x1920 gives a diagonal of about 2203, so the circle is measured at
        // 2*2203/8, about 550 px square.
        val specW = widthSize * widthSize
        val specH = heightSize.toDouble() * heightSize
        val dimSize = (2 * sqrt(specW + specH).toFloat() / SCALE).toInt()
        val dimSpec = View.MeasureSpec.makeMeasureSpec(dimSize, View.MeasureSpec.EXACTLY)

        inkView.measure(dimSpec, dimSpec)
    }

    fun createCircularReveal(x: Int, y: Int, color: Int): Animator {
        ViewHelper.setAlpha(this, 1f)
        Utils.setLayerTypeCompat(inkView, View.LAYER_TYPE_SOFTWARE)
        circle.paint.color = color

        // Final scale lies between 4 and 8: a reveal from the center grows the circle to the
        // diagonal, one from a corner to twice it, enough to cover the far corner.
        val scale = SCALE * calculateScale(x, y)
        prepareView(inkView, x, y, 0f)

        // scaleX and scaleY run together on one interpolator, so the circle stays round.
        val scaleX = ObjectAnimator.ofFloat(inkView, "scaleX", 0f, scale)
        val scaleY = ObjectAnimator.ofFloat(inkView, "scaleY", 0f, scale)

        val animator = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            setInterpolator(AccelerateDecelerateInterpolator())
        }

        return animator
    }

    /**
     * Translating by half the size puts the circle center on (x, y), and the centered pivot keeps
     * it there while scaling.
     */
    private fun prepareView(view: View, x: Int, y: Int, scale: Float) {
        val halfWidth: Int = view.width / 2
        val halfHeight: Int = view.height / 2
        ViewHelper.setTranslationX(view, x - halfWidth.toFloat())
        ViewHelper.setTranslationY(view, y - halfHeight.toFloat())
        ViewHelper.setPivotX(view, halfWidth.toFloat())
        ViewHelper.setPivotY(view, halfHeight.toFloat())
        ViewHelper.setScaleX(view, scale)
        ViewHelper.setScaleY(view, scale)
    }

    private fun calculateScale(x: Int, y: Int): Float {
        val halfWidth = width / 2f
        val halfHeight = height / 2f
        val maxDist = sqrt((halfWidth * halfWidth + halfHeight * halfHeight).toDouble()).toFloat()
        val distX = halfWidth - x
        val distY = halfHeight - y
        val dist = sqrt((distX * distX + distY * distY).toDouble()).toFloat()
        // Maps distance from the center to 0.5..1: center gives 0.5, a corner gives 1.0.
        return 0.5f * (dist / maxDist) + 0.5f
    }

}
