/*
 * Builds a color-wheel AlertDialog with the ColorPicker library and reports the chosen color only
 * when the user confirms. The caller shows the returned dialog.
 */
package com.order.keepnote.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.order.keepnote.R

object ColorPickerDialog {

    fun create(context: Context,
               initialColor: Int,
               colorSelectedListener: (Int) -> Unit): AlertDialog {
        val colorPickerDialogBuilder = ColorPickerDialogBuilder.with(context)
                .setTitle(R.string.color_picker_dialog_title)
                .initialColor(initialColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(R.string.ok, ColorPickerClickListener { _, selectedColor, _ ->
                    colorSelectedListener(selectedColor)
                })
                .setNegativeButton(R.string.cancel, null)
        return colorPickerDialogBuilder.build()
    }
}
