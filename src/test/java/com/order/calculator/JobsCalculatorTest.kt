/*
 * Drives StartActivity's calculator screen through its views under Robolectric. Each test starts
 * it with ProgramStart.launch, clicks keys and drawer items, then checks displayed texts, stored
 * preferences, database rows, started intents and system shadows. idle runs the main looper in ten
 * 200 ms steps so delayed posts finish after each click. waitFor instead polls for work that
 * completes off the main thread, such as the theme download from the stub server. Every launch
 * clears and re-injects the component injectors, while the test's App and its preferences stay the
 * same across the activities one test creates.
 */
package com.order.calculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.order.calculator.ProgramStart.app
import com.order.calculator.ProgramStart.launch
import com.order.calculator.data.AppDatabase
import com.order.calculator.data.AppPreferences
import com.order.calculator.model.ThemeType
import com.order.calculator.network.ThemesResponse
import com.order.calculator.view.ThemePickerActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** C2-C6, C8, C9: the calculator screen, as the launcher StartActivity shows it with the manifest's App. */
@RunWith(RobolectricTestRunner::class)
class JobsCalculatorTest {

    /**
     * Ten steps of 200 ms advance the looper clock 2 seconds in all, running what is due after
     * each step.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * Idles after every click, so later keys see the effects of earlier ones.
     */
    private fun Activity.press(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick(); idle() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.drawer(id: Int) {
        // performIdentifierAction runs the drawer item's handler directly, without opening the
        // drawer.
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly.
     */
    private fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 200 rounds, each idling 50 ms of looper time and sleeping 50 ms of real time,
        // which is about 10 s before failing with the description.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    @Test
    fun c2_calculatesWithTheKeysAndTheEngineeringPanel() {
        val start = launch()
        start.press(R.id.numberOneButton, R.id.numberTwoButton, R.id.numberThreeButton, R.id.numberFourButton,
            R.id.opMultiplicationButton, R.id.numberTwoButton)
        // The expression groups thousands with a space. The result is computed live before equals:
        // 1234*2 shows 2 468.
        assertEquals("1 234*2", start.text(R.id.expression_text_view))
        assertEquals("2 468", start.text(R.id.result_text_view))
        start.press(R.id.equal_button)
        // After equals, the result becomes the new expression.
        assertEquals("2 468", start.text(R.id.expression_text_view))
        start.press(R.id.ingeneer_image)
        // The engineering image reveals the panel of extra operators.
        assertTrue(start.findViewById<View>(R.id.extra_operators_container).isShown)
        // long press on clear empties the expression through the reveal
        start.findViewById<View>(R.id.clear_button).performLongClick()
        idle()
        assertEquals("", start.text(R.id.expression_text_view))

        // New qualifiers affect only activities created afterwards, so the next launch inflates
        // the landscape layout.
        RuntimeEnvironment.setQualifiers("+land")
        val land = launch()
        assertEquals(null, land.findViewById<View>(R.id.ingeneer_image)) // the landscape layout, all keys shown
        land.press(R.id.opSqrtButton, R.id.numberNineButton, R.id.opBracketsButton, R.id.opAdditionButton,
            R.id.numberOneButton, R.id.equal_button)
        // Square root, 9, brackets, plus, 1 evaluates to 4, that is 3 plus 1.
        assertEquals("4", land.text(R.id.expression_text_view))
    }

    @Test
    fun c3_historyIsKeptReusedSharedAndCleared() {
        launch().press(R.id.numberTwoButton, R.id.opAdditionButton, R.id.numberThreeButton, R.id.equal_button)
        // A finished calculation is stored in history as expression=result.
        assertEquals(arrayListOf("2+3=5"), AppPreferences(app).history)

        val start = launch()
        start.press(R.id.history_iv)
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.history_container).visibility)
        // Rows are TextViews, and the first holds the only entry.
        val row = start.findViewById<RecyclerView>(R.id.history_list_view).getChildAt(0)
        assertEquals("2+3=5", (row as TextView).text.toString())
        // Clicking a history row splits the entry back into expression and result.
        row.performClick()
        idle()
        assertEquals("2+3", start.text(R.id.expression_text_view))
        assertEquals("5", start.text(R.id.result_text_view))
        start.press(R.id.share_image)
        // The shared text is the entry followed by a newline.
        assertEquals("2+3=5\n", shadowOf(start).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        start.press(R.id.clear_history_button)
        // Blank entries are ignored, so the check only needs no non-empty entry to remain.
        assertEquals(listOf<String>(), AppPreferences(app).history.filter { it.isNotEmpty() })
        assertEquals(View.GONE, start.findViewById<View>(R.id.history_container).visibility)
    }

    @Test
    fun c4_vibrationIsSwitchedInTheDrawer() {
        val start = launch()
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        start.press(R.id.numberOneButton)
        // Vibration is off by default, so a key press does not vibrate.
        assertFalse(vibrator.isVibrating)
        val switch = start.findViewById<NavigationView>(R.id.navigation_view).menu
            .findItem(R.id.menu_vibration_switch).actionView as SwitchCompat
        // Setting the switch stores the preference through its listener.
        switch.isChecked = true
        assertTrue(AppPreferences(app).isVibration)
        start.findViewById<View>(R.id.numberTwoButton).performClick()
        // Once enabled, the next key press vibrates for 50 ms.
        assertEquals(50, vibrator.milliseconds)
    }

    @Test
    fun c5_builtInThemeIsKeptAndTheScreenRestartsInIt() {
        val start = launch()
        start.drawer(R.id.theme_black)
        // Choosing a built-in theme stores it and finishes the activity, which starts
        // StartActivity again.
        assertTrue(start.isFinishing)
        val restart = shadowOf(start).nextStartedActivity
        assertEquals(StartActivity::class.java.name, restart.component!!.className)
        assertEquals(ThemeType.BLACK, AppPreferences(app).themeType)

        // Robolectric only records started activities, so the restart intent is built into a new
        // activity to see the theme applied on creation.
        val restarted = Robolectric.buildActivity(StartActivity::class.java, restart).setup().get()
        assertEquals(Color.WHITE, (restarted.findViewById<View>(R.id.guideline7).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#3c3c3c"), restarted.findViewById<TextView>(R.id.expression_text_view).currentTextColor)
        // The drawer marks the stored theme as checked.
        assertTrue(restarted.findViewById<NavigationView>(R.id.navigation_view).menu.findItem(R.id.theme_black).isChecked)
    }

    /**
     * Counts rows of saved_themes straight through the Room open helper, independent of the app's
     * own queries.
     */
    private fun savedCount() = AppDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT * FROM saved_themes").use { it.count }

    @Test
    fun c6_customThemeIsDownloadedAppliedAndDeleted() {
        val start = launch()
        // The palette image opens ThemePickerActivity. The picker is built from the captured
        // intent, since Robolectric does not start it.
        start.press(R.id.palitra_iv)
        val pickerIntent = shadowOf(start).nextStartedActivity
        assertEquals(ThemePickerActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(ThemePickerActivity::class.java, pickerIntent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        fun themes() = (0 until list.childCount).map { list.getChildAt(it) }
        // The stub server offers two themes. The list fills once its response arrives off the main
        // thread.
        waitFor("the server's themes") { list.childCount == 2 }
        // Each row's tag is its ThemesResponse, and the ocean theme is picked by its userView.
        themes().first { (it.tag as ThemesResponse).userView == "ocean.png" }.findViewById<View>(R.id.imageBackground).performClick()
        // The picker finishes once the download and save are done.
        waitFor("the download") { picker.isFinishing }

        val dir = File(app.filesDir, "ocean")
        // The saved image must match the stub server's file byte for byte, under the theme's
        // folder in filesDir.
        assertArrayEquals(File("stubs/themes/images/ocean_number.png").readBytes(), File(dir, "numberButtonBackground.png").readBytes())
        assertEquals(1, savedCount())
        // The custom theme becomes current as OTHER, with image Uris pointing into that folder.
        assertEquals(ThemeType.OTHER, AppPreferences(app).themeType)
        assertEquals(Uri.fromFile(File(dir, "numberButtonBackground.png")), AppPreferences(app).customTheme.numberButtonBackground)
        val display = launch().findViewById<View>(R.id.guideline7).background as ColorDrawable
        assertEquals(Color.parseColor("#0D2A3F"), display.color)

        // the saved copy takes the place of the server's ocean theme, and can be deleted
        val list2 = Robolectric.buildActivity(ThemePickerActivity::class.java, pickerIntent).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // A saved theme is told apart by a slash in its userView, while the server's entries hold
        // bare names such as ocean.png.
        fun saved() = (0 until list2.childCount).map { list2.getChildAt(it) }.firstOrNull { (it.tag as ThemesResponse).userView.contains("/") }
        waitFor("the saved theme beside the other") { list2.childCount == 2 && saved() != null }
        saved()!!.findViewById<View>(R.id.deleteButton).performClick()
        // Deleting removes both the database row and the theme's folder. The current theme then
        // falls back to DARK.
        waitFor("the deletion") { savedCount() == 0 && !dir.exists() }
        assertEquals(ThemeType.DARK, AppPreferences(app).themeType)
    }

    @Test
    fun c8_rateDialogAfter14StartsShareAndFeedbackLinks() {
        // With 13 stored starts, this launch makes the 14th, at which the rate dialog shows.
        AppPreferences(app).numberOfStarts = 13
        val start = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)
        // The listener is called directly with 5 stars from the user. A top rating opens the store
        // page and marks the app rated.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)
        assertEquals("market://details?id=${app.packageName}", shadowOf(start).nextStartedActivity.dataString)
        assertTrue(AppPreferences(app).isRated)

        start.drawer(R.id.menu_share_link)
        // Share sends the app's link string resource.
        assertEquals(app.getString(R.string.link), shadowOf(start).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        start.drawer(R.id.menu_feedback_link)
        // Feedback opens the store page for the fixed package name.
        assertEquals("market://details?id=com.order.calculator", shadowOf(start).nextStartedActivity.dataString)
    }

    @Test
    fun c9_premiumPurchaseReportsUnpaidAndAdsStay() {
        val start = launch()
        start.drawer(R.id.menu_premium_link)
        // The purchase attempt shows a message, found by searching the window's views for its
        // text.
        assertTrue(start.window.decorView.shows("Premium is not available"))
        // Without premium, the banner stays on the main screen and on the chooser.
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.adView).visibility)
        start.press(R.id.organizer_iv)
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.adView_chooser).visibility)
        start.press(R.id.calendar_module_btn)
        val organizer = shadowOf(start).nextStartedActivity
        // The default is true, so false proves the extra is set to false.
        assertFalse(organizer.getBooleanExtra("is_premium", true))
        // unpaid, the organizer asks for its interstitial ad
        assertNotNull(ProgramStart.flow(organizer).ad!!.adListener)
    }
}
