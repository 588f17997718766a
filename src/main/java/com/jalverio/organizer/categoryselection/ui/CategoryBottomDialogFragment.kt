/*
 * Shows a bottom sheet with a single-choice list of categories, always led by a "none" row with id
 * 0, and returns the chosen id to the parent fragment. The adapter is installed in
 * onActivityCreated, and showCategories later fills it and records which row is highlighted. A tap
 * repaints the old and new rows through "select"/"unselect" payloads and passes the new id to the
 * presenter. Cancelling the sheet notifies the presenter, and the view's cancel method hands an id
 * to the parent, which must implement CategorySelectListener.
 */
package com.jalverio.organizer.categoryselection.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoryselection.R
import com.jalverio.organizer.categoryselection.presentation.CategoryDialogPresenter
import com.jalverio.organizer.categoryselection.presentation.CategoryDialogView
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.ui.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CategoryBottomDialogFragment : BaseBottomSheetDialogFragment(), CategoryDialogView {

    companion object {
        private const val TAG = "category_bottom_dialog_fragment"

        /**
         * The id is written through the args delegate, so it is set before the fragment is ever
         * shown.
         */
        fun create(selectedCategoryId: Long) = CategoryBottomDialogFragment().apply {
            this.selectedCategoryId = selectedCategoryId
        }
    }

    interface CategorySelectListener {
        fun onCategorySelect(categoryId: Long)
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CategoryDialogPresenter
    @ProvidePresenter
    fun providePresenter() = presenter

    var selectedCategoryId by args<Long>()
    override val layoutRes = R.layout.bottom_dialog_with_recyclerview
    private val selectedCategoryBackgroundColor: Int by lazy { getColor(R.color.primary) }
    /**
     * Adapter index of the highlighted row, counting the "none" row at 0, so the default 0 points
     * at "none".
     */
    private var selectedCategoryPosition = 0

    /**
     * Uses view!!, so this throws if read before the view exists or after it is destroyed.
     */
    private val recyclerView: RecyclerView
        get() = view!!.findViewById(R.id.recyclerView)
    /**
     * Reads back the adapter set in onActivityCreated, so showCategories must not run before that.
     */
    private val adapter: GroupAdapter<ViewHolder>
        get() = recyclerView.adapter as GroupAdapter<ViewHolder>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        GroupAdapter<GroupieViewHolder>().apply {
            recyclerView.adapter = this
            setOnItemClickListener { item, _ ->
                getItem(selectedCategoryPosition).notifyChanged("unselect")
                selectedCategoryPosition = getAdapterPosition(item)
                item.notifyChanged("select")
                // item.id is the category id the row was built with, so the "none" row reports 0.
                presenter.onSelectedCategoryChanged(item.id)
            }
        }
    }

    override fun showCategories(categories: List<Category>, selectedCategoryId: Long) {
        categories.toMutableList()
            .apply {
                // Prepending shifts every category down one place, so the first category appears
                // at adapter position 1.
                add(0, Category(0, getString(R.string.category_none)))
            }
            .mapIndexed { index, category ->
                val selected = category.id == selectedCategoryId
                // If no id matches, the position keeps its previous value.
                if (selected)
                    selectedCategoryPosition = index
                CategorySelectableItem(category.id, category.name, selected, selectedCategoryBackgroundColor)
            }.let { adapter.update(it) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.onCancel()
    }

    /**
     * Throws ClassCastException if the hosting fragment does not implement CategorySelectListener.
     */
    override fun cancel(selectedCategoryId: Long) {
        (parentFragment as CategorySelectListener).onCategorySelect(selectedCategoryId)
    }

    fun show(fragmentManager: FragmentManager){
        show(fragmentManager, TAG)
    }
}
