/*
 * Robolectric tests drive the organizer modules through the launcher. Each test seeds the database
 * through the DAOs and opens a module by clicking its launcher button. It then works the screens,
 * menus and dialogs by clicking views. It polls with until for results that arrive later, and
 * checks the view tree together with the database, the scheduled alarms, the notifications or the
 * started intents. The @Before step resets the database, the FileProvider cache and the process
 * state so each test starts from the same point. Helpers find flows and screens through container
 * fragments, rows by their shown text, and dialogs by type.
 */
package com.jalverio.organizer

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jalverio.organizer.affairflow.ui.AffairFragment
import com.jalverio.organizer.affairflow.ui.AffairSettingsFragment
import com.jalverio.organizer.affairsflow.ui.AffairListFragment
import com.jalverio.organizer.calendarflow.ui.OneDotSpan
import com.jalverio.organizer.categoriesflow.di.CategoriesFlowDependencies
import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.database.model.AffairWithItems
import com.jalverio.organizer.reminderflow.data.ReminderReceiver
import com.jalverio.organizer.reminderflow.data.ReminderService
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies
import com.jalverio.organizer.reminderflow.ui.NotificationFragment
import com.jalverio.organizer.reminderflow.ui.ReminderEditFragment
import com.jalverio.organizer.reminderflow.ui.ReminderFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.DeferIntervalDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.IntervalBeforeDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.ReminderSavedDialogFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.SetupNotifDialogFragment
import com.jalverio.organizer.categoriesflow.ui.EditCategoryDialogFragment
import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment
import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment
import com.jalverio.organizer.remindersflow.ui.ReminderListFragment
import com.order.calculator.FlowActivity
import com.order.calculator.ProgramStart
import com.order.calculator.ProgramStart.app
import com.order.calculator.ProgramStart.idle
import com.order.calculator.ProgramStart.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.threeten.bp.LocalDate

/** O1-O7, O18: reminders, affairs, calendar and categories, from the launcher's module chooser. */
@RunWith(RobolectricTestRunner::class)
class JobsOrganizerListsTest {

    /**
     * A get() property, so the dependencies are looked up in app on each use rather than once when
     * the test instance is made; the DAOs come from this entry.
     */
    private val deps get() = app.dependencies[ReminderServiceDependencies::class.java] as ReminderServiceDependencies
    /**
     * One day ahead in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), fixed when JUnit creates
     * the instance for a test.
     */
    private val tomorrow = System.currentTimeMillis() + 86_400_000

    @Before
    fun freshDatabase() {
        // Runs before every test in this order: the database first, then the FileProvider cache,
        // then the process reset. The cache field is not public, so it is made accessible, and
        // get(null) works because it is static.
        ProgramStart.freshDatabase()
        // FileProvider's map of shared folders is a process-wide singleton too.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        ProgramStart.freshProcess()
    }

    /**
     * Opens a module as a user would: it starts the launcher, clicks the module's button, and
     * hands the activity the launcher started to ProgramStart.flow, which returns its
     * FlowActivity.
     */
    private fun module(button: Int): FlowActivity {
        val start = launch()
        start.findViewById<View>(button).performClick()
        return ProgramStart.flow(shadowOf(start).nextStartedActivity)
    }

