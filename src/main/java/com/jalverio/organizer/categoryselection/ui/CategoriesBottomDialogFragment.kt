/*
 * Bottom sheet that lists categories as checkable rows and hands a set of category ids to its
 * parent fragment when it is cancelled. `create()` stores the initial selection as a `LongArray`
 * in the fragment arguments, and the injected Moxy presenter is handed back to Moxy through
 * `providePresenter`. The presenter supplies the rows through `showCategories`, and row clicks are
 * forwarded to it with the inverted checked state. `onCancel` notifies the presenter, and
 * `cancel`, a view method the presenter can call, forwards ids to the parent. The adapter is
 * created in `onActivityCreated`, so `showCategories` depends on that having run first.
 */
package com.jalverio.organizer.categoryselection.ui

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoryselection.R
import com.jalverio.organizer.categoryselection.presentation.CategoriesDialogPresenter
import com.jalverio.organizer.categoryselection.presentation.CategoriesDialogView
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.common.ui.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import javax.inject.Inject

import kotlin.reflect.KProperty

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CategoriesBottomDialogFragment : BaseBottomSheetDialogFragment(), CategoriesDialogView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CategoriesDialogPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override val layoutRes = R.layout.bottom_dialog_with_recyclerview

    /**
     * Throws NullPointerException if read while the fragment has no view, so use it only between
     * view creation and view destruction.
     */
    private val recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)
    /**
     * Unchecked cast that is valid only after `onActivityCreated` has installed a GroupAdapter.
     */
    private val adapter get() = recyclerView.adapter as GroupAdapter<GroupieViewHolder>

    // Kept in the fragment arguments under the property name
    var selectedCategoryIds: LongArray by ReadWriteBundleDelegate<Fragment, LongArray>(
        { thisRef: Fragment, property: KProperty<*> ->
            val name = property.name
            val value = thisRef.arguments?.get(name)
            // A value of another type under this key fails with a ClassCastException that names
            // the property.
            if (value != null && value !is LongArray) {
                throw ClassCastException("Property for $name has different class type")
            }
            value as LongArray
        },
        { thisRef: Fragment, property: KProperty<*>, value: LongArray ->
            if (thisRef.arguments == null) thisRef.arguments = Bundle()
            (thisRef.arguments ?: Bundle()).setToBundle(property.name, value)
        }
    )

    companion object {
        private const val TAG = "categories_bottom_dialog_fragment"

        fun create(selectedCategoryIds: Set<Long>): CategoriesBottomDialogFragment {
            return CategoriesBottomDialogFragment().apply {
                // Written to the fragment arguments, so the initial selection survives recreation
                // of the fragment.
                this.selectedCategoryIds = selectedCategoryIds.toLongArray()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val adapter = GroupAdapter<GroupieViewHolder>()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { item, _ ->
            if(item is CategoryCheckableItem) {
                // The presenter receives the opposite of the row's current state, then the row is
                // rebound with the "toggle" payload.
                presenter.onCategoryCheckedChanged(item.id, !item.checked)
                item.notifyChanged("toggle")
            }
        }
    }

    override fun showCategories(categories: List<Category>, selectedCategoryIds: Set<Long>) {
        val categoriesWithNone = categories.toMutableList().also {
            // Id 0 stands for the no-category row. For example, categories A(5) and B(7) with
            // selection {0, 7} give the rows None checked, A unchecked and B checked.
            it.add(0, Category(0, getString(R.string.category_none)))
        }
        adapter.update(categoriesWithNone.map { category ->
            CategoryCheckableItem(category.id, category.name)
        }.onEach {
            if(selectedCategoryIds.contains(it.id)) it.checked = true
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.onCancel()
    }

    /**
     * The parent fragment must implement CategoriesSelectListener, or this cast throws
     * ClassCastException.
     */
    override fun cancel(selectedCategoryIds: Set<Long>) {
        (parentFragment as CategoriesSelectListener).onCategoriesSelect(selectedCategoryIds)
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    interface CategoriesSelectListener {
        fun onCategoriesSelect(categoryIds: Set<Long>)
    }
}
