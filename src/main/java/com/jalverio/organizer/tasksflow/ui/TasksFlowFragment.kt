/*
 * Shows the task list screen: an active/completed tab pager, a toolbar with search and filter, a
 * row of removable category chips and a list of deleted tasks. User actions go to the Moxy
 * presenter, which calls back through the TasksFlowView methods to show the category picker, the
 * chosen categories or the dialog for a deleted task. chipToCategoryIdMap is shared between
 * showSelectedCategories, which rebuilds it, and the chip close listener, which reads from it.
 * Back presses are handled in layers: first the expanded search closes, then the deleted-task
 * list, and only then the presenter gets the event.
 */
package com.jalverio.organizer.tasksflow.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.ui.AdsLoader
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.tasksflow.R
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.presentation.TasksFlowPresenter
import com.jalverio.organizer.tasksflow.presentation.TasksFlowView
import com.google.android.gms.ads.AdView
import com.google.android.material.chip.Chip
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_tasks_flow.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class TasksFlowFragment : BaseFragment(), TasksFlowView, HasChildDependencies,
    CategoriesBottomDialogFragment.CategoriesSelectListener {

    /**
     * Map of dependency class to instance, offered through HasChildDependencies to child
     * components that need them.
     */
    @Inject
    override lateinit var dependencies: @JvmSuppressWildcards Map<Class<out ComponentDependencies>, ComponentDependencies>

    /**
     * Filled by injection and handed to Moxy by providePresenter, so the screen uses the injected
     * instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TasksFlowPresenter

    override val layoutRes = R.layout.fragment_tasks_flow

    /**
     * Links each chip on screen to its category id; an id of 0 stands for tasks with no category.
     */
    private val chipToCategoryIdMap: MutableMap<Chip, Long> = mutableMapOf()

    /**
     * Keeps the last dialog shown so that onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null

    private val onCloseClickListener = View.OnClickListener { view ->
        val chip = view as Chip
        // remove returns null for a chip that is not in the map, so the presenter hears about a
        // chip only while it is mapped.
        chipToCategoryIdMap.remove(chip)?.let {
            presenter.onCategoryRemoved(it)
        }
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initToolbar must run before initSearchView, which looks up the search item in the menu
        // inflated here.
        initToolbar()
        initSearchView()
        initViewPager()
        initRecyclerView()
        newTaskFAB.setOnClickListener { presenter.onNewTaskClick() }
        val adView = requireView().findViewById<AdView>(R.id.adView)
        AdsLoader.loadAdBannerToView(adView)
    }

    private fun initToolbar() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_toolbar_search_filter)
        toolbar.setOnMenuItemClickListener { item ->
            when(item.itemId){
                R.id.action_filter -> {
                    presenter.onFilterClick()
                    true
                }
                else -> {
                    // Returning false leaves the item unhandled, so items such as search keep
                    // their default behaviour.
                    false
                }
            }
        }
    }

    private fun initRecyclerView() {
        val adapter = GroupAdapter<GroupieViewHolder>()
        rv.adapter = adapter
        // Only clicks on deleted TaskItems open a dialog; all other clicks are ignored.
        adapter.setOnItemClickListener { item, _ ->
            if (item is TaskItem && item.isDeleted) {
                showDialogForDeletedTask(item.taskItem)
            }
        }
    }

    private fun initSearchView() {
        val searchItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change of text goes to the presenter, so filtering follows typing and
                // submit is not needed.
                presenter.onQueryTextChange(newText!!)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
    }

    private fun initViewPager() {
        // The pager gets two pages, titled active and completed, in that order.
        viewPager.adapter = FragmentAdapter(
            childFragmentManager,
            getString(R.string.active),
            getString(R.string.completed)
        )
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun showCategories(selectedCategoryIds: Set<Long>) {
        val categoriesDialogFragment =
            CategoriesBottomDialogFragment.create(selectedCategoryIds)
        categoriesDialogFragment.show(childFragmentManager)
    }

    override fun onCategoriesSelect(categoryIds: Set<Long>) {
        presenter.onCategoriesSelect(categoryIds)
    }

    override fun showDialogForDeletedTask(task: TaskForList) {
        // The clicked index maps to an action by position: index 0 restores the task and index 1
        // deletes it, so the string array must keep that order.
        dialog = AlertDialog.Builder(requireContext())
            .setItems(R.array.deleted_task_dialog_items) { _, i ->
                when (i) {
                    0 -> presenter.onTaskRestoreClick(task)
                    1 -> presenter.onTaskDeleteClick(task)
                }
            }
            .create()
        dialog?.show()
    }

    private fun showItemsDialog(arrayRes: Int, onClickListener: (Int) -> Unit) {
        // Same dialog pattern as above, but the clicked index is passed to the given callback.
        dialog = AlertDialog.Builder(requireContext())
            .setItems(arrayRes) { _, i -> onClickListener(i) }
            .create()
        dialog?.show()
    }

    override fun showSelectedCategories(categories: List<Category>) {
        // The old chips and their mappings are dropped first, so each call shows exactly the given
        // list.
        filterChipGroup.removeAllViews()
        chipToCategoryIdMap.clear()
        if (categories.isEmpty()) {
            filterChipGroup.visible(false)
        } else {
            filterChipGroup.visible(true)
            categories.forEach { category ->
                val categoryName = if (category.id == 0L) {
                    getString(R.string.category_none)
                } else {
                    category.name
                }
                val chip = createChip(categoryName)
                chipToCategoryIdMap[chip] = category.id
                filterChipGroup.addView(chip)
                // One shared listener serves all chips and finds the category id through the map.
                chip.setOnCloseIconClickListener(onCloseClickListener)
            }
        }
    }

    private fun createChip(categoryName: String): Chip {
        val chip = Chip(context)
        chip.text = categoryName
        chip.isCloseIconVisible = true
        chip.setChipBackgroundColorResource(R.color.primary)
        chip.setTextColor(Color.WHITE)
        chip.setCloseIconTintResource(android.R.color.white)
        return chip
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The chips belonged to the destroyed view, so their mappings are cleared, and the open
        // dialog is dismissed so it does not outlive the view.
        chipToCategoryIdMap.clear()
        dialog?.dismiss()
        dialog = null
    }

    override fun onBackPressed() {
        val searchItem = toolbar.menu.findItem(R.id.action_search)
        if (searchItem.isActionViewExpanded) {
            searchItem.collapseActionView()
        } else {
            // A visible rv means the deleted-task list is showing; hiding it restores the tabs,
            // the new-task button, the pager, the title and the search item.
            if (rv.isVisible) {
                // Leave the trash list and return to the task tabs
                tabLayout.isVisible = true
                newTaskFAB.isVisible = true
                viewPager.isVisible = true
                rv.isVisible = false
                search_trash_ET.isVisible = false
                toolbar.title = resources.getString(R.string.tasks)
                searchItem.isVisible = true
            } else {
                // Only reached when neither the search nor the deleted-task list was open.
                presenter.onBackPressed()
            }
        }
    }
}
