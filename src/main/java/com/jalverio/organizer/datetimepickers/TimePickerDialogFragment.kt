/*
 * Shows a time picker seeded with a start time and reports the chosen time to the parent fragment
 * as a LocalTime, or reports a cancel. The factory stores the start hour, minute and
 * positive-button label, and onCreateDialog reads them back, taking 12- or 24-hour mode from the
 * device setting. Picked values pass from the platform callback into two fields, then out through
 * the parent's listener.
 */
package com.jalverio.organizer.datetimepickers

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.args
import org.threeten.bp.LocalTime

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * These are set only by onTimeSet and stay 0 until that callback runs.
     */
    private var hourOfDay: Int = 0
    private var minute: Int = 0

    private var initialHour: Int by args()
    private var initialMinute: Int by args()

    private var positiveRes: Int by args()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host must be a parent fragment that implements OnTimeSetListener, or this cast
        // throws.
        val listener = parentFragment as OnTimeSetListener
        return object : TimePickerDialog(
            context, this,
            initialHour,
            initialMinute,
            DateFormat.is24HourFormat(context)
        ) {
            override fun show() {
                super.show()
                // The positive button reports the picked time to the parent before dismissing.
                with(getButton(BUTTON_POSITIVE)) {
                    setText(positiveRes)
                    setOnClickListener {
                        // Runs the platform's positive handling, which calls onTimeSet and fills
                        // hourOfDay and minute; it must come first, or the report below would use
                        // stale values.
                        onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                        listener.onTimeSet(LocalTime.of(hourOfDay, minute))
                        dismissAllowingStateLoss()
                    }
                }
                setButton(
                    BUTTON_NEGATIVE,
                    getString(android.R.string.cancel)
                ) { _, _ ->
                    listener.onTimePickerCancel()
                }
            }
        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        this.hourOfDay = hourOfDay
        this.minute = minute
    }

    interface OnTimeSetListener {
        fun onTimeSet(time: LocalTime)
        fun onTimePickerCancel()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {

        private const val TAG = "time_picker_dialog_fragment"

        /**
         * For example, 09:30 stores hour 9 and minute 30, and the label defaults to the platform
         * OK string.
         */
        fun create(initialTime: LocalTime, @StringRes positiveRes: Int = android.R.string.ok): TimePickerDialogFragment {
            return TimePickerDialogFragment().apply {
                initialHour = initialTime.hour
                initialMinute = initialTime.minute
                this.positiveRes = positiveRes
            }
        }
    }
}
