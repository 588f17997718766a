/*
 * Offers seven repeat choices, hourly through yearly, in the shared choice dialog. Labels and
 * RepeatInterval codes are kept as parallel lists.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import com.jalverio.organizer.reminderflow.R
import com.jalverio.organizer.reminders.domain.RepeatInterval

/**
 * Picks how often a reminder repeats and hands its RepeatInterval code to the parent fragment,
 * which must implement OnClickListener.
 */
class RepeatIntervalDialogFragment : ChoiceListDialogFragment() {

    interface OnClickListener {
        fun onRepeatIntervalSaveClick(repeatInterval: Int)
    }

    /**
     * Same order as choiceLabels: index 1, daily, sends RepeatInterval.DAILY, and index 6 sends
     * YEARLY.
     */
    private val repeatIntervals = listOf(
        RepeatInterval.HOURLY,
        RepeatInterval.DAILY,
        RepeatInterval.WEEKLY,
        RepeatInterval.MONTHLY,
        RepeatInterval.THREE_MONTHLY,
        RepeatInterval.SIX_MONTHLY,
        RepeatInterval.YEARLY
    )

    override val titleRes = R.string.repeat

    override val choiceLabels = listOf(
        R.string.hourly,
        R.string.daily,
        R.string.weekly,
        R.string.monthly,
        R.string.three_monthly,
        R.string.six_monthly,
        R.string.yearly
    )

    /**
     * The parent is cast on each OK, so a parent that doesn't implement OnClickListener throws
     * here.
     */
    override fun onChoiceSelected(index: Int) {
        (parentFragment as OnClickListener).onRepeatIntervalSaveClick(repeatIntervals[index])
    }
}
