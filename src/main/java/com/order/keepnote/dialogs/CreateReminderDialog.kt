/*
 * Builds a dialog that collects a reminder name, date and time, and passes the result to the
 * caller as a Reminder when the positive button is pressed. Both pickers write into one Calendar,
 * which starts at the current moment, so any part the user never picks keeps its current value.
 * The dialog is returned without being shown.
 */
package com.order.keepnote.dialogs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.order.keepnote.R
import com.order.keepnote.model.Reminder
import java.text.SimpleDateFormat
import java.util.Calendar

object CreateReminderDialog {
    fun create(
        context: Context, layoutInflater: LayoutInflater,
        doWithReminder: (Reminder) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.dialog_add_reminder, null)
        builder.setView(view)
        builder.setTitle("Добавить напоминание")
        // This calendar is shared by both picker callbacks and the positive button; seconds and
        // milliseconds keep their creation-time values because neither picker sets them.
        val calendar = Calendar.getInstance()
        val dateText = view.findViewById<TextView>(R.id.dateText)
        view.findViewById<TextView>(R.id.dateButton).setOnClickListener {
            // Each click opens a new picker preset from the calendar, so reopening it shows the
            // date picked last time; setting the date leaves the hour and minute unchanged.
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    calendar.set(year, month, dayOfMonth)
                    dateText.text = SimpleDateFormat.getDateInstance().format(calendar.time)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        val timeText = view.findViewById<TextView>(R.id.timeText)
        view.findViewById<TextView>(R.id.timeButton).setOnClickListener {
            // The final true gives a 24-hour picker; only the hour and minute are written, so the
            // chosen date is kept.
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    timeText.text = SimpleDateFormat.getTimeInstance().format(calendar.time)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            ).show()
        }
        val nameEdit = view.findViewById<TextView>(R.id.nameEdit)
        // A null text becomes an empty name, and the reminder is passed on even when the name is
        // empty or no date or time was picked.
        builder.setPositiveButton("Применить") { _, _ ->
            doWithReminder(Reminder(name = nameEdit.text?.toString() ?: "", time = calendar.time))
        }
        // A null listener means the button only closes the dialog.
        builder.setNegativeButton("Отменить", null)
        val dialog = builder.create()
        return dialog
    }
}
