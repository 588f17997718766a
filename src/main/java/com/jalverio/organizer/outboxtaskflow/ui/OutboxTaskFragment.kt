/*
 * Shows one outbox task and its items, sends the user's actions to OutboxTaskPresenter and draws
 * whatever the presenter pushes back through OutboxTaskView. onActivityCreated sets up the toolbar
 * and an empty Groupie adapter. showTask then fills the title, the assignee line, the menu and the
 * item list. An item's agree or reject tap goes to the presenter, which opens the matching dialog
 * through showAgreeDialog or showRejectDialog. The dialog's positive button is then sent back to
 * the presenter, chosen by the dialog's message resource.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import android.content.res.ColorStateList
import android.os.Bundle
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.outboxtaskflow.R
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskPresenter
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskView
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem as OutboxTaskItemModel
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.ui.TaskItemDecisionDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_task.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OutboxTaskFragment : BaseFragment(),
    OutboxTaskView,
    TaskItemDecisionDialog.OnClickListener {
    /**
     * providePresenter returns this field, so injection must set it before Moxy asks for a
     * presenter; otherwise reading the lateinit property throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OutboxTaskPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override val layoutRes: Int = R.layout.fragment_task

    /**
     * Casts the adapter installed by initRecyclerView on every read, so calling showTask before
     * that setup throws on the null adapter.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> get() = recyclerView.adapter as GroupAdapter<GroupieViewHolder>

    /**
     * Built once on first use and shared by every item row; LazyThreadSafetyMode.NONE skips
     * synchronization.
     */
    private val hasNewMessagesTint by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(
            getColor(
                R.color.colorHasNewMessagesTint
            )
        )
    }

    private val noNewMessagesTint by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(
            getColor(
                R.color.colorNoNewMessagesTint
            )
        )
    }

    /**
     * Agree and reject pass only the item's publicId, asserted with !!, so an item whose publicId
     * is null throws here; chat passes the whole item.
     */
    private val onAgreeClickListener = { taskItem: OutboxTaskItemModel ->
        presenter.onItemAgreeClick(taskItem.publicId!!)
    }
    private val onRejectClickListener = { taskItem: OutboxTaskItemModel ->
        presenter.onItemRejectClick(taskItem.publicId!!)
    }
    private val onChatClickListener = { taskItem: OutboxTaskItemModel ->
        presenter.onItemChatClick(taskItem)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() = with(toolbar) {
        setNavigationOnClickListener { presenter.onBackPressed() }
        inflateMenu(R.menu.menu_outbox_task_toolbar)
        // Returns true for chat, edit and settings, and false for any other id, which leaves that
        // click unhandled.
        setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.chat -> presenter.onChatClick()
                R.id.edit -> presenter.onEditClick()
                R.id.settings -> presenter.onSettingsClick()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    private fun initRecyclerView() {
        val adapter = GroupAdapter<GroupieViewHolder>()

        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Loading and content are always shown opposite each other, never both at once.
     */
    override fun showLoading(show: Boolean) {
        loadingLayout.visible(show)
        contentLayout.visible(!show)
    }

    override fun showTask(outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItemModel>) {
        toolbar.title = outboxTaskWithItems.task.title
        val assignee = outboxTaskWithItems.task.assignee
        // A task counts as shared only when it has an assignee; this flag drives the "for" line,
        // the chat menu item and every item row.
        val isTaskShared = assignee != null
        if (assignee != null) {
            userTV.text = getString(R.string.for_name, assignee.name)
        }
        userTV.visible(isTaskShared)
        with(toolbar.menu) {
            findItem(R.id.chat).isVisible = isTaskShared
            // Edit and settings are made visible on each showTask call, whatever the assignee.
            findItem(R.id.edit).isVisible = true
            findItem(R.id.settings).isVisible = true
        }

        // Replaces the adapter's contents with one OutboxTaskItem per domain item, in the same
        // order.
        adapter.update(outboxTaskWithItems.items.map { createTaskItem(isTaskShared, it) })
    }

    private fun createTaskItem(isTaskShared: Boolean, taskItem: OutboxTaskItemModel) = OutboxTaskItem(
        isTaskShared,
        taskItem,
        hasNewMessagesTint,
        noNewMessagesTint,
        onAgreeClickListener,
        onRejectClickListener,
        onChatClickListener
    )

    /**
     * The message resource passed here is what onPositiveClick later uses to tell an agree from a
     * reject.
     */
    override fun showAgreeDialog(taskItemPublicId: Long) {
        TaskItemDecisionDialog.create(
            taskItemPublicId,
            R.string.agree_message,
            R.string.agree
        ).show(childFragmentManager)
    }

    override fun showRejectDialog(taskItemPublicId: Long) {
        TaskItemDecisionDialog.create(
            taskItemPublicId,
            R.string.reject_message,
            R.string.reject
        ).show(childFragmentManager)
    }

    override fun onPositiveClick(publicId: Long, messageRes: Int) {
        // Any other message resource is ignored, so a positive click from another dialog does
        // nothing.
        when (messageRes) {
            R.string.agree_message -> presenter.onAgreeClick(publicId)
            R.string.reject_message -> presenter.onRejectClick(publicId)
        }
    }

    override fun onCancelClick(publicId: Long, messageRes: Int) {
        super.onCancelClick(publicId, messageRes)
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
