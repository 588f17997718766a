/*
 * Fills the shared choice dialog with seven defer lengths. The label list and the interval list
 * run in step, so the chosen index picks both the text shown and the IntervalBefore value passed
 * on.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import com.jalverio.organizer.reminderflow.R
import com.jalverio.organizer.reminders.domain.IntervalBefore

/**
 * Picks how long to put a fired reminder off and hands it, in milliseconds, to the parent
 * fragment, which must implement OnClickListener.
 */
class DeferIntervalDialogFragment : ChoiceListDialogFragment() {

    companion object {
        fun create() = DeferIntervalDialogFragment().apply { isCancelable = true }
    }

    interface OnClickListener {
        fun onDeferIntervalSaveClick(deferInterval: Long)
    }

    /**
     * Must keep the same order and length as choiceLabels: picking the fourth label, index 3,
     * sends ONE_HOUR.
     */
    private val deferIntervals = listOf(
        IntervalBefore.FIVE_MINUTES,
        IntervalBefore.TEN_MINUTES,
        IntervalBefore.FIFTEEN_MINUTES,
        IntervalBefore.ONE_HOUR,
        IntervalBefore.THREE_HOURS,
        IntervalBefore.EIGHT_HOURS,
        IntervalBefore.ONE_DAY
    )

    override val titleRes = R.string.defer_for

    override val choiceLabels = listOf(
        R.string.five_minutes,
        R.string.ten_minutes,
        R.string.fifteen_minutes,
        R.string.one_hour,
        R.string.three_hours,
        R.string.eight_hours,
        R.string.one_day
    )

    /**
     * If the parent fragment is missing or doesn't implement OnClickListener, the cast throws.
     */
    override fun onChoiceSelected(index: Int) {
        (parentFragment as OnClickListener).onDeferIntervalSaveClick(deferIntervals[index])
    }
}
