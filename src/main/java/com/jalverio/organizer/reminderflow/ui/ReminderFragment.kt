/*
 * Read-only screen showing a saved reminder's text and its date and time. The presenter is
 * injected and handed to Moxy. The toolbar's back arrow and edit menu item are forwarded to it,
 * and it calls initReminder to fill the fields. The date and time cards are disabled so they only
 * display values. The epoch millis are turned into a Calendar, and the year, day-month and time go
 * to separate TextViews, using the same patterns as the edit screen.
 */
package com.jalverio.organizer.reminderflow.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.jalverio.organizer.common.toCalendar
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.reminderflow.R
import com.jalverio.organizer.reminderflow.presentation.ReminderPresenter
import com.jalverio.organizer.reminderflow.presentation.ReminderView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ReminderFragment : BaseFragment(), ReminderView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReminderPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override val layoutRes = R.layout.fragment_reminder

    private val dateFormat = SimpleDateFormat("EEE, d MMMM", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("H:mm", Locale.getDefault())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()
        initDateTimeBar()
    }

    private fun initToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener {
                presenter.onBackPressed()
            }
            inflateMenu(R.menu.menu_reminder_toolbar)
            setOnMenuItemClickListener {
                // Only the edit item is consumed. Returning false for any other item lets it be
                // handled elsewhere.
                if (it.itemId == R.id.edit) {
                    presenter.onEditClick()
                    true
                } else false
            }
        }
    }

    private fun initDateTimeBar() {
        // These cards are clickable pickers on the edit screen. Disabling them keeps this screen
        // display-only.
        requireView().findViewById<CardView>(R.id.dateButton).isEnabled = false
        requireView().findViewById<CardView>(R.id.timeButton).isEnabled = false
    }

    override fun initReminder(content: String, selectedDateTime: Long) {
        requireView().findViewById<TextView>(R.id.contentTV).text = content

        // The year is read from the Calendar, while both formatters take its Date.
        val calendar = selectedDateTime.toCalendar()

        requireView().findViewById<TextView>(R.id.yearTV).text = calendar.get(Calendar.YEAR).toString()

        val time = calendar.time

        requireView().findViewById<TextView>(R.id.dayMonthTV).text = dateFormat.format(time)
        requireView().findViewById<TextView>(R.id.timeTV).text = timeFormat.format(time)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
