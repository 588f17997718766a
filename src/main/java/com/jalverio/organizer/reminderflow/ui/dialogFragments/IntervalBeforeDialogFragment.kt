/*
 * create hands the event time, the start and end days and the chosen weekdays to args delegates.
 * The subtitle shows that time as hours and minutes, and on OK the picked interval is sent to the
 * parent. intervals and choiceLabels are parallel lists of thirteen entries, with ZERO first for
 * reminding at the event time.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import com.jalverio.organizer.common.args
import com.jalverio.organizer.reminderflow.R
import com.jalverio.organizer.reminders.domain.IntervalBefore
import java.text.SimpleDateFormat
import java.util.LinkedHashSet
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Picks how long before the event the reminder goes off, in milliseconds. The period and days it
 * was created with are handed back unchanged to the parent fragment, which must implement
 * OnClickListener.
 */
class IntervalBeforeDialogFragment : ChoiceListDialogFragment() {

    companion object {
        fun create(
            selectedTime: Long,
            startDay: LocalDate,
            endDay: LocalDate,
            selectedDays: LinkedHashSet<DayOfWeek>
        ) = IntervalBeforeDialogFragment().apply {
            isCancelable = true
            this.selectedTime = selectedTime
            this.startDay = startDay
            this.endDay = endDay
            this.selectedDays = selectedDays
        }
    }

    interface OnClickListener {
        fun onIntervalBeforeSaveClick(
            intervalBefore: Long,
            startDay: LocalDate,
            endDay: LocalDate,
            selectedDays: LinkedHashSet<DayOfWeek>
        )
    }

    private var selectedTime: Long by args()
    private var startDay: LocalDate by args()
    private var endDay: LocalDate by args()
    private var selectedDays: LinkedHashSet<DayOfWeek> by args()

    /**
     * Parallel to choiceLabels: index 0 pairs ZERO with at_event_time, and index 8 pairs
     * SEVEN_DAYS with seven_days.
     */
    private val intervals = listOf(
        IntervalBefore.ZERO,
        IntervalBefore.FIVE_MINUTES,
        IntervalBefore.TEN_MINUTES,
        IntervalBefore.FIFTEEN_MINUTES,
        IntervalBefore.ONE_HOUR,
        IntervalBefore.THREE_HOURS,
        IntervalBefore.EIGHT_HOURS,
        IntervalBefore.ONE_DAY,
        IntervalBefore.SEVEN_DAYS,
        IntervalBefore.TWENTY_EIGHT_DAYS,
        IntervalBefore.TWENTY_NINE_DAYS,
        IntervalBefore.THIRTY_DAYS,
        IntervalBefore.THIRTY_ONE_DAYS
    )

    override val titleRes = R.string.remind_before

    override val choiceLabels = listOf(
        R.string.at_event_time,
        R.string.five_minutes,
        R.string.ten_minutes,
        R.string.fifteen_minutes,
        R.string.one_hour,
        R.string.three_hours,
        R.string.eight_hours,
        R.string.one_day,
        R.string.seven_days,
        R.string.twenty_eight_days,
        R.string.twenty_nine_days,
        R.string.thirty_days,
        R.string.thirty_one_days
    )

    /**
     * Formatted anew on each read in the device locale. HH is the 24-hour clock, so a selectedTime
     * at 21:30 local time shows as 21:30 and one at 09:05 shows as 09:05.
     */
    override val subtitle: String?
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).format(selectedTime)

    /**
     * The index comes from choiceLabels, so it is also a valid index into intervals for as long as
     * the two lists keep the same length.
     */
    override fun onChoiceSelected(index: Int) {
        (parentFragment as OnClickListener)
            .onIntervalBeforeSaveClick(intervals[index], startDay, endDay, selectedDays)
    }
}
