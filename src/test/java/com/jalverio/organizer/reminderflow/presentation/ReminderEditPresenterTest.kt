/*
 * Exercises the reminder edit presenter against an in-memory Room database, the real alarm
 * repository and Robolectric's alarm manager. The first test saves a reminder through the edit
 * presenter, reads it back through ReminderPresenter and checks the scheduled alarm. The second
 * feeds spoken text to the parser and checks the date and content shown. The third saves a daily
 * series and fires one reminder. The database runs queries inline and the presenters run on
 * Dispatchers.Unconfined, so each call's effects are visible on the next line.
 */
package com.jalverio.organizer.reminderflow.presentation

import android.app.AlarmManager
import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl
import com.jalverio.organizer.reminderflow.data.ReminderReceiver
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractorImpl
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel
import com.jalverio.organizer.reminderflow.domain.ReminderInteractorImpl
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.IntervalBefore
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.textprocessing.domain.RecognitionEvent
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import ru.terrakok.cicerone.Router

@RunWith(RobolectricTestRunner::class)
class ReminderEditPresenterTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * allowMainThreadQueries and the inline executors keep every query on the test thread, so the
     * DAO reads below see writes already done.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, OrganizerDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .setTransactionExecutor { it.run() }
        .build()
    /**
     * One interactor instance is shared by every presenter in a test, so reminders saved by one
     * are found by the next.
     */
    private val interactor = ReminderInteractorImpl(
        ReminderRepositoryImpl(db.reminderDao(), db.affairDao()),
        ReminderAlarmRepositoryImpl(ReminderAlarmManager(context)),
        object : AffairReminderChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {},
        object : RemindersChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {},
        object : CurrentReminderChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    )
    /**
     * Speech recognition that never emits, so spoken text reaches the presenter only through
     * processSpeechTest.
     */
    private val silentSpeech = object : SpeechRecognitionInteractor {
        override fun startSpeechRecognition() {}
        override fun stopSpeechRecognition() {}
        override fun observeRecognitionChannel() = emptyFlow<RecognitionEvent>()
        override fun observeErrors() = emptyFlow<Unit>()
    }

    private fun editPresenter(view: EditView) = ReminderEditPresenter(
        0L, 0L, 0L, null, Dispatchers.Unconfined, interactor, silentSpeech, FlowRouter(Router())
    ).also { it.attachView(view) }

    @After
    fun closeDb() = db.close()

    @Test
    fun reminderSavedThroughTheEditScreenIsReadBackWithItsAlarm() {
        val editView = EditView()
        val edit = editPresenter(editView)
        // Using tomorrow keeps the chosen time in the future whatever the test's clock.
        val day = LocalDate.now().plusDays(1)
        edit.setContent("Buy milk")
        edit.onDateSet(day)
        edit.onTimeSet(LocalTime.of(10, 30))
        // Choosing the interval before is the last step of the edit flow and saves the reminder,
        // which savedShown confirms.
        edit.onIntervalBeforeSelected(IntervalBefore.FIFTEEN_MINUTES, day, day, LinkedHashSet<DayOfWeek>())
        assertTrue(editView.savedShown)

        val stored = runBlocking { db.reminderDao().getReminders(true)!! }.single()
        // These are the expected epoch milliseconds at 10:30 in the system zone. The alarm below
        // is this value less the fifteen-minute interval, which is subtracted directly in
        // milliseconds.
        val time = day.atTime(10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        var shown: Pair<String, Long>? = null
        ReminderPresenter(stored.id, Dispatchers.Unconfined, FlowRouter(Router()), interactor,
            object : CurrentReminderChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
        ).attachView(object : ReminderView {
            override fun initReminder(content: String, selectedDateTime: Long) {
                shown = content to selectedDateTime
            }
            override fun showNetworkConnectionError() {}
            override fun showUnknownError() {}
        })
        assertEquals("Buy milk" to time, shown)

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(time - IntervalBefore.FIFTEEN_MINUTES, alarm.triggerAtTime)
        // The alarm's pending intent targets ReminderReceiver with the stored id under
        // reminder_id, the key the receiver test reads back.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(ReminderReceiver::class.java.name, fired.component!!.className)
        assertEquals(stored.id, fired.getLongExtra("reminder_id", 0))
    }

    @Test
    fun spokenDayWordsPickTheDate() {
        val editView = EditView()
        val edit = editPresenter(editView)
        edit.processSpeechTest("сегодня в 10:30 позвонить маме")
        assertEquals(LocalDate.now(), editView.date)
        edit.processSpeechTest("завтра в 10:30 позвонить маме")
        assertEquals(LocalDate.now().plusDays(1), editView.date)
        edit.processSpeechTest("послезавтра в 10:30 позвонить маме")
        assertEquals(LocalDate.now().plusDays(2), editView.date)
        // Yesterday's weekday lies six days ahead, and a date spoken after the time is still read.
        val weekdays = listOf("понедельник", "вторник", "среду", "четверг", "пятницу", "субботу", "воскресенье")
        // The index is dayOfWeek.value minus one, since value runs from 1 for Monday to 7 for
        // Sunday. Example: on a Wednesday, yesterday is Tuesday, value 2, index 1.
        edit.processSpeechTest("в ${weekdays[LocalDate.now().minusDays(1).dayOfWeek.value - 1]} в 10:30 позвонить маме")
        assertEquals(LocalDate.now().plusDays(6), editView.date)
        // Next year keeps the spoken date in the future.
        val next = LocalDate.now().year + 1
        edit.processSpeechTest("в 10:30 позвонить маме 12 октября $next")
        assertEquals(LocalDate.of(next, 10, 12), editView.date)
        // The command words go; a plain "на" in the text stays.
        edit.processSpeechTest("поставь напоминание на завтра купить хлеб на рынке")
        assertEquals("купить хлеб на рынке", editView.content.trim())
    }

    @Test
    fun aPeriodOverSeveralMonthsGetsAReminderForEachDayAndOneThatFiresIsDone() {
        val edit = editPresenter(EditView())
        // Starting late in January of next year, the 35 days run through all of February into
        // early March, so the series crosses two month ends, including February's.
        val start = LocalDate.of(LocalDate.now().year + 1, 1, 28)
        edit.setContent("Пробежка")
        edit.onTimeSet(LocalTime.of(7, 0))
        // All seven weekdays are selected, so start to start plus 34, inclusive, yields one
        // reminder per day: 35.
        edit.onIntervalBeforeSelected(IntervalBefore.FIFTEEN_MINUTES, start, start.plusDays(34), LinkedHashSet(DayOfWeek.values().toList()))
        val series = runBlocking { db.reminderDao().getReminders(true)!! }
        assertEquals(35, series.size)

        // The earliest reminder by date is the one fired.
        val first = series.minByOrNull { it.date }!!
        ReminderAlarmInteractorImpl(ReminderRepositoryImpl(db.reminderDao(), db.affairDao()),
            ReminderAlarmRepositoryImpl(ReminderAlarmManager(context)),
            object : RemindersChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
        ).processReminder(first.id)
        val fired = runBlocking { db.reminderDao().getReminder(first.id)!! }
        // Processing moves the fired reminder's date on by its repeatInterval and marks it
        // inactive.
        assertEquals(first.date + first.repeatInterval, fired.date)
        assertEquals(false, fired.isActive)
    }

    /**
     * Records only the saved message, the last date and the last content; every other callback
     * does nothing.
     */
    class EditView : ReminderEditView {
        var savedShown = false
        var date: LocalDate? = null
        var content = ""
        override fun showReminderSavedMessage() { savedShown = true }
        override fun showSelectedDate(selectedDate: LocalDate) { date = selectedDate }
        override fun showInitText() {}
        override fun showContent(content: String) { this.content = content }
        override fun showSelectedTime(selectedTime: LocalTime) {}
        override fun showRecognitionError() {}
        override fun showDatePickerDialog(initialDate: LocalDate) {}
        override fun showSelectTimeInFutureMessage(show: Boolean) {}
        override fun showSelectTimeMessage(show: Boolean) {}
        override fun showEnterTheContent(show: Boolean) {}
        override fun showTimePickerDialog(initialTime: LocalTime) {}
        override fun showNeedRepeatDialog() {}
        override fun showRepeatIntervalDialog() {}
        override fun showWeekDialog(time: Long) {}
        override fun showPeriodDialog(initialDate: LocalDate, selectedDays: LinkedHashSet<DayOfWeek>, repeatInterval: Int?) {}
        override fun showIntervalBeforeDialog(selectedTime: Long, startDay: LocalDate, endDay: LocalDate, selectedDays: LinkedHashSet<DayOfWeek>) {}
        override fun showFuncDialog2() {}
        override fun showSaveProgress(show: Boolean) {}
        override fun clear() {}
        override fun showEditText(flag: Boolean) {}
        override fun showRecord(show: Boolean) {}
        override fun showNetworkConnectionError() {}
        override fun showUnknownError() {}
    }
}
