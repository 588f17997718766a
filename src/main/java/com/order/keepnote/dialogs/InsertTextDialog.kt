/*
 * Builds a dialog where the user types text and picks a color and a font size, then passes all
 * three to doWithText. savedColor and savedTextSize are local variables captured by the color
 * picker callback, the spinner listener and the positive button, so each dialog keeps its own
 * state, starting at black and 14. The returned dialog cannot be cancelled by back or an outside
 * tap.
 */
package com.order.keepnote.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.order.keepnote.R
import com.order.keepnote.utils.showToast

object InsertTextDialog {
    /**
     * The sizes are strings so the spinner can show them directly; a selected position indexes
     * back into this list and is parsed, for example position 9 gives "18", which becomes 18.0f.
     */
    private val textSizes = arrayListOf(
        "8",
        "9",
        "10",
        "11",
        "12",
        "13",
        "14",
        "15",
        "16",
        "18",
        "20",
        "22",
        "24",
        "26",
        "28",
        "32",
        "36",
        "40",
        "44",
        "48",
    )

    fun create(
        context: Context,
        layoutInflater: LayoutInflater,
        doWithText: (String, color: Int, fontSize: Float) -> Unit,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val view: View = layoutInflater.inflate(R.layout.dialog_insert_text, null)
        builder.setView(view)
        var savedColor = Color.BLACK
        // This starting size is not applied to the spinner's selection.
        var savedTextSize = 14.0f
        val editText: EditText = view.findViewById(R.id.folderName)
        val colorLayout = view.findViewById<LinearLayout>(R.id.color_layout)
        colorLayout.background = ColorDrawable(savedColor)
        val colorButton = view.findViewById<Button>(R.id.color_button)
        colorButton.setOnClickListener {
            // The picker opens with the current color, and its result replaces both the saved
            // color and the preview background.
            ColorPickerDialog.create(context, savedColor) {
                savedColor = it
                colorLayout.background = ColorDrawable(savedColor)
            }.show()
        }
        val textSizeSpinner = view.findViewById<Spinner>(R.id.text_size_spinner)
        val textSizeText = view.findViewById<TextView>(R.id.text_size_text)
        // The preview's textSize uses sp units, so it shows the size that will be passed on.
        textSizeText.textSize = savedTextSize
        configureTextSizeSpinner(context, textSizeSpinner)
        textSizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                savedTextSize = textSizes[position].toFloat()
                textSizeText.textSize = savedTextSize
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        builder.setTitle("Введите текст")
        builder.setPositiveButton(R.string.ok) { _, _ ->
            val text = editText.text.toString()
            // Empty input shows a toast and skips the callback, but the dialog still closes
            // because the positive button dismisses it.
            if (text.isNotEmpty()) {
                doWithText(text, savedColor, savedTextSize)
            } else {
                showToast(context, "Пустое поле ввода")
            }
        }

        builder.setNegativeButton(R.string.cancel, null)
        builder.setCancelable(false)
        return builder.create()
    }

    private fun configureTextSizeSpinner(context: Context, spinner: Spinner) {
        val adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_item,
            textSizes as List<Any?>
        )
        // The closed spinner uses the simple item layout, while this one styles the open list.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }
}
