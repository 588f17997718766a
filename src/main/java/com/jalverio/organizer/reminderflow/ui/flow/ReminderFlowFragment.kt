/*
 * Hosts the reminder flow as a Moxy view: it picks the first screen from the reminder id, passes
 * clicks from the notification and defer-interval dialogs to the presenter, and records the flow
 * in CurrentFlowInfoHolder from each start until real removal. The ids and the selected date live
 * in the fragment arguments through the args delegate, so they come back whenever the arguments
 * bundle does. The presenter field is filled by injection and handed to Moxy through
 * providePresenter, so the lateinit presenter must be injected before Moxy calls it.
 */
package com.jalverio.organizer.reminderflow.ui.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.setLaunchScreen
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.common.ui.FlowFragment
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowPresenter
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowView
import com.jalverio.organizer.reminderflow.ui.NotificationFragment
import com.jalverio.organizer.reminderflow.ui.dialogFragments.DeferIntervalDialogFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.terrakok.cicerone.android.support.SupportAppScreen
import kotlin.reflect.KProperty

class ReminderFlowFragment : FlowFragment(), ReminderFlowView, HasChildDependencies,
    NotificationFragment.OnClickListener, DeferIntervalDialogFragment.OnClickListener {

    @Inject
    lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    companion object {
        private const val LAUNCHED_FROM_NOTIFICATION = "launched_from_notification"

        // The defaults describe a new reminder, because reminderId 0 later selects the edit
        // screen; for example, create(reminderId = 5) stores 5 under the key "reminderId" and
        // opens the Reminder screen instead.
        fun create(
            reminderId: Long = 0,
            launchedFromNotification: Boolean = false,
            affairId: Long = 0,
            affairReminderId: Long = 0,
            selectedDate: String = ""
        ): ReminderFlowFragment {
            val fragment = ReminderFlowFragment()
            val bundle = Bundle()
            bundle.putBoolean(LAUNCHED_FROM_NOTIFICATION, launchedFromNotification)
            fragment.arguments = bundle

            // Each assignment goes through the args delegate and is written into the bundle set
            // just above, under the property's own name.
            fragment.reminderId = reminderId
            fragment.affairId = affairId
            fragment.affairReminderId = affairReminderId
            fragment.selectedDate = selectedDate

            return fragment
        }
    }

    /**
     * This flag is not backed by arguments; onCreate fills it from saved state or, failing that,
     * from the arguments.
     */
    var launchedFromNotification = false

    var reminderId: Long by args()
    var affairId: Long by args()
    var affairReminderId: Long by args()
    var selectedDate: String by args()

    @Inject
    @InjectPresenter
    lateinit var presenter: ReminderFlowPresenter

    @ProvidePresenter
    fun providePresenter(): ReminderFlowPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over the arguments, and onSaveInstanceState always stores false, so a
        // recreated fragment reads false even if it was first opened from a notification.
        launchedFromNotification = savedInstanceState?.getBoolean(LAUNCHED_FROM_NOTIFICATION)
            ?: arguments!!.getBoolean(LAUNCHED_FROM_NOTIFICATION)

        super.onCreate(savedInstanceState)

        // Child fragments are restored after recreation, so the launch screen is set only on first
        // creation and the restored back stack is left alone.
        if (childFragmentManager.fragments.isEmpty()) {
            val screen: SupportAppScreen = if (reminderId == 0L) { // new Reminder
                ReminderFlowScreens.ReminderEdit
            } else { // Reminder
                ReminderFlowScreens.Reminder
            }
            navigator.setLaunchScreen(screen)
        }
    }

    override fun onStart() {
        super.onStart()
        setFlowInfo()
    }

    /**
     * The flow name and the "id" key must match those passed to clear in onRealRemoving, or the
     * entry is not removed.
     */
    private fun setFlowInfo() {
        currentFlowInfoHolder.setFlowName("reminder_flow")
        currentFlowInfoHolder.putData("id", reminderId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LAUNCHED_FROM_NOTIFICATION, false)
    }

    /**
     * Replaces the flow's stack with the notification screen that shows the given content.
     */
    override fun showNeedDeferDialog(content: String) {
        navigator.setLaunchScreen(ReminderFlowScreens.ReminderNotif(content))
    }

    // On notification active complete click
    override fun onCompleteClick() {
        presenter.onComlpeteClick()
    }

    // On notification active defer click
    override fun onDeferClick() {
        presenter.onDeferClick()
    }

    override fun showDeferIntervalDialog() {
        DeferIntervalDialogFragment.create()
            .show(childFragmentManager)
    }

    // Dialog ok defer click
    override fun onDeferIntervalSaveClick(deferInterval: Long) {
        presenter.onDeferIntervalSelected(deferInterval)
    }

    override fun onExit() {
        presenter.onBackPressed()
    }

    /**
     * Removes the entry written by setFlowInfo, using the same flow name and id.
     */
    override fun onRealRemoving() {
        super.onRealRemoving()
        currentFlowInfoHolder.clear("reminder_flow", mapOf("id" to reminderId))
    }
}

// Stores the property in the fragment arguments under the property name
private inline fun <reified T : Any> args() = ReadWriteBundleDelegate<Fragment, T>(
    { thisRef: Fragment, property: KProperty<*> ->
        val name = property.name
        val value = thisRef.arguments?.get(name)
        // A stored value of another type fails here with a message naming the property, rather
        // than at the cast below.
        if (value != null && value !is T) {
            throw ClassCastException("Property for $name has different class type")
        }
        value as T
    },
    { thisRef: Fragment, property: KProperty<*>, value: T ->
        if (thisRef.arguments == null) {
            // Creates the arguments on the first write, so later writes and reads share a single
            // bundle.
            thisRef.arguments = Bundle()
        }
        (thisRef.arguments ?: Bundle()).setToBundle(property.name, value)
    }
)
