/*
 * Shows the active task list and switches the parent fragment's screen into a trash view of
 * deleted tasks, with a Moxy presenter driving both. The presenter pushes data through showTasks,
 * which fills this fragment's own Section, and showDeletedTasks, which fills the adapter of the
 * parent's rv list. A search field in the parent filters presenter.deletedTasks by title and
 * stores the query back in searchText. The fragment shares the loop, isInTrash and searchText
 * flags with the presenter, turning loop on once the view is ready and off when the view is
 * destroyed or the fragment detaches.
 */
package com.jalverio.organizer.tasksflow.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.showPlaceholderIfEmpty
import com.jalverio.organizer.common.shareImage
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.tasksflow.R
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.presentation.TaskListPresenter
import com.jalverio.organizer.tasksflow.presentation.TaskListView
import com.jalverio.organizer.tasksflow.ui.old.PlaceholderItem
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.groupiex.plusAssign
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TaskListFragment : BaseFragment(), TaskListView {

    /**
     * Filled by javax.inject field injection; providePresenter hands this same instance to Moxy
     * instead of letting Moxy build one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TaskListPresenter
    /**
     * Read and written through the args() delegate; create sets it on a new instance before the
     * fragment is attached.
     */
    var active: Boolean by args()

    override val layoutRes = R.layout.fragment_task_list
    private val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.getDefault())
    /**
     * Holds the active task items, or the placeholder when there are none.
     */
    private val section = Section()
    private val sectionPlaceHolder = PlaceholderItem(R.string.no_tasks)

    @ProvidePresenter
    fun providePresenter() = presenter

    companion object {
        fun create(active: Boolean): TaskListFragment {
            val fragment = TaskListFragment()
            fragment.active = active
            return fragment
        }
    }

    /**
     * initRecyclerView needs the inflated view, so it runs here before the presenter's loop is
     * turned on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        presenter.loop = true
        requireView().findViewById<ImageView>(R.id.toBasketBtn).setOnClickListener{openTrash()}

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here and in onDestroyView, so loop is off after whichever of the two runs.
        presenter.loop = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.loop = false
    }

    private fun initRecyclerView() {
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { this += section }
        val rv = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rv.adapter = groupAdapter
        // Only TaskItem rows go to the presenter; clicks on the placeholder row are ignored.
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is TaskItem) {
                presenter.onTaskClick(item.taskItem)
            }
        }
        // The trash search field lives in the parent fragment's layout
        parentFragment!!.apply{
            // The listener is attached to the parent's field, so typing there refilters the
            // deleted list shown by showDeletedTasks.
            requireView().findViewById<EditText>(R.id.search_trash_ET).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    showDeletedTasks(
                        if (s == null) {
                            presenter.deletedTasks
                        } else {
                            // Matching ignores case, so "buy" keeps a task titled "Buy milk";
                            // empty text matches every title and shows the whole list.
                            presenter.deletedTasks.filter { it.title.contains(s.toString(), true) }
                        }
                    )
                    // Kept in the presenter so it knows the current query.
                    presenter.searchText = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            })
        }
    }
    /**
     * Hides the tabs, add button, pager and search action, and shows the rv list with its search
     * field.
     */
    private fun openTrash(){
        with(parentFragment!!){
            requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.newTaskFAB).visibility = View.GONE
            requireView().findViewById<Toolbar>(R.id.toolbar).title=this@TaskListFragment.resources.getString(R.string.trash)
            requireView().findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.search_trash_ET).visibility = View.VISIBLE
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).isVisible=false
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).collapseActionView()
            // Clearing the field fires afterTextChanged with empty text, which shows the full
            // deleted list straight away.
            requireView().findViewById<EditText>(R.id.search_trash_ET).setText(null)
        }
        // Asks the presenter to start sending deleted-task lists, and marks the trash view as
        // open.
        presenter.requireDeletedTaskUpdates()
        presenter.isInTrash = true
    }
    override fun showTasks(tasks: List<TaskForList>) {
        // Puts the placeholder in the section when tasks is empty; the update below then sets the
        // rows.
        section.showPlaceholderIfEmpty(tasks, sectionPlaceHolder)
        section.update(tasks.map { TaskItem(it, requireContext()) })
        presenter.isInTrash = false
    }
    /**
     * Draws into the parent's rv list, not this fragment's; if that adapter is not a GroupAdapter,
     * the safe cast gives null and nothing is shown.
     */
    override fun showDeletedTasks(tasks: List<TaskForList>) {
        presenter.isInTrash = true
        with(parentFragment!!){
            requireView().findViewById<RecyclerView>(R.id.rv).adapter.let { (it as? GroupAdapter<GroupieViewHolder?>) }
                ?.apply {
                    if (tasks.isEmpty()) {
                        // An empty list replaces all rows with the single placeholder item.
                        update(mutableListOf(sectionPlaceHolder))
                    } else {
                        update(tasks.map { TaskItem(it, this@TaskListFragment.requireContext(), true) })
                    }
                }
        }
    }

    override fun showShare(imageFile: File) {
        shareImage(imageFile)
    }

    override fun onBackPressed() {
    }
}
