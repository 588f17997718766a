/*
 * Shows the category list and passes user actions to CategoriesPresenter, which answers through
 * CategoriesView to fill the list or open the edit dialog. The presenter is injected first and
 * then given to Moxy through providePresenter, so Moxy keeps the injected instance. The injected
 * dependency map is exposed through HasChildDependencies. Views are wired in onActivityCreated, so
 * showCategories, which goes through the adapter getter, works only after that.
 */
package com.jalverio.organizer.categoriesflow.ui

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoriesflow.R
import com.jalverio.organizer.categoriesflow.presentation.CategoriesPresenter
import com.jalverio.organizer.categoriesflow.presentation.CategoriesView
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.ui.BaseFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_categories.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CategoriesFlowFragment : BaseFragment(), CategoriesView, HasChildDependencies {

    override val layoutRes = R.layout.fragment_categories

    @Inject
    override lateinit var dependencies: @JvmSuppressWildcards Map<Class<out ComponentDependencies>, ComponentDependencies>

    @Inject
    @InjectPresenter
    lateinit var presenter: CategoriesPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * The adapter is read back from the RecyclerView and cast. Until onActivityCreated has set it,
     * the adapter is null and the cast fails.
     */
    private val adapter
        get() = requireView().recyclerView.adapter as GroupAdapter<*>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        requireView().toolbar.inflateMenu(R.menu.menu_categories_toolbar)
        // Returns true only for the add action, so any other menu item is reported as unhandled.
        requireView().toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add -> {
                    presenter.onAddClick()
                    true
                }
                else -> false
            }
        }
        val adapter = GroupAdapter<GroupieViewHolder>()
        // Only CategoryItem clicks are forwarded, passing the category id. Clicks on any other
        // item type are ignored.
        adapter.setOnItemClickListener { item, _ ->
            when (item) {
                is CategoryItem -> {
                    presenter.onCategoryClick(item.category.id)
                }
            }
        }
        with(requireView().recyclerView) {
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun showCategories(categories: List<Category>) {
        // Groupie's update diffs the new rows against the current ones using CategoryItem's
        // identity and content checks, so rows whose category is unchanged are kept.
        adapter.update(categories.map { CategoryItem(it) })
    }

    override fun showNewCategoryDialog() {
        // A new category opens the same dialog with id 0, while showEditCategoryDialog passes the
        // real id.
        EditCategoryDialogFragment.create(0)
            .show(childFragmentManager)
    }

    override fun showEditCategoryDialog(categoryId: Long) {
        EditCategoryDialogFragment.create(categoryId)
            .show(childFragmentManager)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
