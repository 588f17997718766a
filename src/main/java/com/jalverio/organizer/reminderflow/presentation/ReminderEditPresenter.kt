/*
 * Presenter for a reminder edit screen that edits one reminder or builds a batch of reminders. It
 * keeps the screen's editing state in a single ReminderViewModel and sends results to the view
 * through viewState. On first attach it loads the reminder by id, or presets a new one from the
 * selected date and affair title. While attached it collects speech-recognition streams, and
 * stopping recognition parses Russian date and time phrases out of the content. Save goes through
 * a chain of dialogs: need-repeat, interval-before, week and period. These end in saveReminder for
 * a single reminder or saveReminders for a generated list.
 */
package com.jalverio.organizer.reminderflow.presentation

import android.util.Log
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.reminderflow.di.flow.Ids
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor
import com.jalverio.organizer.reminderflow.ui.dialogFragments.ChoiceFunc
import com.jalverio.organizer.reminders.domain.EmptyReminder
import com.jalverio.organizer.reminders.domain.FilledReminder
import com.jalverio.organizer.reminders.domain.isTimeSelectedInFuture
import com.jalverio.organizer.textprocessing.domain.RecognitionEvent
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import moxy.InjectViewState
import org.threeten.bp.DateTimeException
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneId
import javax.inject.Inject

