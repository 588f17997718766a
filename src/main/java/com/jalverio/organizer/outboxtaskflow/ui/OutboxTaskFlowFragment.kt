/*
 * Hosts the outbox task flow: it picks a first screen from its arguments, records the flow name
 * and task id in the shared CurrentFlowInfoHolder on each start, and clears that entry on final
 * removal. The presenter comes from injection and is handed to Moxy through providePresenter, so
 * injection must have set it before Moxy asks. Background changes from the presenter go to the
 * host activity only when it implements BackgroundUpdater, and the default background comes back
 * when the view is destroyed.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import android.os.Bundle
import com.jalverio.organizer.backgroundselection.ui.BackgroundUpdater
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.setLaunchScreen
import com.jalverio.organizer.common.ui.FlowFragment
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowPresenter
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OutboxTaskFlowFragment : FlowFragment(), HasChildDependencies, OutboxTaskFlowView {
    @Inject
    override lateinit var dependencies: @JvmSuppressWildcards(true) Map<Class<out ComponentDependencies>, @JvmSuppressWildcards(true) ComponentDependencies>

    @Inject
    @InjectPresenter
    lateinit var presenter: OutboxTaskFlowPresenter

    @Inject
    lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    var taskPublicId: Long by args()
    var contactName: String by args()
    var needOpenAfter: Boolean by args()

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Null when the fragment is detached or the activity is not a BackgroundUpdater, so background
     * calls then do nothing.
     */
    private val backgroundUpdater: BackgroundUpdater?
        get() = activity as? BackgroundUpdater

    companion object {

        /**
         * With the defaults, contactName is empty and needOpenAfter is true; a taskPublicId of 0
         * makes onCreate open the edit screen instead of the task screen.
         */
        fun create(
            taskPublicId: Long,
            contactName: String = "",
            needOpenAfter: Boolean = true,
        ) = OutboxTaskFlowFragment()
            .apply {
                this.taskPublicId = taskPublicId
                this.contactName = contactName
                this.needOpenAfter = needOpenAfter
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when no child fragment exists yet, so a recreated fragment keeps its restored child
        // stack instead of resetting it.
        if (childFragmentManager.fragments.isEmpty()) {
            // An existing task opens on its details; a new one on the edit screen.
            navigator.setLaunchScreen(
                if (taskPublicId != 0L) OutboxTaskFlowScreens.OutboxTask
                else OutboxTaskFlowScreens.OutboxTaskEdit(needOpenAfter)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the holder names this flow again after returning from another
        // one.
        setCurrentFlowInfo()
    }

    private fun setCurrentFlowInfo() {
        currentFlowInfoHolder.setFlowName("outbox_task_flow")
        currentFlowInfoHolder.putData("id", taskPublicId)
    }

    override fun initBackground(backgroundIndex: Int) {
        backgroundUpdater?.updateBackground(backgroundIndex)
    }

    override fun onDestroyView() {
        // Undoes any background set through initBackground while this flow was shown.
        backgroundUpdater?.initDefaultBackground()
        super.onDestroyView()
    }

    /**
     * Back navigation for the whole flow is decided by the presenter.
     */
    override fun onExit() {
        presenter.onBackPressed()
    }

    override fun onRealRemoving() {
        super.onRealRemoving()
        // Uses the same flow name and "id" key written in setCurrentFlowInfo, so the matching
        // entry is the one cleared.
        currentFlowInfoHolder.clear(
            "outbox_task_flow",
            mapOf("id" to taskPublicId)
        )
    }
}
