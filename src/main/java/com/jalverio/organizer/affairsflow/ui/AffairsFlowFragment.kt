/*
 * Shows the affairs screen: a toolbar with search and filter actions, two tabs of affair lists, a
 * button for new affairs, an ad banner and a row of chips for the categories chosen as a filter.
 * User actions are forwarded to AffairsFlowPresenter, which is handed to Moxy through
 * providePresenter and answers through showCategories and showSelectedCategories. The chip row is
 * rebuilt in full on each showSelectedCategories call. chipToCategoryIdMap links each chip to its
 * category id, so closing a chip tells the presenter which category to drop. Dependencies are
 * injected in onCreate before the base class runs.
 */
package com.jalverio.organizer.affairsflow.ui

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.jalverio.organizer.affairsflow.R
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowPresenter
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowView
import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.ui.AdsLoader
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.google.android.material.chip.Chip
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_affairs_flow.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AffairsFlowFragment : BaseFragment(), AffairsFlowView, HasChildDependencies,
    CategoriesBottomDialogFragment.CategoriesSelectListener {

    override val layoutRes: Int
        get() = R.layout.fragment_affairs_flow

    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    @Inject
    @InjectPresenter
    lateinit var presenter: AffairsFlowPresenter

    /**
     * Filled only by showSelectedCategories, and cleared there and in onDestroyView, so it never
     * keeps chips of a destroyed view.
     */
    private val chipToCategoryIdMap = mutableMapOf<Chip, Long>()

    private val onCloseClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // remove returns null for a chip that is no longer in the map, such as a second close
            // click after the map was rebuilt, so the presenter hears of each chip at most once.
            chipToCategoryIdMap.remove(view as Chip)?.let { categoryId ->
                presenter.onCategoryRemoved(categoryId)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected presenter and dependencies are already set
        // when the base class's creation steps use them.
        with(ComponentManager) { this@AffairsFlowFragment.inject(javaClass.name) }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) = presenter.onBackPressed()
        })
        requireView().toolbar.inflateMenu(R.menu.menu_toolbar_search_filter)
        requireView().toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
                R.id.action_filter -> {
                    presenter.onFilterClick()
                    true
                }
                else -> false
            }
        })
        val searchMenuItem = requireView().toolbar.menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each change of the query text is sent to the presenter at once; returning true marks
            // the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.onQueryTextChange(newText!!)
                return true
            }

            // Returning false leaves submit to SearchView's default handling, so filtering is
            // driven only by text changes.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })
        // The title order matches FragmentAdapter, which builds tab 0 with create(true) and tab 1
        // with create(false).
        requireView().viewPager.adapter =
            FragmentAdapter(childFragmentManager, getString(R.string.active), getString(R.string.completed))
        requireView().tabLayout.setupWithViewPager(requireView().viewPager)
        requireView().newAffairFAB.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.onNewAffairClick()
            }
        })
        val adView = requireView().adView
        AdsLoader.loadAdBannerToView(adView)
    }

    override fun showCategories(selectedCategoryIds: Set<Long>) {
        val dialog = CategoriesBottomDialogFragment.create(selectedCategoryIds)
        dialog.show(childFragmentManager)
    }

    override fun onCategoriesSelect(categoryIds: Set<Long>) {
        presenter.onCategoriesSelect(categoryIds)
    }

    override fun showSelectedCategories(categories: List<Category>) {
        // Old chips and their map entries are dropped first, so the row shows exactly the given
        // list.
        requireView().filterChipGroup.removeAllViews()
        chipToCategoryIdMap.clear()
        // An empty list hides the chip group instead of leaving an empty row.
        if (categories.isEmpty())
            requireView().filterChipGroup.visible(false)
        else {
            requireView().filterChipGroup.visible(true)
            categories.forEach { category ->
                createChip(category.name.takeIf { category.id != 0L } ?: getString(R.string.category_none)).apply {
                    chipToCategoryIdMap[this] = category.id
                    requireView().filterChipGroup.addView(this)
                    // All chips share one close listener, which uses the map to find the category
                    // id.
                    setOnCloseIconClickListener(onCloseClickListener)
                }
            }
        }
    }

    /**
     * Built from the fragment's context, so it should only be called while the fragment is
     * attached.
     */
    private fun createChip(categoryName: String) = Chip(context).apply {
        text = categoryName
        isCloseIconVisible = true
        setChipBackgroundColorResource(R.color.primary)
        setTextColor(Color.WHITE)
        setCloseIconTintResource(android.R.color.white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chipToCategoryIdMap.clear()
    }

    /**
     * Back first collapses an expanded search field. The presenter handles back only when search
     * is already closed.
     */
    override fun onBackPressed() {
        val searchMenuItem = requireView().toolbar.menu.findItem(R.id.action_search)
        if (searchMenuItem.isActionViewExpanded)
            searchMenuItem.collapseActionView()
        else
            presenter.onBackPressed()
    }
}
