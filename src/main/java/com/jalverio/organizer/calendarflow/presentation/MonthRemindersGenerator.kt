/*
 * Expands stored reminders into the occurrences that fall in one calendar month, keyed by local
 * date. One-off reminders are kept only when their own timestamp lies in the month; repeated ones
 * are projected from their start by adding whole repeat units, first skipping ahead to the month,
 * then collecting until the month ends. Timestamps are read as epoch milliseconds in the system
 * default zone, which decides the month and day each lands on.
 */
package com.jalverio.organizer.calendarflow.presentation

import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.database.model.ReminderWithOptionalAffair
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

@PerFlow
class MonthRemindersGenerator @Inject constructor(
    @Coroutines.IODispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun generate(
        reminderWithOptionalAffairList: List<ReminderWithOptionalAffair>,
        yearMonth: YearMonth
    ): Map<LocalDate, List<Reminder>> = withContext(ioDispatcher) {
        val remindersMap = HashMap<LocalDate, MutableList<Reminder>>()

        // Splits the input into keys false and true; a key is absent when no reminder has that
        // value, hence the safe calls below.
        val groupedByRepetition = reminderWithOptionalAffairList.groupBy { it.isRepeated }

        val standaloneReminders = groupedByRepetition[false]
        standaloneReminders?.forEach {
            val dateTime = it.date.toLocalDateTime()
            if (dateTime.toYearMonth() == yearMonth) {
                val date = dateTime.toLocalDate()

                // getOrElse does not insert the new list, so the assignment below is what stores
                // it for the first reminder of a date.
                val reminderList = remindersMap.getOrElse(
                    key = date,
                    defaultValue = { LinkedList() }
                )

                val reminder = it.toReminder(dateTime)
                reminderList.add(reminder)
                remindersMap[date] = reminderList
            }
        }

        val repeatedReminders = groupedByRepetition[true]
        repeatedReminders?.forEach { repeatedReminder ->
            val repeatedRemindersGenerated = generateRepeatedReminders(
                repeatedReminder = repeatedReminder,
                yearMonth = yearMonth
            )

            repeatedRemindersGenerated.forEach {
                val date = it.dateTime.toLocalDate()

                val reminderList = remindersMap.getOrElse(
                    key = date,
                    defaultValue = { LinkedList() }
                )

                reminderList.add(it)
                remindersMap[date] = reminderList
            }
        }

        remindersMap
    }

    private fun generateRepeatedReminders(
        repeatedReminder: ReminderWithOptionalAffair,
        yearMonth: YearMonth
    ): List<Reminder> {
        val initialDate = repeatedReminder.date.toLocalDateTime()
        val initialYearMonth = initialDate.toYearMonth()

        return when {
            // A reminder whose start month is after the requested month yields nothing.
            initialYearMonth <= yearMonth -> {
                val repeatedReminders = LinkedList<Reminder>()

                val firsDateLong: Long
                val firstDate: LocalDateTime
                if (initialYearMonth == yearMonth) {
                    firsDateLong = 1
                    firstDate = initialDate
                } else {
                    val result = findFirsDate(
                        initialDateTime = initialDate,
                        repeatInterval = repeatedReminder.repeatInterval,
                        yearMonth = yearMonth
                    )
                    firsDateLong = result.first
                    firstDate = result.second
                }

                var dateLong = firsDateLong
                var date = firstDate
                // Example with repeat code 2 (weeks), start Mar 5, month March: adds Mar 5, 12,
                // 19, 26, then start plus 4 weeks is Apr 2 and the loop ends.
                while (date.toYearMonth() == yearMonth) {
                    val reminder = repeatedReminder.toReminder(date)
                    repeatedReminders.add(reminder)
                    // Adding n units to the original start avoids clamping drift: Jan 31 plus 2
                    // months is Mar 31, whereas stepping from Feb 28 would give Mar 28.
                    date = calculateNextDate(
                        initialDateTime = initialDate,
                        repeatInterval = repeatedReminder.repeatInterval,
                        amountToAdd = dateLong
                    )
                    dateLong++
                }

                repeatedReminders
            }
            else -> emptyList()
        }
    }

    // Returns the first repetition not earlier than the month, paired with the next repetition count.
    private fun findFirsDate(
        initialDateTime: LocalDateTime,
        repeatInterval: Int,
        yearMonth: YearMonth
    ): Pair<Long, LocalDateTime> {
        // Example with code 3 (months), start Jan 31, month March: count 1 gives Feb 28 or 29,
        // count 2 gives Mar 31 and stops, returning count 3 with Mar 31. With code 4 (years) from
        // Jan 2020 and month March 2021 it returns Jan 2022, past the month, so the caller's loop
        // adds nothing.
        var dateLong: Long = 1
        var date: LocalDateTime

        while (true) {
            date = calculateNextDate(
                initialDateTime = initialDateTime,
                repeatInterval = repeatInterval,
                amountToAdd = dateLong
            )
            dateLong++
            if (date.toYearMonth() >= yearMonth) {
                break
            }
        }

        return dateLong to date
    }

    private fun calculateNextDate(
        initialDateTime: LocalDateTime,
        repeatInterval: Int,
        amountToAdd: Long
    ): LocalDateTime {
        // Codes 4, 5 and 6 all map to years and 14 to centuries; any other code throws, failing
        // the whole generate call.
        val chronoUnit: ChronoUnit = when (repeatInterval) {
            0 -> ChronoUnit.HOURS
            1 -> ChronoUnit.DAYS
            2 -> ChronoUnit.WEEKS
            3 -> ChronoUnit.MONTHS
            4 -> ChronoUnit.YEARS
            5 -> ChronoUnit.YEARS
            6 -> ChronoUnit.YEARS
            14 -> ChronoUnit.CENTURIES
            else -> throw IllegalArgumentException("illegal repeat interval")
        }

        return initialDateTime.plus(amountToAdd, chronoUnit)
    }
}

fun Long.toLocalDateTime(): LocalDateTime =
    Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

fun LocalDateTime.toYearMonth(): YearMonth = YearMonth.from(this)