    private fun until(what: String, check: () -> Boolean) {
        // Up to 200 rounds. Each round advances the main looper by 25 ms and then checks. An
        // exception from check counts as false, so a check may read views or rows that do not
        // exist yet. On a miss the thread also sleeps 25 ms so background work gets real time. The
        // wait covers about 5 s of looper time and 5 s of real time before fail.
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); if (runCatching(check).getOrDefault(false)) return; Thread.sleep(25) }
        fail("Not reached: $what")
    }

    /**
     * The flow fragment in the activity's container; throws if none is attached yet.
     */
    private val FlowActivity.flow get() = supportFragmentManager.findFragmentById(R.id.container)!!
    /**
     * The current screen inside a flow, or null while the flow's container is empty.
     */
    private val Fragment.screen get() = childFragmentManager.findFragmentById(R.id.container)
    /**
     * The newest dialog of that type among the fragment's children; it throws if none is shown
     * yet, so callers idle or wait first.
     */
    private fun <T : DialogFragment> Fragment.dialog(type: Class<T>) = childFragmentManager.fragments.filterIsInstance(type).last()

    /**
     * Depth-first list of the texts of shown TextViews. A hidden view and all its children count
     * as empty, so assertions see only what is on screen. A null view, such as a fragment whose
     * view is not built yet, gives an empty list.
     */
    private fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike texts, this search ignores visibility and returns the first exact match in
     * depth-first order, or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** The row of a list (the RecyclerView's child) that shows [text]. */
    private fun row(root: View, text: String): View {
        // Throws if no view shows the text.
        var view = root.withText(text)!!
        // Climbs until the parent has the id recyclerView, so the text must sit inside such a
        // list; otherwise the climb runs off the top and the cast throws.
        while ((view.parent as View).id != R.id.recyclerView) view = view.parent as View
        return view
    }

    /**
     * Clicks the okButton inside the dialog's own view; requireView throws if the dialog has no
     * view yet.
     */
    private fun okButton(dialog: DialogFragment) = dialog.requireView().findViewById<View>(R.id.okButton).performClick()

    /**
     * Inserts an affair and its items in one call. Each item starts unchecked and takes its index
     * as its order number, so the items keep the given order. Returns what insertAffairWithItems
     * returns, which the tests use as the affair id.
     */
    private fun affair(title: String, active: Boolean = true, category: Long? = null, vararg items: String) = runBlocking {
        deps.affairDao().insertAffairWithItems(AffairWithItems(Affair(title = title, isActive = active, categoryId = category),
            items.mapIndexed { i, text -> AffairItem(checked = false, text = text, orderNumber = i) }))
    }

    /**
     * Inserts a one-time reminder with no advance interval. When affairId is given, it also links
     * the new reminder to that affair, and the id is still returned through also.
     */
    private fun reminder(content: String, date: Long = tomorrow, active: Boolean = true, affairId: Long? = null) = runBlocking {
        deps.reminderDao().insertReminder(Reminder(content = content, date = date, intervalBefore = 0, isActive = active,
            isRepeated = false, repeatInterval = 0)).also { id ->
            affairId?.let { deps.reminderDao().insertAffairReminder(AffairReminder(affairId = it, reminderId = id)) }
        }
    }

    /**
     * Alarms on the shadow AlarmManager whose PendingIntent targets ReminderReceiver and carries
     * this reminder_id extra.
     */
    private fun alarmsOf(reminderId: Long) = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.run { component?.className == ReminderReceiver::class.java.name &&
            getLongExtra("reminder_id", 0) == reminderId } }

    /** The share sheet the activity started, if any (the queue also holds the activities started before). */
    private fun chooser(activity: FlowActivity) = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
        .firstOrNull { it.action == Intent.ACTION_CHOOSER }

    /**
     * Opens the row's overflow menu through its moreButton, then calls the popup's item listener
     * directly with the chosen item, as a tap on that item would.
     */
    private fun popup(anchor: View, item: Int) {
        anchor.findViewById<View>(R.id.moreButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    /** Opens the affair titled [title] from the affairs module: the activity and the affair's flow. */
    private fun openAffair(title: String): Pair<FlowActivity, Fragment> {
        val activity = module(R.id.affairs_module_btn)
        // The first AffairListFragment's view is the list searched for the title.
        val list = activity.flow.childFragmentManager.fragments.filterIsInstance<AffairListFragment>().first().requireView()
        until("listed") { title in texts(list) }
        // Tapping the row opens the affair inside the same flow fragment, which is returned as the
        // second value.
        row(list, title).performClick()
        until("affair opened") { activity.flow.screen is AffairFragment }
        return activity to activity.flow
    }

    private fun Fragment.openSettings(): Fragment {
        // Runs the settings action from the current screen's toolbar menu.
        screen!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
        // The screen counts as loaded once it is an AffairSettingsFragment and its category field
        // shows the no-category text, which fits because the affairs opened here have no category.
        until("settings loaded") { screen is AffairSettingsFragment && app.getString(R.string.category_none) in texts(screen!!.view) }
        return screen!!
    }

    @Test
    fun o1_remindersListShowsActiveAndCompletedTabs() {
        // Both reminders belong to one affair, and only the second is inactive.
        val trip = affair("Trip")
        reminder("Pack bags", affairId = trip)
        reminder("Book hotel", active = false, affairId = trip)
        val flow = module(R.id.reminders_module_btn).flow
        val tabs = flow.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The tabs must read active, then completed, in that order.
        assertEquals(listOf(app.getString(R.string.active), app.getString(R.string.completed)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Keyed by remindersType: the test expects 0 to list active reminders and 1 completed
        // ones, and each reminder to appear in one tab only.
        val lists = flow.childFragmentManager.fragments.filterIsInstance<ReminderListFragment>().associateBy { it.remindersType }
        until("both tabs filled") { "Pack bags" in texts(lists[0]!!.view) && "Book hotel" in texts(lists[1]!!.view) }
        assertFalse("Book hotel" in texts(lists[0]!!.view))
        assertFalse("Pack bags" in texts(lists[1]!!.view))
    }

    @Test
    fun o2_reminderIsCreatedThroughItsDialogsShownAndDeleted() {
        val activity = module(R.id.reminders_module_btn)
        activity.flow.requireView().findViewById<View>(R.id.newReminderFAB).performClick()
        idle()
        val reminderFlow = activity.flow
        val edit = reminderFlow.screen as ReminderEditFragment
        // By voice: the recognizer's phrase gives the text, the day and the time.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The click must start an activity for result; its intent is answered below with one
        // recognized phrase in EXTRA_RESULTS.
        edit.requireView().findViewById<View>(R.id.listenButton).performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult.intent
        // From that single phrase, the edit screen is expected to fill both the time field and the
        // text.
        shadowOf(activity).receiveResult(speech, android.app.Activity.RESULT_OK,
            Intent().putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, arrayListOf("завтра в 10:30 позвонить маме")))
        idle()
        assertEquals("10:30", edit.requireView().findViewById<TextView>(R.id.timeTV).text.toString())
        assertTrue(edit.requireView().findViewById<TextView>(R.id.contentET).text.toString().contains("позвонить маме"))
        // By hand: the text, then the date and time through their pickers.
        edit.requireView().findViewById<TextView>(R.id.contentET).text = "Dentist"
        val date = LocalDate.now().plusDays(1)
        // DatePickerDialog counts months from 0 to 11, hence monthValue - 1 when setting
        // tomorrow's date.
        edit.requireView().findViewById<View>(R.id.dateButton).performClick(); idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        edit.requireView().findViewById<View>(R.id.timeButton).performClick(); idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the week step leads to SetupNotifDialogFragment and then
        // IntervalBeforeDialogFragment, each confirmed with its okButton in that order.
        edit.requireView().findViewById<View>(R.id.week_okButton).performClick(); idle()
        okButton(edit.dialog(SetupNotifDialogFragment::class.java)); idle()
        okButton(edit.dialog(IntervalBeforeDialogFragment::class.java))
        until("saved dialog") { edit.childFragmentManager.fragments.any { it is ReminderSavedDialogFragment } }
        // single fails unless exactly one active reminder was saved, so the voice step must not
        // have stored a separate one.
        val saved = runBlocking { deps.reminderDao().getReminders(true)!!.single() }
        assertEquals("Dentist", saved.content)
        // Exactly one alarm exists for the new reminder, set to fire at its date.
        assertEquals(listOf(saved.date), alarmsOf(saved.id).map { it.triggerAtMs })
        ((edit.dialog(ReminderSavedDialogFragment::class.java)).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Identity check: passes once the container holds a flow fragment other than the reminder
        // flow.
        until("back on the list") { activity.flow !== reminderFlow }
        // An affair's reminder: shown and opened for editing from the affair's settings, deleted from the reminders list.
        val id = reminder("Pack bags", affairId = affair("Trip"))
        val (affairs, affairFlow) = openAffair("Trip")
        val settings = affairFlow.openSettings()
        until("its reminder") { "Pack bags" in texts(settings.view) }
        settings.requireView().findViewById<View>(R.id.reminderSelector).performClick()
        // The settings screen lists the linked reminder, and selecting it opens a ReminderFragment
        // in the affairs flow.
        until("reminder shown") { (affairs.flow.screen as? ReminderFragment)?.let { "Pack bags" in texts(it.view) } == true }
        affairs.flow.screen!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.edit, 0)
        until("editing it") { (affairs.flow.screen as? ReminderEditFragment)?.requireView()
            ?.findViewById<TextView>(R.id.contentET)?.text.toString() == "Pack bags" }
        // A new launch of the reminders module; type 0 is the active list.
        val list = module(R.id.reminders_module_btn).flow.childFragmentManager.fragments
            .filterIsInstance<ReminderListFragment>().first { it.remindersType == 0 }
        until("listed") { "Pack bags" in texts(list.view) }
        row(list.requireView(), "Pack bags").findViewById<View>(R.id.deleteBtn).performClick()
        // Deletion counts only when the reminder is gone from both the database and the list.
        until("deleted") { runBlocking { deps.reminderDao().getReminder(id) } == null && "Pack bags" !in texts(list.view) }
        // Deleting also cancels its alarm.
        assertTrue(alarmsOf(id).isEmpty())
    }

    @Test
    fun o3_firedAlarmPostsTheNotificationWhoseTapOffersDefer() {
        // The reminder is due now, so the receiver handles it at once.
        val id = reminder("Take pills", date = System.currentTimeMillis())
        // onReceive is called directly with the extras ReminderReceiver reads, and it must start
        // ReminderService.
        ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java)
            .putExtra("reminder_id", id).putExtra("reminder_content", "Take pills"))
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(ReminderService::class.java.name, serviceIntent.component?.className)
        // Runs the service with the intent the receiver sent, using start id 1.
        Robolectric.buildService(ReminderService::class.java, serviceIntent).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is posted under the tag REMINDER with the reminder id as its int id.
        until("notification posted") { notifications.getNotification("REMINDER", id.toInt()) != null }
        val notification = notifications.getNotification("REMINDER", id.toInt())
        assertEquals("Take pills", shadowOf(notification).contentText)
        // Firing also marks the reminder inactive.
        until("completed") { runBlocking { deps.reminderDao().getReminder(id)!!.isActive } == false }

        // The tap on the notification is imitated by launching with its content intent.
        val start = launch(shadowOf(notification.contentIntent).savedIntent)
        val activity = ProgramStart.flow(shadowOf(start).nextStartedActivity)
        until("defer screen") { activity.flow.screen is NotificationFragment }
        val flow = activity.flow
        assertTrue("Take pills" in texts(flow.screen!!.view))
        flow.screen!!.requireView().findViewById<View>(R.id.delayBtn).performClick(); idle()
        // Taken before the OK click. With before = T, the alarm must fire between T + 300,000 ms
        // and the current time + 300,000 ms, that is five minutes after the click.
        val before = System.currentTimeMillis()
        okButton(flow.dialog(DeferIntervalDialogFragment::class.java))
        until("deferred 5 minutes") { alarmsOf(id).isNotEmpty() }
        assertTrue(alarmsOf(id).single().triggerAtMs in before + 300_000..System.currentTimeMillis() + 300_000)
    }

    @Test
    fun o4_affairsListTabsSearchFilterCopyShareCompleteDelete() {
        // Groceries has category 1 and one item, Garden has category 2, and Old list is inactive.
        affair("Groceries", category = 1, items = *arrayOf("Milk"))
        affair("Garden", category = 2)
        affair("Old list", active = false)
        val activity = module(R.id.affairs_module_btn)
        val flow = activity.flow
        val lists = flow.childFragmentManager.fragments.filterIsInstance<AffairListFragment>()
            .associateBy { it.active }
        val active = lists[true]!!.requireView()
        until("tabs") { texts(active).containsAll(listOf("Groceries", "Garden")) && "Old list" in texts(lists[false]!!.view) }
        // Search
        val toolbar = flow.requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.findItem(R.id.action_search).expandActionView()
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("milk", false)
        // Only the Groceries item reads Milk, so the test expects search to reach item texts and
        // to ignore case.
        until("searched") { "Groceries" in texts(active) && "Garden" !in texts(active) }
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("", false)
        // Category filter: pick "Family" (id 2) in the multi selection dialog
        toolbar.menu.performIdentifierAction(R.id.action_filter, 0); idle()
        val filter = flow.dialog(CategoriesBottomDialogFragment::class.java)
        until("categories listed") { filter.requireView().withText(app.getString(R.string.family)) != null }
        row(filter.requireView(), app.getString(R.string.family)).performClick()
        // Cancelling the dialog after tapping the row keeps the pick.
        filter.dialog!!.cancel()
        until("filtered") { "Garden" in texts(active) && "Groceries" !in texts(active) }
        // The chosen category also shows as a chip.
        assertTrue(app.getString(R.string.family) in texts(flow.requireView().findViewById(R.id.filterChipGroup)))
        // Copy, complete, share, delete from the row's menu
        popup(row(active, "Garden"), R.id.action_copy)
        // A copy keeps the same title, so two rows read Garden.
        until("copied") { texts(active).count { it == "Garden" } == 2 }
        popup(row(active, "Garden"), R.id.action_complete)
        // Completing one copy moves it to the inactive list and leaves one Garden row active for
        // the next steps.
        until("completed") { texts(active).count { it == "Garden" } == 1 && "Garden" in texts(lists[false]!!.view) }
        popup(row(active, "Garden"), R.id.action_share)
        // Share starts a chooser; the chooser helper drains the queue of started activities to
        // find it.
        until("shared") { chooser(activity) != null }
        popup(row(active, "Garden"), R.id.action_delete)
        until("deleted") { "Garden" !in texts(active) }
    }

    @Test
    fun o5_affairItemsAreCheckedEditedAndItsSettingsChanged() {
        val id = affair("Packing", items = *arrayOf("Socks", "Shoes"))
        val affairFlow = openAffair("Packing").second
        until("items") { "Socks" in texts(affairFlow.screen!!.view) }
        // Clicking the row's checkbox must store Socks as checked.
        row(affairFlow.screen!!.requireView(), "Socks").findViewById<android.widget.CheckBox>(R.id.checkbox).performClick()
        until("checked") { runBlocking { deps.affairDao().getAffairWithItemsOnce(id).items.single { it.text == "Socks" }.checked } }
        // Edit: rename and save
        affairFlow.screen!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.edit, 0); idle()
        // Waits until the edit screen shows the current title, so the typed title is not
        // overwritten when it loads.
        until("edit screen loaded") { affairFlow.screen!!.requireView().findViewById<TextView>(R.id.titleET).text.toString() == "Packing" }
        val edit = affairFlow.screen!!.requireView()
        edit.findViewById<TextView>(R.id.titleET).text = "Packing list"
        edit.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        // Saving stores the new title and then returns to the affair screen.
        until("saved") { runBlocking { deps.affairDao().getAffairTitle(id) } == "Packing list" }
        until("back on the affair") { affairFlow.screen is AffairFragment }
        // Settings: category (single selection dialog)
        val settings = affairFlow.openSettings()
        settings.requireView().findViewById<View>(R.id.categorySelector).performClick(); idle()
        val choose = settings.dialog(CategoryBottomDialogFragment::class.java)
        until("categories") { choose.requireView().withText(app.getString(R.string.work)) != null }
        row(choose.requireView(), app.getString(R.string.work)).performClick()
        // As with the filter, cancelling the dialog after tapping a row keeps the choice.
        choose.dialog!!.cancel()
        // Both the stored category id and the settings screen must reflect the pick.
        until("category set") { runBlocking { deps.affairDao().getAffair(id).categoryId } == 4L &&
            app.getString(R.string.work) in texts(settings.view) }
    }

    @Test
    fun o6_calendarMarksTheDaysOfAffairReminders() {
        val date = LocalDate.now().plusDays(1)
        // The reminder is dated tomorrow and inactive; the test expects the calendar to mark it
        // even so.
        reminder("Call plumber", date = tomorrow, active = false, affairId = affair("House"))
        val flow = module(R.id.calendar_module_btn).flow
        val calendar = flow.requireView().findViewById<View>(R.id.calendarView)
        // Breadth-first walk: each level holds the children of the previous level's ViewGroups,
        // and the walk stops at the first empty level. Only enabled TextViews showing the day
        // number count, so disabled cells with the same number are left out.
        fun dayCells(day: Int) = generateSequence(listOf(calendar)) { level -> level.filterIsInstance<ViewGroup>()
            .flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }.flatten()
            .filterIsInstance<TextView>().filter { it.text.toString() == day.toString() && it.isEnabled }.toList()
        // A day counts as marked when any of its cells carries a OneDotSpan.
        fun marked(day: Int) = dayCells(day).any { (it.text as? Spanned)?.getSpans(0, it.text.length, OneDotSpan::class.java)?.isNotEmpty() == true }
        // When tomorrow falls in the next month, the calendar is moved forward first.
        if (date.monthValue != LocalDate.now().monthValue) calendar.withText("\u203A")!!.performClick() // next month
        until("marked") { marked(date.dayOfMonth) }
        // The next day stays unmarked, so marking follows the reminder's date only.
        assertFalse(marked(date.plusDays(1).dayOfMonth))
    }

    @Test
    fun o7_categoriesAreCreatedRenamedAndDeleted() {
        // The category DAO comes from its own dependencies entry.
        val dao = (app.dependencies[CategoriesFlowDependencies::class.java] as CategoriesFlowDependencies).categoryDao()
        val activity = module(R.id.organizer_module_btn)
        // The categories screen opens from the organizer module's categoryItem.
        activity.findViewById<View>(R.id.categoryItem).performClick()
        // Either the literal name or the localized string counts as listed.
        until("categories flow") { "Work" in texts(activity.flow.view) || app.getString(R.string.work) in texts(activity.flow.view) }
        val flow = activity.flow
        // Types the name into the newest EditCategoryDialogFragment and saves; the wait covers a
        // dialog whose view is not built yet.
        fun dialogSave(name: String) {
            val dialog = flow.dialog(EditCategoryDialogFragment::class.java)
            until("dialog") { dialog.view != null }
            dialog.requireView().findViewById<TextView>(R.id.categoryET).text = name
            dialog.requireView().findViewById<View>(R.id.saveButton).performClick()
        }
        flow.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add, 0); idle()
        dialogSave("Hobby")
        until("created") { "Hobby" in texts(flow.view) }
        // Tapping a row opens the same dialog, this time for renaming.
        row(flow.requireView(), "Hobby").performClick(); idle()
        dialogSave("Sport")
        until("renamed") { "Sport" in texts(flow.view) && "Hobby" !in texts(flow.view) }
        row(flow.requireView(), "Sport").performClick(); idle()
        flow.dialog(EditCategoryDialogFragment::class.java).requireView()
            .findViewById<View>(R.id.deleteButton).performClick()
        // first() takes the current emission of the categories flow.
        until("deleted") { "Sport" !in texts(flow.view) && runBlocking { dao.getCategories().first() }.none { it.name == "Sport" } }
    }

    @Test
    fun o18_affairListImageIsSharedFromItsSettings() {
        affair("Shopping", items = *arrayOf("Bread", "Cheese"))
        val (activity, affairFlow) = openAffair("Shopping")
        affairFlow.openSettings().requireView().findViewById<View>(R.id.shareBtn).performClick()
        var chooser: Intent? = null
        // The chooser helper consumes the intents it looks at, so its hit is kept in a variable.
        until("shared") { chooser = chooser(activity); chooser != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream uri must come from the same FileProvider authority that getSendFileIntent
        // uses.
        assertEquals("com.order.calculator.fileprovider", uri.authority)
        // The uri path starts with /cache/, which maps to the app's cacheDir; the rest is the
        // file's path there.
        val image = android.graphics.BitmapFactory.decodeFile(java.io.File(app.cacheDir, uri.path!!.removePrefix("/cache/")).path)
        // Height must exceed a quarter of the width, so a 1000 px wide image needs more than 250
        // px.
        assertTrue(image.height > image.width / 4)
    }
}
