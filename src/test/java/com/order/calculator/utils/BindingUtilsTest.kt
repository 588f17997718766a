/*
 * Checks bindTextWithNumbers through a real TextView. The integer part of each number, wherever it
 * sits in an expression, is split into groups of three with spaces. Trailing points, fraction
 * zeros and text that is not a number stay as typed.
 */
package com.order.calculator.utils

import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingUtilsTest {

    /**
     * Binds the text into a fresh TextView and returns what the view ends up showing.
     */
    private fun shown(text: String): String {
        val view = TextView(RuntimeEnvironment.getApplication())
        bindTextWithNumbers(view, text)
        return view.text.toString()
    }

    @Test
    fun groupsThousandsOfEachNumber() {
        assertEquals("1 234 567.5", shown("1234567.5"))
        assertEquals("1 000+10 000", shown("1000+10000"))
        assertEquals("10 000+1 000", shown("10000+1000"))
        assertEquals("sin(1 000)*2", shown("sin(1000)*2"))
    }

    @Test
    fun keepsWhatIsBeingTyped() {
        assertEquals("1 234.", shown("1234."))
        assertEquals("1 234.50", shown("1234.50"))
        assertEquals("2+0.00", shown("2+0.00"))
        assertEquals("Error", shown("Error"))
    }
}
