/*
 * Small Android helpers for toasts, permission checks, directory listing and converting sp or dp
 * to pixels through TypedValue.
 */
package com.order.keepnote.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.Toast
import androidx.core.app.ActivityCompat
import java.io.File

fun showToast(context: Context, text: String = "", length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(context, text, length).show()
}

fun showToast(context: Context, resId: Int, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(context, resId, length).show()
}

fun hasPermission(context: Context, permission: String): Boolean =
        ActivityCompat.checkSelfPermission(
                context,
                permission
        ) == PackageManager.PERMISSION_GRANTED

/**
 * When listFiles returns null, as for a path that is not a directory, the list stays empty instead
 * of failing.
 */
fun File.filesArrayList(): ArrayList<File> = ArrayList<File>().apply {
    listFiles()?.run { addAll(toList()) }
}

fun spToPx(sp: Float, displayMetrics: DisplayMetrics) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sp,
    displayMetrics
)

/**
 * Scales by the density in displayMetrics, e.g. 10 dp at density 3 gives 30 px.
 */
fun dpToPx(dp: Float, displayMetrics: DisplayMetrics) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    displayMetrics
)
