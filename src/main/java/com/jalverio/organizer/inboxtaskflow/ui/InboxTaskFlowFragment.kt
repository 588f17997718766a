/*
 * Shows one inbox task and its items, sending every user action to InboxTaskPresenter and drawing
 * what the presenter pushes back through showLoading, showTask and showDoneDialog.
 * onActivityCreated sets up the toolbar and an empty GroupAdapter, which showTask later fills
 * along with the title and reporter line. Each row gets the same two tints and click lambdas from
 * this fragment, so all rows call the same presenter methods. Each onStart records the task id in
 * CurrentFlowInfoHolder under the flow name, and onRealRemoving clears that same name and id.
 */
package com.jalverio.organizer.inboxtaskflow.ui

import android.content.res.ColorStateList
import android.os.Bundle
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.inboxtaskflow.R
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskPresenter
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskView
import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem as DomainInboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.ui.TaskItemDecisionDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_inbox_task.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class InboxTaskFlowFragment : BaseFragment(), InboxTaskView, TaskItemDecisionDialog.OnClickListener {

    companion object {
        fun create(taskId: Long): InboxTaskFlowFragment {
            // Sets taskId on a new instance, because setCurrentFlowInfo and onRealRemoving both
            // read it later.
            return InboxTaskFlowFragment().apply {
                this.taskId = taskId
            }
        }
    }

    @Inject
    lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    /**
     * Moxy gets this injected instance through providePresenter, so the presenter it binds is the
     * one the injector built.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: InboxTaskPresenter

    var taskId by args<Long>()

    @ProvidePresenter
    fun providePresenter() = presenter

    override val layoutRes: Int
        get() = R.layout.fragment_inbox_task

    /**
     * Works only after initRecyclerView has set a GroupAdapter; reading it earlier fails on the
     * cast.
     */
    private val adapter: GroupAdapter<GroupieViewHolder>
        get() = recyclerView.adapter as GroupAdapter<GroupieViewHolder>

    /**
     * Built on first use; NONE takes no lock, so it must be read from one thread only.
     */
    private val hasNewMessagesTint by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(getColor(R.color.colorHasNewMessagesTint))
    }

    private val noNewMessagesTint by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(getColor(R.color.colorNoNewMessagesTint))
    }

    private val onDoneClickListener: (DomainInboxTaskItem) -> Unit = { taskItem ->
        presenter.onItemDoneClick(taskItem.id)
    }

    private val onChatClickListener: (DomainInboxTaskItem) -> Unit = { taskItem ->
        presenter.onItemChatClick(taskItem)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() {
        with(toolbar) {
            setNavigationOnClickListener { presenter.onBackPressed() }
            inflateMenu(R.menu.menu_inbox_task_toolbar)
            // Returns true only for the chat item, marking the click as handled; any other id
            // returns false.
            setOnMenuItemClickListener { item ->
                when (item.itemId ) {
                    R.id.chat -> presenter.onChatClick()
                    else -> return@setOnMenuItemClickListener false
                }
                return@setOnMenuItemClickListener true
            }
        }
    }

    private fun initRecyclerView() {
        with(recyclerView) {
            adapter = GroupAdapter<GroupieViewHolder>()
            isNestedScrollingEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        setCurrentFlowInfo()
    }

    private fun setCurrentFlowInfo() {
        with(currentFlowInfoHolder) {
            // The flow name and "id" key must match the pair passed to clear in onRealRemoving.
            setFlowName("inbox_task_flow")
            putData("id", taskId)
        }
    }

    override fun showLoading(show: Boolean) {
        loadingLayout.visible(show)
        contentLayout.visible(!show)
    }

    override fun showTask(inboxTaskWithItems: TaskWithItems<InboxTask, DomainInboxTaskItem>) {
        with(toolbar) {
            title = inboxTaskWithItems.task.title
            // The chat action is made visible here, once a task has loaded.
            menu.findItem(R.id.chat).isVisible = true
        }

        userTV.text = getString(R.string.from_name, inboxTaskWithItems.task.reporter.name)
        userTV.visible(true)

        // Replaces the list with one row per domain item, so three items give three rows.
        adapter.update(inboxTaskWithItems.items.map { taskItem ->
            createTaskItem(taskItem)
        })
    }

    private fun createTaskItem(taskItem: DomainInboxTaskItem): InboxTaskItem =
        InboxTaskItem(taskItem, hasNewMessagesTint, noNewMessagesTint, onDoneClickListener, onChatClickListener)

    override fun showDoneDialog(taskItemId: Long) {
        TaskItemDecisionDialog.create(taskItemId, R.string.done_message, R.string.send).show(childFragmentManager)
    }

    /**
     * Only the done-message dialog leads to a send; any other messageRes is ignored.
     */
    override fun onPositiveClick(publicId: Long, messageRes: Int) {
        when (messageRes) {
            R.string.done_message -> presenter.onSendClick(publicId)
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Runs when the fragment is removed for good and drops the flow entry that setCurrentFlowInfo
     * wrote.
     */
    override fun onRealRemoving() {
        super.onRealRemoving()
        with(currentFlowInfoHolder) {
            clear("inbox_task_flow", mapOf("id" to taskId))
        }
    }
}
