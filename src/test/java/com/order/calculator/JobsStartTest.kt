/*
 * Checks the program's entry points: StartActivity's launch count, the module chooser's targets,
 * the intents FlowActivity routes to a flow fragment, and BootReceiver re-arming reminder alarms.
 * shownFlow builds FlowActivity from a captured intent, runs the looper, and reads the fragment in
 * R.id.container. It then destroys the activity, so each routed intent is checked on its own.
 * Tests that store data call ProgramStart.freshProcess first, so the reminder DAO comes from this
 * test's App; launch calls it too.
 */
package com.order.calculator

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment
import com.jalverio.organizer.authflow.ui.AuthFlowFragment
import com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment
import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment
import com.jalverio.organizer.mainflow.ui.MainFlowFragment
import com.jalverio.organizer.reminderflow.data.ReminderReceiver
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment
import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment
import com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment
import com.order.calculator.ProgramStart.app
import com.order.calculator.ProgramStart.idle
import com.order.calculator.ProgramStart.launch
import com.order.calculator.data.AppPreferences
import com.order.calculator.data.BootReceiver
import com.order.keepnote.StartKeepnoteActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C1, C7, C10, C11: the program's start, the module chooser, the intents it routes, the boot restore. */
@RunWith(RobolectricTestRunner::class)
class JobsStartTest {

    /** Opens FlowActivity from [intent], returns the flow fragment shown, and closes the activity again. */
    private fun shownFlow(intent: Intent): Fragment? {
        // setup creates, starts and resumes the activity, so fragments added during those steps
        // are in place.
        val controller = Robolectric.buildActivity(FlowActivity::class.java, intent).setup()
        idle()
        // The activity is torn down after reading, so the next intent starts from a new one.
        return controller.get().supportFragmentManager.findFragmentById(R.id.container)
            .also { controller.pause().stop().destroy() }
    }

    @Test
    fun c1_appStartsAndStartActivityShowsTheCalculatorAndCountsLaunches() {
        // App has registered its dependency providers before any activity starts.
        assertTrue(app.dependencies.isNotEmpty())
        val start = launch()
        assertTrue(start.findViewById<View>(R.id.result_text_view).isShown)
        assertTrue(start.findViewById<View>(R.id.expression_text_view).isShown)
        // Each launch increments the stored launch count: 1, then 2.
        assertEquals(1, AppPreferences(app).applicationLaunchesNumber)
        launch()
        assertEquals(2, AppPreferences(app).applicationLaunchesNumber)
    }

    @Test
    fun c7_moduleChooserOpensCalendarRemindersAffairsMainFlowAndKeepnote() {
        val start = launch()
        // The organizer image reveals the module chooser.
        start.findViewById<View>(R.id.organizer_iv).performClick()
        assertTrue(start.findViewById<View>(R.id.modules_chooser_container).isShown)
        mapOf(
            R.id.calendar_module_btn to CalendarFlowFragment::class.java,
            R.id.reminders_module_btn to RemindersFlowFragment::class.java,
            R.id.affairs_module_btn to AffairsFlowFragment::class.java,
            R.id.organizer_module_btn to MainFlowFragment::class.java
        ).forEach { (button, flow) ->
            start.findViewById<View>(button).performClick()
            // The chooser only records the started intent. shownFlow builds FlowActivity from it
            // to see which fragment appears.
            assertEquals(flow, shownFlow(shadowOf(start).nextStartedActivity)?.javaClass)
        }
        // Keepnote is started for a result, so its intent is read from
        // nextStartedActivityForResult and built separately.
        start.findViewById<View>(R.id.keepnote_module_btn).performClick()
        val keepnote = shadowOf(start).nextStartedActivityForResult.intent
        assertEquals(StartKeepnoteActivity::class.java.name, keepnote.component?.className)
        assertTrue(Robolectric.buildActivity(StartKeepnoteActivity::class.java, keepnote).setup().get().window.decorView.isShown)
    }

    @Test
    fun c10_intentsAndTheResetLinkReachTheirFlows() {
        ProgramStart.freshProcess()
        // A stored reminder gives the intent a real id, which insertReminder returns.
        val id = runBlocking { ProgramStart.reminderDao().insertReminder(Reminder(content = "Call", date = 0, intervalBefore = 0, isRepeated = false, repeatInterval = 0)) }
        // StartActivity hands this intent on to FlowActivity rather than showing the reminder
        // itself.
        val start = launch(Intent(Intent.ACTION_MAIN).putExtra("type", "reminder").putExtra("reminder_id", id))
        val handed = shadowOf(start).nextStartedActivity
        assertEquals(FlowActivity::class.java.name, handed.component?.className)
        assertEquals(ReminderFlowFragment::class.java, shownFlow(handed)?.javaClass)
        fun flowOf(vararg extras: Pair<String, String>) =
            Intent(app, FlowActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }
        // The extras pick the flow: a TASK category with a type, a MSG category with a chat id, or
        // a VIEW intent carrying a reset link.
        mapOf(
            flowOf("category" to "TASK", "type" to "NEW_INBOX_TASK", "id" to "7") to InboxTaskFlowFragment::class.java,
            flowOf("category" to "TASK", "type" to "CHAT_INBOX_TASK", "chat" to "3", "task" to "7") to ChatFlowFragment::class.java,
            flowOf("category" to "MSG", "chat" to "4") to ChatFlowFragment::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/pwd/res/code/c0de"), app, FlowActivity::class.java)
                to AuthFlowFragment::class.java
        ).forEach { (intent, flow) -> assertEquals(flow, shownFlow(intent)?.javaClass) }
    }

    @Test
    fun c11_bootRestoresTheActiveRemindersAlarms() {
        ProgramStart.freshProcess()
        // BootReceiver's restore needs WorkManager set up, here with work running on the calling
        // thread.
        ProgramStart.workManager()
        val dao = ProgramStart.reminderDao()
        // One hour ahead, so every alarm time is still in the future.
        val date = System.currentTimeMillis() + 3_600_000
        runBlocking {
            // An active reminder with a 60 000 ms lead, and below it an inactive one for the same
            // time.
            dao.insertReminder(Reminder(content = "Call", date = date, intervalBefore = 60_000, isRepeated = false, repeatInterval = 0))
            dao.insertReminder(Reminder(content = "Done", date = date, intervalBefore = 0, isActive = false, isRepeated = false, repeatInterval = 0))
        }
        // onReceive is called directly with the boot action.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Only alarms whose PendingIntent targets ReminderReceiver count.
        fun reminderAlarms() = alarms.scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == ReminderReceiver::class.java.name }
        // Polls up to 100 times, about 5 s, since the restore finishes asynchronously.
        for (i in 0 until 100) {
            idle()
            if (reminderAlarms().isNotEmpty()) break
            Thread.sleep(50)
        }
        val times = reminderAlarms().map { it.triggerAtMs }
        // The active reminder fires at date minus its 60 000 ms lead. No alarm at date itself
        // shows the inactive reminder was skipped.
        assertTrue("$times", date - 60_000 in times && date !in times)
    }
}
