/*
 * Shows a dialog for creating or editing one category, chosen by the id stored in its arguments.
 * Its buttons send the typed name, delete and cancel actions to EditCategoryPresenter. The
 * presenter answers through EditCategoryView to set the title, prefill the name, flag an empty
 * name or close the dialog. Listeners are attached in onActivityCreated.
 */
package com.jalverio.organizer.categoriesflow.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.categoriesflow.R
import com.jalverio.organizer.categoriesflow.presentation.EditCategoryPresenter
import com.jalverio.organizer.categoriesflow.presentation.EditCategoryView
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.showError
import com.jalverio.organizer.common.ui.BaseDialogFragment
import com.jalverio.organizer.common.ui.HideErrorTextWatcher
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_edit_category.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EditCategoryDialogFragment : BaseDialogFragment(), EditCategoryView {

    companion object {
        fun create(
            categoryId: Long
        ) = EditCategoryDialogFragment().apply {
            // Back presses and outside taps do not close the dialog. It closes through the cancel
            // button or the presenter's cancel call.
            isCancelable = false
            this.categoryId = categoryId
        }

        private const val TAG = "edit_category_dialog_fragment"
    }

    override val layoutRes = R.layout.dialog_edit_category

    var categoryId by args<Long>()

    @Inject
    @InjectPresenter
    lateinit var presenter: EditCategoryPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        requireView().saveButton.setOnClickListener {
            // Surrounding whitespace is trimmed before the presenter sees the name, so a name of
            // only spaces arrives as an empty string.
            presenter.onSaveClick(requireView().categoryET.text?.trim().toString())
        }
        requireView().deleteButton.setOnClickListener { presenter.onDeleteClick() }
        // Hooks the watcher to the text layout that showEmptyNameMessage marks with an error.
        requireView().categoryET.addTextChangedListener(HideErrorTextWatcher(requireView().categoryTIL))
    }

    override fun initEditCategory() {
        requireView().titleTV.setText(R.string.editing)
        // The delete button is shown only in edit mode. initNewCategory leaves it at its layout
        // visibility.
        requireView().deleteButton.visibility = View.VISIBLE
    }

    override fun initCategoryName(name: String) {
        requireView().categoryET.setText(name)
    }

    override fun initNewCategory() {
        requireView().titleTV.setText(R.string.new_category)
    }

    override fun showEmptyNameMessage() {
        requireView().categoryTIL.showError(R.string.enter_category_name)
    }

    override fun cancel() {
        dismissAllowingStateLoss()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
