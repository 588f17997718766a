/*
 * Data binding adapters let layout XML toggle a view's visibility, show a Date as date-time text,
 * and apply a font, or a Text's color, size and font, to an EditText. A font id of 0 falls back to
 * the bundled bold font in both font adapters.
 */
package com.order.keepnote.views

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.order.keepnote.R
import com.order.keepnote.model.note.Text

import java.text.SimpleDateFormat
import java.util.Date

@BindingAdapter("app:isVisible")
fun bindIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:text")
fun bindTextDate(textView: TextView, date: Date?) {
    // A null date clears the text; otherwise the date uses the default locale's date-time style.
    textView.text = if (date !== null) SimpleDateFormat.getDateTimeInstance().format(date!!) else ""
}

@BindingAdapter("app:font")
fun bindFont(editText: EditText, font: Int){
    var actualFont = if (font == 0) R.font.nivea_bold_ot else font
    editText.typeface = ResourcesCompat.getFont(editText.context, actualFont)
}

@BindingAdapter("app:text")
fun bindText(editText: EditText, text: Text?){
    // A null Text leaves the EditText's current styling unchanged.
    text?.let {
        val fontId = if (text.options.font == 0) R.font.nivea_bold_ot else text.options.font
        val font = ResourcesCompat.getFont(editText.context, fontId)
        editText.setTextColor(text.options.color)
        editText.textSize = text.options.size
        editText.typeface = font
    }
}
