/*
 * Shows a month calendar with coloured dots marking days that have events, plus a list of
 * reminders for the selected day. Every user action is forwarded to CalendarPresenter, and the
 * presenter pushes state back through the CalendarView callbacks. onActivityCreated wires the
 * toolbar, calendar and list once. After that, selectDate, showSelectedDate, showDayEventsSet and
 * showReminders redraw the screen. The dot decorators are shared lazy instances whose date sets
 * are refilled on each update, so the calendar must be invalidated after every change to them.
 */
package com.jalverio.organizer.calendarflow.ui

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.calendarflow.R
import com.jalverio.organizer.calendarflow.presentation.CalendarPresenter
import com.jalverio.organizer.calendarflow.presentation.CalendarView
import com.jalverio.organizer.calendarflow.presentation.DayEvents
import com.jalverio.organizer.calendarflow.presentation.Reminder
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.ui.AdsLoader
import com.jalverio.organizer.common.ui.BaseFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import com.xwray.groupie.GroupAdapter
import kotlinx.android.synthetic.main.fragment_calendar.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CalendarFlowFragment : BaseFragment(), CalendarView, DateSelectDialogFragment.OnDateSelectListener {

	/**
	 * providePresenter returns this injected instance, so injection has to happen before Moxy asks
	 * for the presenter; otherwise the lateinit access throws.
	 */
	@Inject
	@InjectPresenter
	lateinit var presenter: CalendarPresenter

	override val layoutRes = R.layout.fragment_calendar

	@ProvidePresenter
	fun providePresenter() = presenter

	/**
	 * Holds the date to highlight; callers change its date and then invalidate the calendar's
	 * decorators so the highlight moves.
	 */
	private val selectedDayDecorator by lazy(LazyThreadSafetyMode.NONE) {
		SelectedDayDecorator()
	}

	/**
	 * Lazy because reading resources needs an attached context; the value is converted from pixels
	 * to a float for drawing.
	 */
	private val dotRadius by lazy(LazyThreadSafetyMode.NONE) {
		getDimensionFloatSize(R.dimen.dot_radius)
	}

	private val dotTopMargin by lazy(LazyThreadSafetyMode.NONE) {
		getDimensionFloatSize(R.dimen.dot_top_margin)
	}

	private val spaceBetweenTwoDots by lazy(LazyThreadSafetyMode.NONE) {
		getDimensionFloatSize(R.dimen.space_between_two_dots)
	}

	private val reminderColor by lazy(LazyThreadSafetyMode.NONE) {
		getColor(R.color.guardsman_red_alpha_100)
	}

	private val affairColor by lazy(LazyThreadSafetyMode.NONE) {
		getColor(R.color.cerulean)
	}

	private val completedEventDecorator by lazy(LazyThreadSafetyMode.NONE) {
		createOneEventTypeDecorator(Color.LTGRAY)
	}

	private val reminderEventDecorator by lazy(LazyThreadSafetyMode.NONE) {
		createOneEventTypeDecorator(reminderColor)
	}

	private val affairEventDecorator by lazy(LazyThreadSafetyMode.NONE) {
		createOneEventTypeDecorator(affairColor)
	}

	/**
	 * Draws two dots, one in the reminder colour and one in cerulean, which matches affairColor.
	 */
	private val twoEventTypesDecorator by lazy(LazyThreadSafetyMode.NONE) {
		TwoEventTypesDecorator(
			dotRadius,
			dotTopMargin,
			spaceBetweenTwoDots,
			reminderColor,
			getColor(R.color.cerulean)
		)
	}

	/**
	 * Valid only after initRecyclerView has installed a GroupAdapter; before that the cast fails.
	 */
	private fun getAdapter() = requireView().recyclerView.adapter as GroupAdapter<RecyclerView.ViewHolder>

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		initToolbar()
		initCalendar()
		initRecyclerView()

		requireView().newReminderFAB.setOnClickListener {
			// With no selected date the click does nothing.
			requireView().calendarView.selectedDate?.let { presenter.onNewReminderClick(it.date) }
		}

		AdsLoader.loadAdBannerToView(requireView().adView)
	}

	private fun initToolbar() {
		requireView().toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
		requireView().toolbar.inflateMenu(R.menu.menu_calendar_toolbar)
		requireView().toolbar.setOnMenuItemClickListener {
			when (it.itemId) {
				R.id.action_select_date -> {
					presenter.onSelectDateClick()
					true
				}
				else -> false
			}
		}
	}

	/**
	 * The 5th of March on a Tuesday formats as "Tue, 5 March", using the default locale.
	 */
	private val dateFormatter = DateTimeFormatter.ofPattern("eee, d MMMM")

	private fun initCalendar() {
		requireView().calendarView.setTitleFormatter(DateFormatTitleFormatter())
		requireView().calendarView.addDecorators(
			DayRingDecorator(context!!),
			selectedDayDecorator,

			completedEventDecorator,
			reminderEventDecorator,
			affairEventDecorator,
			twoEventTypesDecorator,

			TodayDecorator(requireContext())
		)
		requireView().calendarView.setDynamicHeightEnabled(true)
		requireView().calendarView.setOnMonthChangedListener { _: MaterialCalendarView, date: CalendarDay ->
			presenter.onMonthChanged(date.date)
		}
		// Deselection events are ignored; only a newly selected day updates the presenter and the
		// highlight.
		requireView().calendarView.setOnDateChangedListener { widget, date, selected ->
			if (selected) {
				presenter.onDateSelected(date.date)
				selectedDayDecorator.date = date
				widget.invalidateDecorators()
			}
		}
	}

	private fun initRecyclerView() {
		val adapter = GroupAdapter<RecyclerView.ViewHolder>()

		adapter.setOnItemClickListener { item, _ ->
			if (item is ReminderItem) {
				val reminder = item.reminder
				val affair = reminder.affair
				if (affair != null) {
					presenter.onAffairClick(affair.id)
				} else {
					presenter.onReminderClick(reminder.id)
				}
			}
		}
		requireView().recyclerView.adapter = adapter
		requireView().recyclerView.isNestedScrollingEnabled = false
	}

	/**
	 * getDimensionPixelSize rounds to whole pixels before the float conversion.
	 */
	private fun getDimensionFloatSize(dimenRes: Int) = context!!.resources.getDimensionPixelSize(dimenRes).toFloat()

	private fun createOneEventTypeDecorator(color: Int) =
		OneEventTypeDecorator(dotRadius, dotTopMargin, color)

	/**
	 * Moves the visible month and the selection to the given date, and keeps the highlight
	 * decorator in step with it.
	 */
	override fun selectDate(date: LocalDate) {
		requireView().calendarView.setCurrentDate(date)
		requireView().calendarView.setSelectedDate(date)
		val calendarDay = CalendarDay.from(date)
		selectedDayDecorator.date = calendarDay
		requireView().calendarView.invalidateDecorators()
	}

	override fun showSelectedDate(selectedDate: LocalDate) {
		requireView().yearTV.text = selectedDate.year.toString()
		requireView().dateTV.text = dateFormatter
			.format(selectedDate)
			.capitalize()
	}

	/**
	 * Each day gets at most one dot style. Any day before today is grey whatever its flags.
	 * Otherwise a day with both flags gets two dots, and a day with one flag gets that flag's
	 * colour. A future day with neither flag gets no dot. For example, tomorrow with only a
	 * standalone reminder gets the reminder-coloured dot.
	 */
	override fun showDayEventsSet(dayEventsSet: Set<DayEvents>) {
		// Clearing first drops dots for days missing from the new set.
		clearDecorators()
		val currentDate = LocalDate.now()
		dayEventsSet.forEach {
			if (it.date < currentDate) {
				completedEventDecorator.addDate(it.date)

			} else if (it.hasAffairReminder && it.hasStandaloneReminder) {
				twoEventTypesDecorator.addDate(it.date)

			} else if (it.hasAffairReminder) {
				affairEventDecorator.addDate(it.date)

			} else if (it.hasStandaloneReminder) {
				reminderEventDecorator.addDate(it.date)
			}
		}
		requireView().calendarView.invalidateDecorators()
	}

	private fun clearDecorators() {
		completedEventDecorator.clearDates()
		reminderEventDecorator.clearDates()
		affairEventDecorator.clearDates()
		twoEventTypesDecorator.clearDates()
	}

	override fun showReminders(reminders: List<Reminder>) {
		// The list is rebuilt from scratch on each call rather than diffed.
		getAdapter().clear()
		getAdapter().addAll(
			reminders.map {
				ReminderItem(
					it,
					getColor(R.color.guardsman_red_alpha_100),
					getColor(R.color.cerulean)
				)
			}
		)
	}

	override fun showDateSelectDialog(date: LocalDate) {
		DateSelectDialogFragment
			.create(date.year, date.monthValue, date.dayOfMonth)
			.show(childFragmentManager)
	}

	/**
	 * Reports the picked date as both a month change and a day selection, the same calls the two
	 * calendar listeners make.
	 */
	override fun onDateSelect(date: LocalDate) {
		selectDate(date)
		presenter.onMonthChanged(date)
		presenter.onDateSelected(date)
	}

	override fun onBackPressed() {
		presenter.onBackPressed()
	}

}
