/*
 * Binding adapters for layouts: one shows or removes a view from a boolean, the other rewrites
 * calculator text so each run of digits and dots is grouped in threes with spaces. The text
 * adapter first formats every number run through DecimalFormat, replacing runs from the end
 * backwards. It then restores what the formatter drops: a trailing dot, and the exact digits typed
 * after the last dot. If any run cannot be parsed, the text is shown unformatted.
 */
package com.order.calculator.utils

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
@BindingAdapter("app:isVisible")
fun bindVisible(view: View,isVisible:Boolean){
    if(isVisible){
        view.visibility = View.VISIBLE
    }else{
        view.visibility = View.GONE
    }
}

// Conversion of number to ISO format with spaces
@BindingAdapter("app:textWithNumbers")
fun bindTextWithNumbers(textView: TextView, originalText: String) {
    // A trailing dot is cut before formatting, because "12." would otherwise lose it; it is
    // appended again after formatting.
    var output = originalText
    if (originalText.isNotEmpty() && originalText.last() == '.')
        output = originalText.substring(0, originalText.lastIndex)

    try {
        val numbers: MutableList<Pair<Int, String>> = mutableListOf()

        var i = 0
        // Scans left to right, recording each maximal run of digits and dots with its start index,
        // e.g. "12+3.5" gives (0,"12") and (3,"3.5").
        while (i < output.length) {
            // search start
            if(output[i].isDigit() || output[i] == '.') {
                // search end
                var j = output.substring(i).indexOfFirst { !it.isDigit() && it != '.' }
                // No non-number character after i means the run reaches the end of the text.
                if (j == -1)
                    j = output.length
                else // offset from the start of the string
                    j += i
                val numb = output.substring(i, j)
                numbers.add(i to numb)
                i += numb.length
            } else
                i++
        }

        // From the last run back, so the start of each earlier run stays where it was found.
        numbers.asReversed().forEach { (start, number) ->
            val numberFormat = DecimalFormatSymbols()
                numberFormat.decimalSeparator = '.'
                numberFormat.groupingSeparator = ' '

            // Grouping by three with space separators; up to ten fraction digits are kept, but
            // trailing fraction zeros are dropped, so "1234.50" formats to "1 234.5".
            val formatter = DecimalFormat("#,###.###", numberFormat)
            formatter.isParseBigDecimal = true
            formatter.maximumFractionDigits = 10

            val longVal: String = formatter.format(BigDecimal(number)) ?: return@forEach
            // Only this run is swapped, so "1000+10000" gives "1 000+10 000".
            output = output.replaceRange(start, start + number.length, longVal)
        }
    }
    catch (e: Exception) {
        // Reached when BigDecimal rejects a run, such as "1.2.3"; the text is then shown as typed,
        // minus one trailing dot.
        output = originalText.removeSuffix(".")
    }

    if (originalText.isNotEmpty() && originalText.last() == '.')
        output += "."
    // Replaces the formatted fraction of the last number with the typed one, so zeros the user
    // entered stay visible.
    if (originalText.isNotEmpty() && originalText.contains(".")) {
        var isAllTypedAfterDotDigits = true
        for(i in originalText.substringAfterLast(".")){
            if(!i.isDigit()) {
                isAllTypedAfterDotDigits = false
                break
            }
        }

        // Only applies when everything after the last dot is digits, i.e. the text ends in a
        // number with a fraction.
        if (isAllTypedAfterDotDigits) {
            var isEndingContainsNoNormalDigits = true

            if(originalText.substringAfterLast(".").isNotEmpty()) {
                for(char in originalText.substringAfterLast("."))
                    if(char != '0') {
                        isEndingContainsNoNormalDigits = false
                        break
                    }

                // All zeros: the formatter removed the fraction entirely, so it is appended, e.g.
                // "12.00" formats to "12" and becomes "12.00" again. Otherwise "1 234.5" becomes
                // "1 234" plus ".50".
                if (isEndingContainsNoNormalDigits)
                    output += "." + originalText.substringAfterLast(".")
                else
                    output = output.substringBeforeLast(".") + "." + originalText.substringAfterLast(".")
            }
            else
                output = output.substringBeforeLast(".") + "." + originalText.substringAfterLast(".")
        }
    }

    // Strips a suffix of a dot and exactly ten zeros, the same count as maximumFractionDigits.
    if (output.endsWith(".0000000000"))
        output = output.substringBeforeLast(".0000000000")

    textView.text = "$output"
}
