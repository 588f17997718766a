package com.order.calculator.view

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.order.calculator.FlowActivity
import com.order.calculator.R
import com.order.calculator.data.AppPreferences
import com.order.calculator.model.ThemeType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalculatorActivityLTest {

    /** The calculator screen as StartActivity gets it. */
    class TestCalculatorActivity : CalculatorActivityL()

    private fun launch() = Robolectric.buildActivity(TestCalculatorActivity::class.java).setup()

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun Activity.press(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick(); idle() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun calculatesThroughTheButtons() {
        val activity = launch().get()
        activity.press(R.id.numberOneButton, R.id.numberTwoButton, R.id.numberThreeButton, R.id.numberFourButton,
            R.id.opMultiplicationButton, R.id.numberTwoButton)
        assertEquals("1 234*2", activity.text(R.id.expression_text_view))
        assertEquals("2 468", activity.text(R.id.result_text_view))
        activity.press(R.id.equal_button)
        assertEquals("2 468", activity.text(R.id.expression_text_view))
        assertEquals("", activity.text(R.id.result_text_view))
        // long press on clear empties the expression through the reveal
        activity.findViewById<View>(R.id.clear_button).performLongClick()
        idle()
        assertEquals("", activity.text(R.id.expression_text_view))
    }

    @Test
    @Config(qualifiers = "land")
    fun calculatesInLandscape() {
        val activity = launch().get()
        activity.press(R.id.opSqrtButton, R.id.numberNineButton, R.id.opBracketsButton, R.id.opAdditionButton,
            R.id.numberOneButton, R.id.equal_button)
        assertEquals("4", activity.text(R.id.expression_text_view))
    }

    @Test
    fun historyIsKeptInPreferencesAndReused() {
        val first = launch()
        first.get().press(R.id.numberTwoButton, R.id.opAdditionButton, R.id.numberThreeButton, R.id.equal_button)
        assertEquals(arrayListOf("2+3=5"), AppPreferences(first.get()).history)
        first.pause().stop().destroy()

        val activity = launch().get()
        activity.press(R.id.history_iv)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.history_container).visibility)
        val row = activity.findViewById<RecyclerView>(R.id.history_list_view).getChildAt(0)
        assertEquals("2+3=5", (row as TextView).text.toString())
        row.performClick()
        idle()
        assertEquals("2+3", activity.text(R.id.expression_text_view))
        assertEquals("5", activity.text(R.id.result_text_view))
    }

    @Test
    fun themeChoiceIsKeptAndAppliedAfterRestart() {
        val first = launch()
        val activity = first.get()
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.theme_black, 0)
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(TestCalculatorActivity::class.java.name, restart.component!!.className)
        assertEquals(ThemeType.BLACK, AppPreferences(activity).themeType)
        first.pause().stop().destroy()

        val restarted = Robolectric.buildActivity(TestCalculatorActivity::class.java, restart).setup().get()
        assertEquals(Color.WHITE, (restarted.findViewById<View>(R.id.guideline7).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#3c3c3c"), restarted.findViewById<TextView>(R.id.expression_text_view).currentTextColor)
        val menu = restarted.findViewById<NavigationView>(R.id.navigation_view).menu
        assertTrue(menu.findItem(R.id.theme_black).isChecked)
    }

    @Test
    fun moduleChooserOpensTheOrganizerUnpaid() {
        val activity = launch().get()
        // the billing stand-in sells nothing: no premium, the banner stays
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_premium_link, 0)
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adView).visibility)
        activity.press(R.id.organizer_iv)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.modules_chooser_container).visibility)
        activity.press(R.id.calendar_module_btn)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FlowActivity::class.java.name, started.component!!.className)
        assertEquals("calendar", started.getStringExtra("flow"))
        assertEquals(false, started.getBooleanExtra("is_premium", true))
        activity.press(R.id.back_btn_container)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.modules_chooser_container).visibility)
    }
}
