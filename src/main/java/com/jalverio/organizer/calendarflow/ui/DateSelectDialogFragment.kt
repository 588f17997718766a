/*
 * Dialog that lets the user pick a date, starting from a year, month and day kept in the fragment
 * arguments. Call create to set these before show. When the activity is created, the dialog builds
 * the start date, shows it as a full localized header and sets up the DatePicker, which rewrites
 * the header on every change. The go-to button reads the picker's date and hands it to the parent
 * fragment, which must implement OnDateSelectListener. Both buttons then dismiss the dialog.
 */
package com.jalverio.organizer.calendarflow.ui

import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.calendarflow.R
import com.jalverio.organizer.common.LocalDateFromOldApi
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.ui.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class DateSelectDialogFragment : BaseDialogFragment() {

    /**
     * Each of these is read from and written to the arguments Bundle under the property's own
     * name, so the values are kept when the fragment is recreated.
     */
    private var year by ReadWriteBundleDelegate(YearArgGetter, YearArgSetter)
    private var month by ReadWriteBundleDelegate(MonthArgGetter, MonthArgSetter)
    private var dayOfMonth by ReadWriteBundleDelegate(DayOfMonthArgGetter, DayOfMonthArgSetter)

    override val layoutRes = R.layout.dialog_date_select

    private val dateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // month is 1-based here, as LocalDate.of requires, so March is 3; the picker below gets 2.
        val date = LocalDate.of(year, month, dayOfMonth)
        updateHeader(date)
        // DatePicker counts months from zero
        requireView().findViewById<DatePicker>(R.id.datePicker).init(year, month - 1, dayOfMonth) { _, y, m, d ->
            updateHeader(LocalDateFromOldApi(y, m, d))
        }
        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<MaterialButton>(R.id.gotoButton).setOnClickListener {
            (parentFragment as OnDateSelectListener).onDateSelect(getDate())
            dismissAllowingStateLoss()
        }
    }

    interface OnDateSelectListener {

        fun onDateSelect(date: LocalDate)
    }

    private fun updateHeader(date: LocalDate) {
        requireView().findViewById<TextView>(R.id.dateTV).text = dateTimeFormatter.format(date).capitalize()
    }

    private fun getDate(): LocalDate {
        val picker = requireView().findViewById<DatePicker>(R.id.datePicker)
        return LocalDateFromOldApi(picker.year, picker.month, picker.dayOfMonth)
    }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    companion object {

        private const val TAG = "date_select_dialog_fragment"

        fun create(year: Int, month: Int, dayOfMonth: Int) = DateSelectDialogFragment().apply {
            this.year = year
            this.month = month
            this.dayOfMonth = dayOfMonth
        }
    }
}
