/*
 * Shows the saved reminders in a list, opens a reminder's linked note on tap, and adds new
 * reminders through a dialog started from the options menu. A new reminder goes from the dialog to
 * addReminder, which saves it through the view model. Once the save reports back, the reminder is
 * also written to the device calendar as an event plus an alert. That calendar write happens only
 * when the hasPermissions flag is set. The flag is set in onCreateView if both calendar
 * permissions are already held, or later in onRequestPermissionsResult once they are granted.
 */
package com.order.keepnote.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.order.keepnote.R
import com.order.keepnote.adapters.RemindersListAdapter
import com.order.keepnote.databinding.FragmentKeepnoteRemindersBinding
import com.order.keepnote.dialogs.CreateReminderDialog
import com.order.keepnote.model.Reminder
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.utils.hasPermission
import com.order.keepnote.utils.showToast
import com.order.keepnote.utils.writableCalendarId
import com.order.keepnote.viewmodels.RemindersViewModel
import java.util.TimeZone

class RemindersFragment : Fragment() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult, so a result only counts as a calendar grant when
         * it carries this code.
         */
        const val CALENDAR_PERMISSION_REQUEST_CODE = 14
    }

    private lateinit var adapter: RemindersListAdapter

    private lateinit var binding: FragmentKeepnoteRemindersBinding

    /**
     * Lives only as long as this fragment instance and is not saved. While false, addReminder
     * still saves the reminder but skips every calendar write.
     */
    private var hasPermissions = false

    private val viewModel: RemindersViewModel by viewModels {
        InjectorUtils.provideRemindersViewModelFactory(requireContext())
    }

    private val navController by lazy {
        findNavController()
    }

    /**
     * Each row's view carries its Reminder as the tag. A noteId of -1 means the reminder has no
     * linked note, so the tap does nothing.
     */
    private val clickListener = View.OnClickListener {
        val reminder = it.tag as Reminder
        if (reminder.noteId != -1L) {
            navController
                .navigate(
                    R.id.nav_new_note,
                    NoteFragmentArgs(reminder.noteId).toBundle()
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The observer set up in subscribeUI reads the binding field, not this local value. The
        // field is assigned below, before LiveData can deliver, since LiveData waits until the
        // lifecycle is started.
        val binding = FragmentKeepnoteRemindersBinding.inflate(inflater, container, false)
        adapter = RemindersListAdapter().apply {
            setOnItemClickListener(clickListener)
        }
        binding.recyclerView.adapter = adapter

        subscribeUI()

        this.binding = binding

        // Reading finds the calendar that the events are written to.
        if (!hasPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) ||
            !hasPermission(requireContext(), Manifest.permission.READ_CALENDAR)) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                CALENDAR_PERMISSION_REQUEST_CODE
            )
        } else {
            hasPermissions = true
        }

        setHasOptionsMenu(true)
        return this.binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any other request code, or a denied result, falls through to the toast.
        if (requestCode == CALENDAR_PERMISSION_REQUEST_CODE) {
            // Only the first requested name is checked, and every result must be granted. For
            // example, WRITE granted but READ denied gives a toast, and the flag stays false.
            if (permissions.firstOrNull() == Manifest.permission.WRITE_CALENDAR) {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    hasPermissions = true
                    return
                }
            }
        }
        showToast(requireContext(), R.string.error_required_permissions_denied)
    }

    private fun subscribeUI() {
        viewModel.reminders.observe(viewLifecycleOwner, Observer {
            // A null or empty list sets hasReminders to false without submitting anything, so the
            // adapter keeps the last non-empty list it was given.
            binding.hasReminders = !(it?.isEmpty() ?: true)
            if (!(it?.isEmpty() ?: true)) {
                adapter.submitList(it)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_reminder, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            createAddReminderDialog().show()
        }
        // The add action is handled here, but the return value is whatever super returns.
        return super.onOptionsItemSelected(item)
    }

    private fun addReminder(reminder: Reminder) {
        // The calendar write runs once, when the returned LiveData gets the saved reminder's id.
        viewModel.addReminder(reminder).observe(viewLifecycleOwner, Observer {
            if (hasPermissions) {

                // Mirror the reminder as a calendar event with an alert one minute before it
                val cr: ContentResolver = requireActivity().contentResolver
                val eventValues = ContentValues()

                // If no writable calendar is found, the observer returns early, so neither the
                // event nor the alert is inserted.
                eventValues.put(CalendarContract.Events.CALENDAR_ID, writableCalendarId(cr) ?: return@Observer)
                eventValues.put(CalendarContract.Events.DTSTART, reminder.time.time)
                // The times are in milliseconds, so the event lasts one millisecond after its
                // start.
                eventValues.put(CalendarContract.Events.DTEND, reminder.time.time + 1)
                eventValues.put(CalendarContract.Events.TITLE, reminder.name)
                eventValues.put(
                    CalendarContract.Events.EVENT_TIMEZONE,
                    TimeZone.getDefault().id
                )

                val mainEventUri: Uri? = cr.insert(CalendarContract.Events.CONTENT_URI, eventValues)
                // The new event's id is the last path segment of the URI returned by insert. A
                // null URI means no alert row is added.
                val eventId = mainEventUri?.lastPathSegment?.toLong()
                eventId?.let {
                    val reminderValues = ContentValues()
                    reminderValues.put(CalendarContract.Reminders.MINUTES, 1)
                    reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
                    reminderValues.put(CalendarContract.Reminders.METHOD, 1)
                    cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
                }
            }
        })
    }

    /**
     * When the dialog completes, it hands the built Reminder to addReminder.
     */
    private fun createAddReminderDialog(): AlertDialog =
        CreateReminderDialog.create(requireContext(), layoutInflater) {
            addReminder(it)
        }

}
