/*
 * Shows a fragment's reminders in a RecyclerView as two Groupie sections, driven by a Moxy
 * presenter. The presenter hands a flat list to showReminders. Reminders whose repeatInterval is
 * 14 are grouped by content into one row per group, each with a derived period or a set of
 * weekdays. The rest become one row each, sorted by date. The reminder type lives in the fragment
 * arguments, so create must set it before it is read, and the weekday names are filled in
 * onActivityCreated, so showReminders relies on that having run first.
 */
package com.jalverio.organizer.remindersflow.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.common.showPlaceholderIfEmpty
import com.jalverio.organizer.common.toCalendar
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.PlaceholderItem
import com.jalverio.organizer.remindersflow.R
import com.jalverio.organizer.reminders.domain.IntervalBefore
import com.jalverio.organizer.remindersflow.domain.FilledReminderWithAffairId
import com.jalverio.organizer.remindersflow.presentation.ReminderListPresenter
import com.jalverio.organizer.remindersflow.presentation.ReminderListView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.fragment_reminder_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ReminderListFragment : BaseFragment(), ReminderListView {

    companion object {
        fun create(remindersType: Int) = ReminderListFragment().also {
            it.remindersType = remindersType
        }
    }

    // Stored in the fragment arguments under the property name
    var remindersType: Int by ReadWriteBundleDelegate<Fragment, Int>(
        { thisRef: Fragment, property: KProperty<*> ->
            val name = property.name
            val value = thisRef.arguments?.get(name)
            // Reading the value before create has set it still fails: a missing key yields null,
            // and casting null to the non-null Int throws.
            if (value != null && value !is Int) {
                throw ClassCastException("Property for $name has different class type")
            }
            value as Int
        },
        { thisRef: Fragment, property: KProperty<*>, value: Int ->
            if (thisRef.arguments == null) {
                // Creates the arguments bundle on the first write, so the value set by create is
                // kept in the fragment's arguments.
                thisRef.arguments = Bundle()
            }
            val arguments = thisRef.arguments ?: Bundle()
            arguments.setToBundle(property.name, value)
        }
    )

    override val layoutRes = R.layout.fragment_reminder_list

    /**
     * The positions line up with the codes from calculatePeriod: 0 hourly, 1 daily, 2 weekly, 3
     * monthly, 4 yearly, 5 three-monthly, 6 six-monthly.
     */
    private val intervalStrings = listOf(R.string.hourly, R.string.daily, R.string.weekly, R.string.monthly, R.string.yearly, R.string.three_monthly, R.string.six_monthly)

    private val remindersSection = Section()
    private val remindersSection2 = Section()

    private lateinit var dayOfWeek: HashMap<Int, String>

    private val placeholder = PlaceholderItem(
        R.string.no_reminders
    )

    private val onReminderClickListener = OnItemClickListener { item, _ ->
        if (item is ReminderItem) {
            presenter.onReminderClick(item.reminder)
        }
    }
    private val onDeleteReminderClickListener = OnItemClickListener { item, _ ->
        if (item is ReminderItem) {
            presenter.onDeleteClick(item.reminder)
        }
    }

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat(" / HH:mm", Locale.getDefault())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The keys follow Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7.
        dayOfWeek= hashMapOf(2 to resources.getString(R.string.mo), 3 to resources.getString(R.string.tu), 4 to resources.getString(R.string.we), 5 to resources.getString(
            R.string.th), 6 to resources.getString(R.string.fr), 7 to resources.getString(R.string.sa), 1 to resources.getString(R.string.su))
        // The grouped section is added first, so grouped rows appear above the single ones.
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            add(remindersSection)
            add(remindersSection2)
        }
        recyclerView.adapter = groupAdapter
    }

    /**
     * The field is filled by injection, and providePresenter returns it, so Moxy uses the injected
     * instance and does not build its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ReminderListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun showLoading(show: Boolean) {
        loadingLayout.visible(show)
        recyclerView.visible(!show)
    }

    // Maps the gap between the first two reminders to a repeat interval code:
    // 0 - hourly
    // 1 - daily
    // 2 - weekly
    // 3 - 28, 29, 30 or 31 days
    // 5 - 89, 90, 91 or 92 days
    // 6 - 181, 182, 183 or 184 days
    // 4 - 365 or 366 days
    // 14 - anything else
    private fun calculatePeriod(lst: ArrayList<FilledReminderWithAffairId>?):Int {
        // Each list holds exact whole-day multiples, and `in` checks equality against them, so a
        // gap of 30.5 days matches none of them and leaves 14.
        val allowedDeviationFromMonth = (28L..31L).map { it * IntervalBefore.ONE_DAY }
        val allowedDeviationFromThreeMonths = (89L..92L).map { it * IntervalBefore.ONE_DAY }
        val allowedDeviationFromHalfYear = (181L..184L).map { it * IntervalBefore.ONE_DAY }
        // The three-month, half-year and yearly lists hold 89 to 92, 181 to 184 and 365 or 366
        // whole days.
        val allowedDeviationFromYear = (365L..366L).map { it * IntervalBefore.ONE_DAY }
        var period = 14
        if (lst != null && lst.size >= 2) {
            // Only the first two dates count, and with fewer than two reminders the result stays
            // 14. For example, a gap of 86400000 times 7 sets the code to 2.
            val border = lst[1].reminder.date - lst[0].reminder.date
            if (border == 3600000.toLong())
                period = 0
            if (border == 86400000.toLong())
                period = 1
            if (border == 86400000.toLong() * 7)
                period = 2
            if (border in allowedDeviationFromMonth)
                period = 3
            if (border in allowedDeviationFromThreeMonths)
                period = 5
            if (border in allowedDeviationFromHalfYear)
                period = 6
            if (border in allowedDeviationFromYear)
                period = 4
        }
        return period
    }
    private fun calculateDaysOfWeek(lst: ArrayList<FilledReminderWithAffairId>?) : LinkedHashSet<String> {
        val days = LinkedHashSet<String>()
        // The LinkedHashSet drops repeated weekdays and keeps the order of first sight, so
        // date-sorted reminders on Monday, Wednesday and Monday give the mo and we names, in that
        // order.
        lst?.forEach {
            days.add(dayOfWeek[it.reminder.date.toCalendar().get(Calendar.DAY_OF_WEEK)].toString())
        }
        return days
    }

    override fun showReminders(remindersForDayList: List<FilledReminderWithAffairId>) {
        remindersSection.showPlaceholderIfEmpty(remindersForDayList, placeholder)
        // Reminders with any code other than 14 go to the second section as one row each, with no
        // end date and no weekdays.
        val reps = remindersForDayList.filter { it.reminder.repeatInterval != 14 }.sortedBy { it.reminder.date }.map {
            ReminderItem(
                it,
                dateFormat,
                timeFormat,
                onReminderClickListener,
                intervalStrings,
                onDeleteReminderClickListener,
                null,
                null
            )
        }
        val repeating =
            remindersForDayList.filter { it.reminder.repeatInterval == 14 }.sortedBy { it.reminder.date }


        // Groups the reminders coded 14 by content. Because the input is sorted by date, each
        // group's list runs from earliest to latest, and null content forms a group of its own.
        val repTimes = HashMap<String?,ArrayList<FilledReminderWithAffairId>>()
        repeating.forEach {
            repTimes[it.reminder.content] = ArrayList()
        }
        repeating.forEach {
            repTimes[it.reminder.content]?.add(it)
        }

        val repetitionDaysOfWeek =  HashMap<String?,LinkedHashSet<String>>()
        repeating.forEach {
            // The choice rests on the group's first reminder. When its intervalBefore is 66, the
            // result of calculatePeriod is written into the repeatInterval of every reminder in
            // the group, changing them in place; otherwise the group gets its weekday set. The
            // loop visits every member, so each group is handled once per member, with the same
            // outcome each time.
            if (repTimes[it.reminder.content]?.first()?.reminder?.intervalBefore == 66.toLong()) {
                repTimes[it.reminder.content]?.forEach { item ->
                    item.reminder.repeatInterval = calculatePeriod(repTimes[it.reminder.content])
                }
            } else
                repetitionDaysOfWeek[it.reminder.content] = calculateDaysOfWeek(repTimes[it.reminder.content])
        }
        // Builds one row per group from its earliest reminder, passing the last reminder's date
        // and the weekday set only for groups that have one. HashMap iteration order, not date,
        // decides the row order here.
        val onethings = repTimes.entries.map {
            ReminderItem(
                it.value.first(),
                dateFormat,
                timeFormat,
                onReminderClickListener,
                intervalStrings,
                onDeleteReminderClickListener,
                it.value.last().reminder.date,
                if (repetitionDaysOfWeek.containsKey(it.key)) repetitionDaysOfWeek[it.key] else null
            )
        }

        remindersSection.update(onethings)
        remindersSection2.update(reps)
    }
    /**
     * Calls upd on every start, so it runs again each time the fragment returns to view.
     */
    override fun onStart(){
        super.onStart()
        presenter.upd()
    }
    override fun onBackPressed() {
    }
}
