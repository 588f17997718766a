/*
 * Drives the calendar screen by loading every reminder with its optional affair, grouping them by
 * day for the shown month, and sending the day-event markers and the selected day's reminders to
 * the view. Shared state is the loaded list, the month's day map, and the last chosen month and
 * date. A full reload rebuilds the month before the day view, because the day view reads the month
 * map. Any emission on the reminder or affair change channels triggers that reload.
 */
package com.jalverio.organizer.calendarflow.presentation

import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.calendarflow.domain.CalendarInteractor
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.database.model.ReminderWithOptionalAffair
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.terrakok.cicerone.Router

@PerFlow
@InjectViewState
class CalendarPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val router: Router,
    private val calendarInteractor: CalendarInteractor,
    private val monthRemindersGenerator: MonthRemindersGenerator,
    private val dayEventsSetGenerator: DayEventsSetGenerator,
    private val screens: CalendarFlowReachableScreens,
    remindersChangesChannel: RemindersChangesChannel,
    affairsChangesChannel: AffairsChangesChannel
) : BasePresenter<CalendarView>(foregroundContext) {

    /**
     * Holds the latest month-change coroutine so that a new month switch can cancel one still
     * running.
     */
    private var changeMonthJob: Job? = null
    private var reminderWithOptionalAffairList = emptyList<ReminderWithOptionalAffair>()
    /**
     * Filled by changeMonth for lastSelectedMonth only, so a selected date with no key here shows
     * an empty list.
     */
    private var monthReminders = emptyMap<LocalDate, List<Reminder>>()
    private val remindersChangesReceiveChannel = remindersChangesChannel.openSubscription().connect()
    private val affairsChangesReceiveChannel = affairsChangesChannel.openSubscription().connect()
    private var lastSelectedMonth = LocalDate.now().toYearMonth()
    private var lastSelectedDate = LocalDate.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            // Loads the data before selecting the date, so the first selection already has
            // reminders to show.
            updateReminders()
            viewState.selectDate(lastSelectedDate)
        }
        listenRemindersChanges()
        listenAffairsChanges()
    }

    private suspend fun updateReminders() {
        reminderWithOptionalAffairList = calendarInteractor.getReminderWithOptionalAffairList()
        // changeMonth must run first, since changeDay reads the monthReminders it rebuilds.
        changeMonth()
        changeDay()
    }

    private fun listenRemindersChanges() = launch {
        // The received values are ignored, and each emission causes a full reload from the
        // interactor.
        for (ignored in remindersChangesReceiveChannel) {
            updateReminders()
        }
    }

    private fun listenAffairsChanges() = launch {
        for (ignored in affairsChangesReceiveChannel) {
            updateReminders()
        }
    }

    fun onMonthChanged(date: LocalDate) {
        lastSelectedMonth = date.toYearMonth()
        // Cancelling the earlier job keeps it from writing monthReminders and markers after a
        // newer month was chosen.
        changeMonthJob?.cancel()
        changeMonthJob = launch { changeMonth() }
    }

    private suspend fun changeMonth() {
        monthReminders =
            monthRemindersGenerator.generate(reminderWithOptionalAffairList, lastSelectedMonth)
        val monthDayEventsSet = dayEventsSetGenerator.generate(monthReminders)
        viewState.showDayEventsSet(monthDayEventsSet)
    }

    fun onDateSelected(selectedDate: LocalDate) {
        lastSelectedDate = selectedDate
        changeDay()
    }

    private fun changeDay() {
        viewState.showSelectedDate(lastSelectedDate)
        // Sorted by dateTime, so reminders at 18:00 and 09:00 are shown as 09:00 and then 18:00.
        val reminders = monthReminders[lastSelectedDate].orEmpty().sortedBy { it.dateTime }
        viewState.showReminders(reminders)
    }

    fun onNewReminderClick(date: LocalDate) {
        val isoDate = DateTimeFormatter.ISO_LOCAL_DATE.format(date)
        // Passes id 0L together with the date formatted as yyyy-MM-dd.
        router.navigateTo(screens.reminderFlow(0L, isoDate))
    }

    fun onReminderClick(reminderId: Long) {
        router.navigateTo(screens.reminderFlow(reminderId))
    }

    fun onAffairClick(affairId: Long) {
        router.navigateTo(screens.affairFlow(affairId))
    }

    fun onSelectDateClick() {
        viewState.showDateSelectDialog(lastSelectedDate)
    }

    override fun onBackPressed() {
        router.exit()
    }
}
