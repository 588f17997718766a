/*
 * Thin helpers that set a window's status bar colour and a view's background or layer type.
 */
package com.order.calculator.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.view.WindowManager

object Utils {

    fun setStatusBarColorCompat(window: Window, color: Int) {
        // Without this flag the window doesn't draw the status bar background, so the colour set
        // next would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    fun setBackgroundCompat(view: View, drawable: Drawable) {
        view.background = drawable
    }

    fun setLayerTypeCompat(view: View, layerType: Int) {
        view.setLayerType(layerType, null)
    }
}
