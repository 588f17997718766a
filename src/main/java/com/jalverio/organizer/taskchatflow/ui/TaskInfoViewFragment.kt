/*
 * Shows a chat companion's tasks that are in ENDING status as one flat list of sections, each a
 * title row followed by numbered item rows. Tasks assigned to the companion get outbox-style rows
 * and all others get inbox-style rows. The task, companion and task list come from fragment
 * arguments set through create. On start the fragment records the current flow and rebuilds the
 * adapter and rows, and the toolbar is set up once the activity is created. Back, toolbar and
 * delete-menu clicks go to the presenter, which calls removeTaskFromList to drop a task from the
 * stored list and rebuild the rows.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.jalverio.organizer.taskchatflow.domain.ChatUser
import com.jalverio.organizer.taskchatflow.presentation.TaskInfoPresenter
import com.jalverio.organizer.taskchatflow.presentation.TaskView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import kotlinx.android.synthetic.main.fragment_task_info_view.*

import org.threeten.bp.ZonedDateTime

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TaskInfoViewFragment : BaseFragment(), TaskView {

    override val layoutRes = R.layout.fragment_task_info_view

    /**
     * Filled by injection and also returned from providePresenter, so Moxy binds this injected
     * instance rather than building its own.
     */
    @Inject @InjectPresenter lateinit var presenter: TaskInfoPresenter

    @Inject lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    // The three are kept in the arguments, so a recreated fragment still shows them.
    var task: ChatTaskData? by args()

    var tasks: MutableList<ChatTaskData>? by args()

    var companion: ChatUser? by args()

    private var dialog: AlertDialog? = null

    var adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    companion object {
        fun create(
            task: ChatTaskData,
            companion: ChatUser,
            tasks: MutableList<ChatTaskData>,
        ): TaskInfoViewFragment {
            return TaskInfoViewFragment().apply {
                this.task = task
                this.companion = companion
                this.tasks = tasks
            }
        }
    }

    /**
     * Popup with a single Delete entry; a click on any of its items sends the row's task to the
     * presenter.
     */
    private val onMoreClickListener: (View, ChatTaskData) -> Unit = { view: View, task: ChatTaskData ->
        val menu = PopupMenu(context, view)
        menu.setOnMenuItemClickListener {
            presenter.onDeleteClick(task)
            true
        }
        menu.menu.add(context?.getString(R.string.delete))
        menu.show()
    }

    @ProvidePresenter
    fun providePresenter(): TaskInfoPresenter {
        return presenter
    }

    private fun getLayoutManager(): LinearLayoutManager {
        return recyclerView.layoutManager as LinearLayoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun initRecyclerView() {
        // Each start creates a new adapter in place of the previous one, so the rows are rebuilt
        // from the current tasks.
        adapter = GroupAdapter()
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null

        updateTaskList()
    }

    private fun updateTaskList() {
        // Maps each section's rows to its task's update time so that sections can be ordered by
        // time; tasks not in ENDING status add no section.
        val sectionedAdapter = mutableMapOf<List<Item<*>>, ZonedDateTime>()
        this.tasks?.forEachIndexed { index, task ->
            val taskNumber = index + 1
            val sectionItems = mutableListOf<Item<*>>()
            if (task.status == "ENDING") {
                val assignee = task.assignee
                // Tasks assigned to the companion show as outbox rows with a divider after every
                // item; other tasks show as inbox rows, with a single divider only when they have
                // no items.
                if (assignee == companion?.id) {
                    sectionItems.add(OutboxTitleTaskItem(task, onMoreClickListener, companion?.username ?: ""))
                    task.taskItems.forEachIndexed { itemIndex, taskItem ->
                        val taskItemNumber = itemIndex + 1
                        sectionItems.add(OutboxTaskItem(taskItem, null, null, null, taskItemNumber, taskNumber))
                        sectionItems.add(OutboxTaskItemDivider())
                    }
                } else {
                    sectionItems.add(InboxTitleTaskItem(task, companion?.username ?: "", onMoreClickListener))
                    task.taskItems.forEachIndexed { itemIndex, taskItem ->
                        val taskItemNumber = itemIndex + 1
                        sectionItems.add(InboxTaskItem(taskItem, null, taskItemNumber, taskNumber))
                    }
                    if (task.taskItems.isEmpty()) {
                        sectionItems.add(InboxTaskItemDivider())
                    }
                }
                sectionedAdapter[sectionItems] = task.updated_at
            }
        }
        println()
        val finalList = mutableListOf<Item<*>>()
        // Sections go oldest first: with updates at 10:00 and 09:00, the 09:00 section's rows come
        // before the 10:00 section's rows.
        sectionedAdapter.keys.sortedBy { sectionedAdapter[it] }.forEach { finalList.addAll(it) }
        adapter.update(finalList)
        adapter.notifyDataSetChanged()
        adapter.hasObservers()
    }

    override fun onStart() {
        super.onStart()
        setCurrentFlowInfo()
        initRecyclerView()
    }

    private fun initToolbar() {
        toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        toolbar.title = companion?.username
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    private fun setCurrentFlowInfo() {
        currentFlowInfoHolder.setFlowName("task_chat_flow")
        // Uses 0 when the presenter has no companion id.
        currentFlowInfoHolder.putData("id", presenter.companionId ?: 0)
    }

    private fun resetCurrentFlowInfo() {
        currentFlowInfoHolder.setFlowName("task_chat_flow")
        currentFlowInfoHolder.putData("id", -1)
    }

    /**
     * Removes the task by equality from the list kept in the arguments, then rebuilds every
     * section from what remains.
     */
    override fun removeTaskFromList(task: ChatTaskData) {
        tasks?.remove(task)
        updateTaskList()
    }

    override fun test(i: Int) {
    }
}
