/*
 * Shows a date picker dialog and reports the result to its parent fragment, which must implement
 * OnDateSetListener. create stores the initial year, month (1–12), day and positive-button label
 * in the fragment arguments through intArgument. onCreateDialog reads them back and wires both
 * buttons, and a cancel also reaches the listener.
 */
package com.jalverio.organizer.datetimepickers

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.R
import com.jalverio.organizer.common.LocalDateFromOldApi
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.setToBundle
import org.threeten.bp.LocalDate
import kotlin.reflect.KProperty

// Keeps an Int property in the fragment arguments under the property's name.
private fun intArgument() = ReadWriteBundleDelegate<Fragment, Int>(
    { thisRef: Fragment, property: KProperty<*> ->
        val name = property.name
        val value = thisRef.arguments?.get(name)
        // A missing key leaves value null, so reading a property before it was set fails at the
        // cast below.
        if (value != null && value !is Int) {
            throw ClassCastException("Property for $name has different class type")
        }
        value as Int
    },
    { thisRef: Fragment, property: KProperty<*>, value: Int ->
        if (thisRef.arguments == null) {
            // Creating the bundle on the first write lets later properties share it.
            thisRef.arguments = Bundle()
        }
        (thisRef.arguments ?: Bundle()).setToBundle(property.name, value)
    }
)

class DatePickerDialogFragment : DialogFragment() {
    private var year by intArgument()
    private var month by intArgument()
    private var dayOfMonth by intArgument()
    private var positiveRes by intArgument()

    // Looked up on each use, so it fails if the parent fragment is absent or doesn't implement
    // OnDateSetListener.
    private val listener: OnDateSetListener
        get() = parentFragment as OnDateSetListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Months are stored 1–12 but the picker counts from zero: March is stored as 3 and passed
        // as 2. The null callback leaves reporting to the buttons set below.
        val dialog = DatePickerDialog(requireContext(), null, year, month - 1, dayOfMonth)
        val datePicker = dialog.datePicker
        // A minimum just before the current time keeps earlier days from being picked.
        datePicker.minDate = System.currentTimeMillis() - 1000

        // Passes the picker's zero-based month straight to LocalDateFromOldApi.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(positiveRes)) { _, _ ->
            listener.onDateSet(
                LocalDateFromOldApi(
                    datePicker.year,
                    datePicker.month,
                    datePicker.dayOfMonth
                )
            )
        }

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel)) { _, _ ->
            listener.onDatePickerCancel()
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside taps reach the listener like the negative button.
        listener.onDatePickerCancel()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    interface OnDateSetListener {
        fun onDateSet(date: LocalDate)
        /**
         * The empty default lets listeners handle only a chosen date.
         */
        fun onDatePickerCancel() {
        }
    }

    companion object {
        private const val TAG = "date_picker_dialog_fragment"

        fun create(initialDate: LocalDate, @StringRes positiveRes: Int = android.R.string.ok): DatePickerDialogFragment {
            return DatePickerDialogFragment().apply {
                year = initialDate.year
                month = initialDate.monthValue
                dayOfMonth = initialDate.dayOfMonth
                this.positiveRes = positiveRes
            }
        }
    }
}
