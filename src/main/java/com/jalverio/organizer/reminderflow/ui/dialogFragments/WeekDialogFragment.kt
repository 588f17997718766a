/*
 * Shows a dialog with a formatted time and a three-column grid of seven weekday chips, and reports
 * which days were toggled to the hosting parent fragment. The time travels through the fragment
 * arguments: create writes it via the bundle delegate, and onActivityCreated reads and formats it.
 * Each WeekItem chip flips its day in the shared selectedDays set on tap and restyles itself from
 * its own pressedItem flag. OK hands selectedDays to the parent's OnClickListener, while Cancel
 * notifies the parent and dismisses the dialog.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.reminderflow.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.dialog_week.view.*
import kotlinx.android.synthetic.main.week_item.view.*
import org.threeten.bp.DayOfWeek
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KProperty

class WeekDialogFragment : DialogFragment() {
    /**
     * The parent fragment must implement this, because onActivityCreated casts parentFragment to
     * it.
     */
    interface OnClickListener {
        fun onDaysWeekOkClick(selectedDays: LinkedHashSet<DayOfWeek>)
        fun onDaysWeekCancelClick() {}
    }

    // Stored in the fragment arguments under the property name
    private var time: Long by ReadWriteBundleDelegate(
        { thisRef: Fragment, property: KProperty<*> ->
            val name = property.name
            // The getter reads the value back under the key "time". A non-Long value throws here,
            // and a missing value fails at the cast below, so time must be set through create
            // before the view is built.
            val value = thisRef.arguments?.get(name)
            if (value != null && value !is Long) {
                throw ClassCastException("Property for $name has different class type")
            }
            value as Long
        },
        { thisRef: Fragment, property: KProperty<*>, value: Long ->
            if (thisRef.arguments == null) {
                // A fresh fragment has no arguments, so the setter creates the bundle before
                // writing.
                thisRef.arguments = Bundle()
            }
            (thisRef.arguments ?: Bundle()).setToBundle(property.name, value)
        }
    )
    private lateinit var daysOfWeekNames: List<String>
    /**
     * Formats in the default locale and time zone, so time 0 shows "00:00" only where the zone is
     * UTC.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Maps the short label shown on each chip to its day. Insertion order Monday to Sunday is the
     * grid order, and the labels must be distinct, or a later entry overwrites an earlier key and
     * a chip is lost.
     */
    private lateinit var daysOfWeek: LinkedHashMap<String, DayOfWeek>
    /**
     * Days are kept in the order they were first added by taps, and the parent receives this same
     * set object on OK.
     */
    val selectedDays = LinkedHashSet<DayOfWeek>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_week, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        daysOfWeekNames = resources.getStringArray(R.array.days_of_week).toList()
        // Rebuilt on every activity creation, so the chips' lookups always use the labels of the
        // current resources.
        daysOfWeek = linkedMapOf(
            resources.getString(R.string.mo) to DayOfWeek.MONDAY,
            resources.getString(R.string.tu) to DayOfWeek.TUESDAY,
            resources.getString(R.string.we) to DayOfWeek.WEDNESDAY,
            resources.getString(R.string.th) to DayOfWeek.THURSDAY,
            resources.getString(R.string.fr) to DayOfWeek.FRIDAY,
            resources.getString(R.string.sa) to DayOfWeek.SATURDAY,
            resources.getString(R.string.su) to DayOfWeek.SUNDAY
        )

        // Throws if there is no parent fragment or it does not implement OnClickListener.
        val onClickListener = parentFragment as OnClickListener
        requireView().timeTV.text = timeFormat.format(time)

        val rvAdapter = GroupAdapter<GroupieViewHolder>()
        val items = ArrayList<WeekItem>()
        // Saturday and Sunday are created with isHoliday true and get the red styles. Every chip
        // starts with pressedItem true while selectedDays starts empty.
        for ((k, v) in daysOfWeek) {
            val context = requireContext()

            when (v) {
                DayOfWeek.SUNDAY -> {
                    items.add(WeekItem(context, k, true, true))
                }
                DayOfWeek.SATURDAY -> {
                    items.add(WeekItem(context, k, true, true))
                }
                else -> {
                    items.add(WeekItem(context, k, true, false))
                }
            }
        }
        rvAdapter.addAll(items)

        requireView().week_rv.apply {
            // With three columns the seven chips fall into rows Mon–Wed, Thu–Sat and Sun.
            layoutManager = GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false)
            adapter = rvAdapter
        }

        requireView().week_okButton.setOnClickListener {
            // Only reports the selection, and the dialog stays open.
            onClickListener.onDaysWeekOkClick(selectedDays)
        }

        requireView().week_cancelButton.setOnClickListener {
            onClickListener.onDaysWeekCancelClick()
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            this.dismissAllowingStateLoss()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    /**
     * Inner, so taps can reach the fragment's daysOfWeek and selectedDays.
     */
    inner class WeekItem(
        private val context: Context,
        val tag: String,
        var pressedItem: Boolean,
        private val isHoliday: Boolean
    ) : Item() {

        /**
         * Groupie may rebind a recycled view, so styling is recomputed from pressedItem and the
         * click listener is reattached on each bind.
         */
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            if (pressedItem) {
                changeColor(viewHolder)
            }

            viewHolder.itemView.itemTV.text = tag

            if (isHoliday) {
                changeColorForHoliday(viewHolder)
            }

            viewHolder.itemView.setOnClickListener {
                // The tag is always a key of daysOfWeek because the items are built from it.
                // Membership in selectedDays and pressedItem are each flipped on every tap.
                daysOfWeek[tag]!!.let {
                    if (selectedDays.contains(it)) {
                        selectedDays.remove(it)
                    } else {
                        selectedDays.add(it)
                    }
                }
                pressedItem = !pressedItem
                changeColor(viewHolder)
            }
        }

        /**
         * Change color for item
         */
        fun changeColor(viewHolder: GroupieViewHolder) {
            // Pressed chips get a colored label on a white-style background: red for holidays,
            // primary for other days.
            if (pressedItem) {
                when (isHoliday) {
                    true -> {
                        viewHolder.itemView.itemTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.guardsman_red_alpha_100
                            )
                        )
                        viewHolder.itemView.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.day_week_back_red_white
                        )
                    }
                    false -> {
                        viewHolder.itemView.itemTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.primary
                            )
                        )
                        viewHolder.itemView.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.day_week_back_blue_white
                        )
                    }
                }
            } else {
                // Unpressed chips get white text on a red background for holidays and on a blue
                // background for other days.
                when (isHoliday) {
                    true -> {
                        viewHolder.itemView.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.day_week_back_red
                        )
                    }
                    false -> {
                        viewHolder.itemView.itemTV.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        viewHolder.itemView.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.day_week_back_blue
                        )
                    }
                }
                viewHolder.itemView.itemTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
        }

        /**
         * Applies to holiday chips the same red styling that changeColor gives them for the
         * current pressedItem.
         */
        private fun changeColorForHoliday(viewHolder: GroupieViewHolder) {
            if (pressedItem) {
                viewHolder.itemView.itemTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.guardsman_red_alpha_100
                    )
                )
                viewHolder.itemView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.day_week_back_red_white
                )
            } else {
                viewHolder.itemView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.day_week_back_red
                )
                viewHolder.itemView.itemTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        override fun getLayout(): Int = R.layout.week_item
    }

    companion object {
        private const val TAG = "days_week_dialog_fragment"
        fun create(
            time: Long
        ): WeekDialogFragment =
            WeekDialogFragment().apply {
                // Lets a back press or an outside tap close the dialog without either button
                // callback running.
                isCancelable = true
                // Goes through the delegate, so the value lives in the arguments bundle.
                this.time = time
            }
    }
}