@PerFragment
@InjectViewState
class ReminderEditPresenter @Inject constructor(
        @Ids.ReminderId private val reminderId: Long,
        @Ids.AffairId private val affairId: Long,
        @Ids.AffairReminderId private val affairReminderId: Long,
        private val selectedDate: LocalDate?,
        foregroundContext: CoroutineContext,
        private val reminderInteractor: ReminderInteractor,
        private val speechRecognitionInteractor: SpeechRecognitionInteractor,
        private val flowRouter: FlowRouter
) : BasePresenter<ReminderEditView>(foregroundContext) {

    /**
     * 1 means idle and 0 means listening: onListenClick toggles between them, showRecord is true
     * only at 0, and onClearClick and detachView check this value.
     */
    private var listenButtonState: Int = 1
    /**
     * The single source of editing state; every handler reads or writes it, and parsing, dialogs
     * and save all depend on what earlier calls left here.
     */
    private val viewModel = ReminderViewModel()
    /**
     * Started in attachView and cancelled in detachView, so each attach gets its own collector and
     * none outlive the view.
     */
    private var recognitionErrorsJob: Job? = null
    private var recognitionJob: Job? = null

    /**
     * Only stores the text; nothing is shown or parsed until onStopListen, processSpeechTest or
     * onSaveClick uses it.
     */
    fun setContent(content: String){
        viewModel.content = content
    }

    /**
     * A reminder that is neither EmptyReminder nor a FilledReminder leaves the screen untouched.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            val reminder = reminderInteractor.getReminder(reminderId)
            if (reminder == EmptyReminder) {
                initSelectedDate()
                initContentFromAffairTitle()
            } else if (reminder is FilledReminder) {
                viewModel.init(reminder)
                viewState.showContent(viewModel.content)
                viewState.showSelectedDate(viewModel.selectedDate)
                viewState.showSelectedTime(viewModel.selectedTime)
            }
        }
    }

    override fun attachView(view: ReminderEditView) {
        super.attachView(view)

        // Each error shows a message and runs onStopListen, which also parses whatever content is
        // present.
        recognitionErrorsJob = launch {
            speechRecognitionInteractor.observeErrors().collect {
                viewState.showRecognitionError()
                onStopListen()
            }
        }
        // Only EndOfSpeech events end listening; all other recognition events are dropped by the
        // filter.
        recognitionJob = launch {
            speechRecognitionInteractor.observeRecognitionChannel()
                    .filter { it == RecognitionEvent.EndOfSpeech }
                    .collect { onStopListen() }
        }
    }

    /**
     * Dates before today are ignored; an accepted date also marks the time as chosen, at midnight.
     */
    private fun initSelectedDate() {
        if (selectedDate != null
                && selectedDate >= LocalDate.now()) {
            viewModel.selectedDate = selectedDate
            viewModel.selectedTime = LocalTime.MIDNIGHT
            viewModel.timeSelected = true
            viewState.showSelectedDate(viewModel.selectedDate)
            viewState.showSelectedTime(viewModel.selectedTime)
        }
    }

    private suspend fun initContentFromAffairTitle() {
        // An affairId of 0 is treated as no affair, so the content stays empty.
        if (affairId != 0L) {
            viewModel.content = reminderInteractor.getAffairTitle(affairId)
            viewState.showContent(viewModel.content)
        }
    }

    fun onListenClick() {
        if (listenButtonState == 1) {
            onStartListen()
        } else {
            onStopListen()
        }
    }

    private fun changeButtonState(state: Int) {
        listenButtonState = state
        viewState.showRecord(state == 0)
    }

    private fun onStartListen() {
        changeButtonState(0)
        speechRecognitionInteractor.startSpeechRecognition()
    }

    /**
     * State flips first, so showRecord(false) is sent before recognition stops and the content is
     * parsed.
     */
    private fun onStopListen() {
        changeButtonState(1)
        speechRecognitionInteractor.stopSpeechRecognition()
        parseContent()

    }

    /**
     * Runs the same parsing as the end of speech, without starting recognition.
     */
    fun processSpeechTest(content: String){
        viewModel.content = content
        parseContent()
    }

    /**
     * All regex searches run on the raw viewModel.content, and processTime runs before
     * processDate's body. For example, "поставь напоминание на завтра в 10:30 вечера" sets 22:30,
     * then tomorrow, and leaves roughly only whitespace to show. The cleaned text is only shown;
     * viewModel.content keeps the raw text.
     */
    private fun parseContent(){
        val resultContent = processDate(
                dateNextDayRegex.find(viewModel.content)?.value?.split("е"),
                dateRegex.findAll(viewModel.content).map { it.value.split(" ") }.firstOrNull { it.size > 1 && monthsList.containsKey(it[1]) },
                weekRegex.find(viewModel.content)?.value?.split(" "),
                processTime(
                        timeRegex.find(viewModel.content)?.value?.split(":", " "),
                        wordRegex.replace(viewModel.content, "")
                )
        )
        viewState.showContent(resultContent)

    }

    /**
     * Steps run in a fixed order: weekday, then explicit date, then сегодня/завтра/послезавтра. An
     * explicit date replaces the weekday result outright. selectedDate is always overwritten, so
     * text with no date phrase resets it to today.
     */
    private fun processDate(dataNextDayRes: List<String>?, dateRes: List<String>?, weekRes: List<String>?, currentContent: String): String {
        var date = LocalDate.now()
        var content = currentContent
        //processing Week day{
        if (weekRes != null && weekRes.isNotEmpty()) {
            // The key is the last word of the match, so "следующую среду" looks up "среду".
            val week = weekList[weekRes.last()]
            val i: Int
            if (weekRes.size > 1)
                // With a "следующ.." prefix the match has two words, so the offset moves into the
                // next week. For example, on a Wednesday (3), "следующий понедельник" gives 1 + (7
                // - 3) = 5 days. A bare weekday uses the difference wrapped into the coming week, so
                // "пятницу" on a Wednesday gives 5 - 3 = 2.
                i = week!!.value + (7 - date.dayOfWeek.value)
            else
                i = (week!!.value - date.dayOfWeek.value + 7) % 7
            val date1 = date.plusDays(i.toLong())
            // Also strips an optional leading "в ", so "в пятницу" leaves no stray preposition.
            content = weekInjectRes.replace(content, "")
            date = date1
        }
        //} week day processing
        //examples: 12 октября, 12 октября 2020
        //processing date text{
        if (dateRes != null && dateRes.isNotEmpty() && monthsList.containsKey(dateRes[1])) {
            // dateRegex guarantees one or two leading digits here, so toInt cannot fail on this
            // piece.
            val day = dateRes.first().toInt()
            if (day in 1..31) {
                val year: Int
                if (dateRes.size == 3) {
                    // A four-digit year counts only from the current year up to 100 years ahead;
                    // any other year falls back to the current one.
                    year = if (LocalDate.now().year <= dateRes.last().toInt()
                            && LocalDate.now().year + 100 >= dateRes.last().toInt())
                        dateRes.last().toInt()
                    else
                        LocalDate.now().year
                } else {
                    year = LocalDate.now().year
                }
                try {
                    // Impossible combinations such as 31 февраля throw here. The date then keeps
                    // its earlier value and the date text stays in content.
                    date = LocalDate.of(year, monthsList[dateRes[1]]!!, dateRes.first().toInt())
                    // Removes every dateRegex match left in the text, not only the one with a
                    // month name.
                    content = dateRegex.replace(content, "")
                } catch (e: DateTimeException) {
                    e.printStackTrace()
                }
            }
        }
        //}date text processing

        //processing date(сегодня/завтра/послезавтра){
        if (dataNextDayRes != null && dataNextDayRes.isNotEmpty()) {
            // "сегодня" adds nothing. Otherwise the piece count after splitting on "е" picks the
            // offset. "завтра" has no "е", giving one piece and +1 day; "послезавтра" has one,
            // giving two pieces and +2 days. This offset is added to whatever date the weekday or
            // explicit-date steps produced.
            date = if (dataNextDayRes.joinToString("е").equals("сегодня", ignoreCase = true)) {
                date
            } else if (dataNextDayRes.size == 1) {
                date.plusDays(1)
            } else {
                date.plusDays(2)
            }
            content = dateNextDayRegex.replace(content, "")
        }
        //}date(сегодня/завтра/послезавтра)
        viewModel.selectedDate = date
        viewState.showSelectedDate(viewModel.selectedDate)
        return content
    }

    /**
     * Defaults to one minute from now when no time is found, and always marks the time as chosen.
     * For example, "7:15 утра" splits into 7, 15, утра and gives 07:15; "7:15 вечера" gives 19:15;
     * bare "7:15" gives 07:15.
     */
    private fun processTime(timeRes: List<String>?, currentContent: String): String {
        var time = LocalTime.now().plusMinutes(1)
        var content = currentContent
        if (timeRes != null && timeRes.isNotEmpty()) {
            // Each split piece is searched for a morning or evening word; evening is checked
            // first, so it wins if both appear.
            val resMorning = timeRes.mapNotNull {
                timeMorningRegex.find(it)?.value
            }
            val resEvening = timeRes.mapNotNull {
                timeEveningRegex.find(it)?.value
            }
            if (resEvening.isNotEmpty()) {
                time = LocalTime.of(timeRes.first().toInt() + 12, timeRes[1].toInt())
                content = timeEveningRegex.replace(content, "")
            } else if (resMorning.isNotEmpty()) {
                time = LocalTime.of(timeRes.first().toInt(), timeRes[1].toInt())
                content = timeMorningRegex.replace(content, "")
            } else
                time = LocalTime.of(timeRes.first().toInt(), timeRes[1].toInt())
            // Replaces the time, with any "в" before it, by a single space so the neighbouring
            // words stay apart.
            content = timeInjectRegex.replace(content, " ")
        }
        viewModel.selectedTime = time
        viewModel.timeSelected = true
        viewState.showSelectedTime(viewModel.selectedTime)
        return content
    }

    private fun hideWarningMessages() {
        viewState.showSelectTimeMessage(false)
        viewState.showSelectTimeInFutureMessage(false)
        viewState.showEnterTheContent(false)
    }

    /**
     * Picking a date always opens the time picker next, so date and time are chosen as a pair.
     */
    fun onDateSet(date: LocalDate) {
        viewModel.selectedDate = date
        viewState.showSelectedDate(viewModel.selectedDate)
        viewState.showTimePickerDialog(viewModel.selectedTime)
        viewState.showSelectTimeInFutureMessage(false)
    }

    fun showInitDate()
    {
        viewState.showInitText()
    }

    fun onTimeSet(time: LocalTime) {
        viewModel.selectedTime = time
        viewModel.timeSelected = true
        // The future check uses the timestamp the view model builds, so the message shows only
        // when date plus time are not in the future.
        val timeInFuture = viewModel.getTimeStamp().isTimeSelectedInFuture()
        viewState.showSelectedTime(viewModel.selectedTime)
        if (timeInFuture) {
            viewState.showSelectTimeInFutureMessage(false)
        } else {
            viewState.showSelectTimeInFutureMessage(true)
        }
    }

    /**
     * FOR_EVENT opens the interval-before dialog with today as both ends and no weekdays; flags
     * other than FOR_EVENT and REPEAT do nothing.
     */
    fun onChoiceClick(flag: ChoiceFunc) {
        when (flag) {
            ChoiceFunc.FOR_EVENT -> viewState.showIntervalBeforeDialog(viewModel.getTimeStamp(),LocalDate.now(),LocalDate.now(), linkedSetOf<DayOfWeek>())
            ChoiceFunc.REPEAT -> viewState.showFuncDialog2()
            else -> Unit
        }
    }

    fun onChoiceClick2(flag: ChoiceFunc) {
        when (flag) {
            ChoiceFunc.REPEAT_HOW->viewState.showRepeatIntervalDialog()
            ChoiceFunc.WEEK -> viewState.showWeekDialog(viewModel.getTimeStamp())
            else -> Unit
        }
    }

    /**
     * Marks the reminder as not repeated; onPeriodSelected later uses this flag to choose between
     * asking for the interval and generating repeats.
     */
    fun onNeedRepeatNoClick() {
        viewModel.repeated = false
        viewState.showIntervalBeforeDialog(viewModel.getTimeStamp(),LocalDate.now(),LocalDate.now(), linkedSetOf<DayOfWeek>())
    }

    /**
     * The code stored here drives the stepping in onPeriodSelected: 0 hourly, 1 daily, 2 weekly, 3
     * monthly, 4 yearly, 5 quarterly, 6 half-yearly.
     */
    fun onRepeatIntervalSelected(repeatInterval: Int)
    {
        viewModel.repeatInterval = repeatInterval
        viewModel.repeated = true
        viewState.showPeriodDialog(viewModel.selectedDate, linkedSetOf(), repeatInterval)
    }

    /**
     * With no weekdays this falls back to onSaveClick; intervalSelected is now true, so a valid
     * entry saves a single reminder. With weekdays, one reminder is built per matching day in the
     * range.
     */
    fun onIntervalBeforeSelected(intervalBefore: Long, startDay: LocalDate, endDay: LocalDate, selectedDays: LinkedHashSet<DayOfWeek>)
    {
        viewModel.intervalBefore = intervalBefore
        viewModel.intervalSelected = true
        if (selectedDays.isNullOrEmpty()){
            onSaveClick()
        }
        else
        {
            viewModel.repeated = true
            viewModel.repeatInterval = 14
            val to: Int
            val from: Int
            // Within one month the day-of-month difference equals the epoch-day difference. If
            // endDay precedes startDay, the loop never runs and an empty list is saved.
            if (startDay.month == endDay.month && startDay.year == endDay.year)
            {
                 to = endDay.dayOfMonth
                 from = startDay.dayOfMonth
            }
            else
            {
                // Counts days across any number of month and year boundaries using epoch days, so
                // from 28 Jan to 3 Feb i runs 0..6 and covers all seven days.
                to = endDay.toEpochDay().toInt()
                from = startDay.toEpochDay().toInt()
            }
            val reminders = mutableListOf<FilledReminder>()
            for (i in  0..(to - from)){
                val dateSTemp = startDay.plusDays(i.toLong())
                // For example, the 1st through the 14th with MONDAY and WEDNESDAY selected,
                // starting on a Monday, yields four reminders.
                if (selectedDays.contains(dateSTemp.dayOfWeek)) {
                    val reminder = viewModel.toFilledReminder(0L)
                    // Each reminder keeps the chosen time of day on its own date, converted to
                    // epoch milliseconds in the device's default zone.
                    reminder.date = viewModel.selectedTime.atDate(dateSTemp).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    reminders += reminder
                }
            }
            saveReminders(reminders)
        }
    }

    /**
     * Passes null as the repeat interval, so the period dialog is opened without one.
     */
    fun onWeekSaveSelected(selectedDays: LinkedHashSet<DayOfWeek>)
    {
        viewState.showPeriodDialog(viewModel.selectedDate, selectedDays, null)
    }

    /**
     * When not repeated, the range and weekdays are forwarded to the interval-before dialog, which
     * ends in onIntervalBeforeSelected. When repeated, selectedDays is ignored and reminders are
     * stepped from startDay.
     */
    fun onPeriodSelected(startDay: LocalDate, endDay: LocalDate, selectedDays: LinkedHashSet<DayOfWeek>) {
        viewModel.intervalSelected = true
        if (!viewModel.repeated) {
            viewState.showIntervalBeforeDialog(viewModel.getTimeStamp(), startDay, endDay, selectedDays)
        } else {
            Log.d("Presenter", "period from repeat how")
            val reminders = mutableListOf<FilledReminder>()
            var date = viewModel.selectedTime.atDate(startDay)
            // The end is the last instant of endDay, so a step that lands on endDay at the chosen
            // time is still included.
            val end = LocalTime.MAX.atDate(endDay)
            while (date.isBefore(end)) {
                val reminder = viewModel.toFilledReminder(0L)
                reminder.intervalBefore = 66L
                reminder.repeatInterval = 14
                reminder.date = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                reminders.add(reminder)
                // For example, daily (1) at 9:00 over three days gives three reminders, and hourly
                // (0) from 9:00 gives one per hour up to 23:00 on each day. An unknown code throws
                // here before anything is saved.
                date = when (viewModel.repeatInterval) {
                    0 -> date.plusHours(1)
                    1 -> date.plusDays(1)
                    2 -> date.plusWeeks(1)
                    3 -> date.plusMonths(1)
                    4 -> date.plusYears(1)
                    5 -> date.plusMonths(3)
                    6 -> date.plusMonths(6)
                    else -> throw IllegalArgumentException("illegal repeat interval")
                }
            }
            saveReminders(reminders)
        }
    }

    /**
     * Clearing the flag makes the next onSaveClick ask the need-repeat question again.
     */
    fun onPeriodCanceled() {
        viewModel.intervalSelected = false
    }

    fun onDateClick() {
        viewState.showDatePickerDialog(viewModel.selectedDate)
    }

    fun onTimeClick() {
        viewState.showTimePickerDialog(viewModel.selectedTime)
    }

    /**
     * Checks run in order: non-empty content, then a chosen time, then a time in the future. Only
     * then are warnings hidden and either the need-repeat dialog shown or the reminder saved,
     * depending on intervalSelected.
     */
    fun onSaveClick() {
        if (viewModel.content != "") {
            if (viewModel.timeSelected) {
                if (viewModel.getTimeStamp().isTimeSelectedInFuture()) {
                    hideWarningMessages()
                    if (!viewModel.timeSelected) {
                        viewState.showSelectTimeMessage(true)
                    } else
                    {
                        if (!viewModel.intervalSelected) {
                            viewState.showNeedRepeatDialog()
                        }
                        else {
                            saveReminder()
                        }
                    }
                } else {
                    viewState.showSelectTimeInFutureMessage(true)
                }
            } else {
                viewState.showSelectTimeMessage(true)
            }
        } else {
            viewState.showEnterTheContent(true)
        }
    }

    /**
     * Saves under the constructor's reminderId; the local reminderId below shadows it with the id
     * returned by the interactor.
     */
    private fun saveReminder() = launch {
        viewState.showSaveProgress(true)
        val reminder = viewModel.toFilledReminder(reminderId)
        val reminderId = reminderInteractor.saveReminder(reminder)
        viewState.showSaveProgress(false)

        // A returned id of -2L is handled as a time-not-in-future result, and no affair link or
        // saved message follows.
        if (reminderId == -2L) {
            viewState.showSelectTimeInFutureMessage(true)
        } else {
            // The affair link uses the id just returned, so it points at the saved row.
            if (affairId != 0L) {
                reminderInteractor.saveAffairReminder(
                        affairReminderId = affairReminderId,
                        affairId = affairId,
                        reminderId = reminderId)
            }
            viewState.showReminderSavedMessage()
        }

    }

    /**
     * Ids matching primaryContent are fetched before the new reminders are saved, so the newly
     * saved rows cannot be among them. Those earlier ids are deleted only after all saves and the
     * saved message. No affair link is written on this path.
     */
    private fun saveReminders(reminders: Collection<FilledReminder>) = launch {
        viewState.showSaveProgress(true)
        val OLRemId: List<Long>
        OLRemId = reminderInteractor.getIdByContentReminder(viewModel.primaryContent)
        Log.d("PRESENTER", "OLIDS: $OLRemId")
        viewState.showSaveProgress(true)
        val listId = ArrayList<Long>(reminders.size)
        reminders.forEach{
            listId += reminderInteractor.saveReminder(it)
        }
        Log.d("PRESENTER", "ids list: $listId")
        viewState.showSaveProgress(false)
        viewState.showReminderSavedMessage()
        if (OLRemId.isNullOrEmpty())
            return@launch
        else{
            OLRemId.forEach{
                reminderInteractor.deleteReminders(it)
            }
        }
    }

    fun onDeleteClick() = launch {
        flowRouter.finishFlow()
    }

    /**
     * Ignored while listening, so the text cannot be cleared during recognition.
     */
    fun onClearClick() {
        if (listenButtonState == 1) {
            viewModel.clear()
            hideWarningMessages()
            viewState.clear()
            viewState.showEditText(true)
        }
    }

    fun onReminderSavedOkClick() {
        flowRouter.finishFlow()
    }

    /**
     * Back calls exit, while onReminderSavedOkClick and onDeleteClick call finishFlow.
     */
    override fun onBackPressed() {
        flowRouter.exit()
    }

    override fun detachView(view: ReminderEditView?) {
        recognitionErrorsJob?.cancel()
        recognitionJob?.cancel()
        // Leaving the screen while listening also stops recognition and parses whatever was heard so far.
        if (listenButtonState == 0) onStopListen()
        super.detachView(view)
    }

    /**
     * Keys are whole words from weekRegex matches, in both nominative and accusative forms where
     * they differ.
     */
    private val weekList = mapOf(
            "понедельник" to DayOfWeek.MONDAY,
            "вторник" to DayOfWeek.TUESDAY,
            "среда" to DayOfWeek.WEDNESDAY,
            "среду" to DayOfWeek.WEDNESDAY,
            "четверг" to DayOfWeek.THURSDAY,
            "пятница" to DayOfWeek.FRIDAY,
    "пятницу" to DayOfWeek.FRIDAY,
    "суббота" to DayOfWeek.SATURDAY,
    "субботу" to DayOfWeek.SATURDAY,
    "воскресенье" to DayOfWeek.SUNDAY)

    /**
     * Matches "H:MM" plus an optional following Cyrillic word, so splitting on ":" and " " gives
     * hour, minute and then the word.
     */
    private val timeRegex = Regex(
            pattern = """\d{1,2}:\d{2}\s?[а-яА-Я]*\s?""",
            option = RegexOption.IGNORE_CASE
    )
    /**
     * Used only to remove the time from text; the optional "в" lets "в 10:30" go away whole.
     */
    private val timeInjectRegex = Regex(
            pattern = """\s?в?\s?\d{1,2}:(\d{2})?\s?""",
            option = RegexOption.IGNORE_CASE
    )
    private val timeMorningRegex = Regex(
            pattern = """\s?утр(а|ом)\s?""",
            option = RegexOption.IGNORE_CASE
    )
    private val timeEveningRegex = Regex(
            pattern = """\s?вечер(а|ом)\s?""",
            option = RegexOption.IGNORE_CASE
    )
    /**
     * Splitting a match on spaces gives day and word, plus the year when present; parseContent
     * keeps the first match whose second word is a monthsList key.
     */
    private val dateRegex = Regex(
            pattern = """\d{1,2}\s[а-яА-Я]+(\s\d{4})?""",
            option = RegexOption.IGNORE_CASE
    )
    /**
     * Only the first match is parsed, but replace in processDate removes every occurrence.
     */
    private val dateNextDayRegex = Regex(
            pattern = """сегодня|завтра|послезавтра""",
            option = RegexOption.IGNORE_CASE
    )
    /**
     * Strips the spoken command "поставь/поставить напоминание на" and a standalone "года" before
     * the date and time are removed.
     */
    private val wordRegex = Regex(
            pattern = """((поставь|поставить)?(\sнапоминание)\sна\s)|(\sгода\s?)""",
        option = RegexOption.IGNORE_CASE
    )
    /**
     * Case-sensitive, unlike the other patterns; the optional two-letter ending after "следующ"
     * makes the match two words, which selects the next-week branch.
     */
    private val weekRegex = Regex(
            pattern = """(следующ[a-я]{2}\s)?((понедельник)|(вторник)|(сред[ау])|(четверг)|(пятниц[ау])|(суббот[ау])|(воскресенье))"""
    )
    private val weekInjectRes = Regex(
            pattern = """(в\s)?(следующ[a-я]{2}\s)?((понедельник)|(вторник)|(сред[ау])|(четверг)|(пятниц[ау])|(суббот[ау])|(воскресенье))"""
    )
    /**
     * Genitive month names as produced by speech; the containsKey lookup is case-sensitive even
     * though dateRegex ignores case.
     */
    private val monthsList = mapOf(
            "января" to Month.JANUARY,
            "февраля" to Month.FEBRUARY,
            "марта" to Month.MARCH,
            "апреля" to Month.APRIL,
            "мая" to Month.MAY,
            "июня" to Month.JUNE,
            "июля" to Month.JULY,
            "августа" to Month.AUGUST,
            "сентября" to Month.SEPTEMBER,
            "октября" to Month.OCTOBER,
            "ноября" to Month.NOVEMBER,
            "декабря" to Month.DECEMBER)
}
