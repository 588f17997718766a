/*
 * Builds a dialog for editing text color, size and font, starting from a TextOptions value and
 * reporting the chosen values through a callback only when OK is pressed. The three choices live
 * in local variables that the seek bar, color button and spinner listeners capture; each listener
 * updates its variable and refreshes a preview view. The dialog is returned unshown and can only
 * be closed by its buttons, with Cancel discarding all edits.
 */
package com.order.keepnote.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.order.keepnote.R
import com.order.keepnote.model.note.TextOptions

object TextOptionsDialog {
    fun create(
        context: Context,
        layoutInflater: LayoutInflater,
        textOptions: TextOptions,
        doWithText: (color: Int, size: Float, font: Int) -> Unit
    ): AlertDialog {
        val alertBuilder = AlertDialog.Builder(context)

        val dialogView = layoutInflater.inflate(R.layout.dialog_text_options, null)
        alertBuilder.setView(dialogView)

        // Mutable copies of the incoming values; the OK handler reads whatever they hold when it
        // is pressed, so the passed TextOptions itself is never written.
        var color = textOptions.color
        var size = textOptions.size
        var font = textOptions.font

        val colorLayout = dialogView.findViewById<LinearLayout>(R.id.color_layout)
        colorLayout.background = ColorDrawable(color)
        val colorButton = dialogView.findViewById<Button>(R.id.color_button)

        val seekBar = dialogView.findViewById<SeekBar>(R.id.text_size_seek)
        val spinner = dialogView.findViewById<Spinner>(R.id.text_font_spinner)
        val sampleText = dialogView.findViewById<TextView>(R.id.text_size_text)

        sampleText.textSize = size
        sampleText.typeface = ResourcesCompat.getFont(context, font)
        sampleText.setTextColor(color)

        // Progress is an integer, so a size of 14.6 shows as 14, while size keeps 14.6 until the
        // user drags the bar.
        seekBar.progress = size.toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes leave size untouched but still reapply it to the
                // sample text.
                if (fromUser) {
                    size = progress.toFloat()
                }
                sampleText.textSize = size
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        colorButton.setOnClickListener {
            val cpDialog = ColorPickerDialog
                .create(context, color) {
                    // Only the swatch behind the button is refreshed here; the chosen color
                    // reaches the caller through the OK handler.
                    color = it

                    colorLayout.background = ColorDrawable(color)
                }
            cpDialog.show()
        }

        // -1 when the current font is not one of the listed fonts
        val selectedFontIndex = fonts.indexOfFirst { it.second == font }
        configureTextFontSpinner(context, spinner, selectedFontIndex)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes the same list the adapter was built from, so a visible name
                // always maps to its own font id.
                font = fonts[position].second

                val typeface = ResourcesCompat.getFont(context, font)
                sampleText.typeface = typeface
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The callback gets the latest color, size and font; Cancel reports nothing.
        alertBuilder.setPositiveButton(R.string.ok) { _, _ ->
            doWithText(color, size, font)
        }

        alertBuilder.setNegativeButton(R.string.cancel, null)

        alertBuilder.setCancelable(false)

        val dialog = alertBuilder.create()

        return dialog
    }

    /**
     * Lists the font names in fonts order and preselects the given index.
     */
    private fun configureTextFontSpinner(context: Context, spinner: Spinner, selection: Int) {
        val fontNames = fonts.map { it.first }

        val adapterSpinner =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, fontNames)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.adapter = adapterSpinner

        spinner.setSelection(selection)
    }

    /**
     * Each entry pairs a display name with a font resource id; list order defines spinner
     * positions.
     */
    private val fonts = arrayListOf(
        "DroidSans" to R.font.droidsans,
        "Nivea Bold Ot" to R.font.nivea_bold_ot,
        "Roboto Black" to R.font.roboto_black,
        "Roboto Black Italic" to R.font.roboto_black_italic,
        "Roboto Bold" to R.font.roboto_bold,
    )
}
