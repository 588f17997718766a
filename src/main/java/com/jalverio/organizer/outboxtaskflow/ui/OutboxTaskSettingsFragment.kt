/*
 * Shows the settings screen for an outgoing task as a passive Moxy view. Clicks on the toolbar,
 * selectors and buttons go to the presenter. The presenter answers through the show methods, which
 * open bottom dialogs, update selector labels, share a file or toggle a blocking progress dialog.
 * The category and background dialogs report choices through the listener interfaces this fragment
 * implements, and those forward straight to the presenter. The injected presenter is the object
 * providePresenter hands to Moxy, so it has to be injected before Moxy asks for it.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.jalverio.organizer.backgroundselection.ui.BACKGROUNDS
import com.jalverio.organizer.backgroundselection.ui.BackgroundSelectionBottomDialogFragment
import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment
import com.jalverio.organizer.common.shareImage
import com.jalverio.organizer.common.showProgressDialog
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.outboxtaskflow.R
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskSettingsPresenter
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskSettingsView

import java.io.File

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OutboxTaskSettingsFragment : BaseFragment(), OutboxTaskSettingsView,
    CategoryBottomDialogFragment.CategorySelectListener,
    BackgroundSelectionBottomDialogFragment.OnBackgroundSelectListener {

    /**
     * Set by injection and also assigned by the Moxy binder's bind, which stores whatever
     * presenter Moxy binds for this fragment.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OutboxTaskSettingsPresenter

    override val layoutRes = R.layout.fragment_outbox_task_settings

    @ProvidePresenter
    fun providePresenter(): OutboxTaskSettingsPresenter = presenter

    /**
     * Every view lookup goes through requireView, which throws if the fragment has no view at that
     * moment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }

        val categorySelector: View = requireView().findViewById(R.id.categorySelector)
        // Both selectors share the same inner layout, so their title and name views are looked up
        // inside each selector rather than across the whole fragment. The name starts as
        // R.string.no until the presenter calls showCategory or showNoneCategory.
        categorySelector.getSettingTitleTV().setText(R.string.category)
        categorySelector.getSelectedSettingNameTV().setText(R.string.no)
        categorySelector.setOnClickListener { presenter.onCategoryClick() }

        val backgroundSelector: View = requireView().findViewById(R.id.backgroundSelector)
        backgroundSelector.getSettingTitleTV().setText(R.string.background)
        backgroundSelector.getSelectedSettingNameTV().setText(R.string.no)
        backgroundSelector.setOnClickListener { presenter.onBackgroundClick() }

        val shareButton: LinearLayout = requireView().findViewById(R.id.shareBtn)
        shareButton.setOnClickListener { presenter.onShareClick() }

        val deleteButton: LinearLayout = requireView().findViewById(R.id.deleteButton)
        deleteButton.setOnClickListener { presenter.onDeleteClick() }
    }

    private fun View.getSettingTitleTV(): TextView = findViewById(R.id.settingTitleTV)

    private fun View.getSelectedSettingNameTV(): TextView = findViewById(R.id.selectedSettingNameTV)

    override fun showCategories(selectedCategoryId: Long) {
        // Shown on childFragmentManager, so the dialog is nested under this fragment; the chosen
        // id comes back through onCategorySelect.
        val categoryBottomDialog = CategoryBottomDialogFragment.create(selectedCategoryId)
        categoryBottomDialog.show(childFragmentManager)
    }

    override fun onCategorySelect(categoryId: Long) = presenter.onCategorySelect(categoryId)

    override fun showCategory(categoryName: String) {
        val categorySelector: View = requireView().findViewById(R.id.categorySelector)
        categorySelector.getSelectedSettingNameTV().text = categoryName
    }

    override fun showNoneCategory() {
        val categorySelector: View = requireView().findViewById(R.id.categorySelector)
        // Uses category_none, a different string from the R.string.no placeholder set in
        // onActivityCreated.
        categorySelector.getSelectedSettingNameTV().setText(R.string.category_none)
    }

    override fun showBackgroundName(backgroundIndex: Int) {
        // Indices outside BACKGROUNDS, such as -1 or BACKGROUNDS.size, fall back to R.string.no,
        // the same label as the initial placeholder.
        val backgroundStringRes = BACKGROUNDS.getOrNull(backgroundIndex)?.stringRes ?: R.string.no
        val backgroundSelector: View = requireView().findViewById(R.id.backgroundSelector)
        backgroundSelector.getSelectedSettingNameTV().setText(backgroundStringRes)
    }

    override fun showBackgrounds(selectedBackgroundIndex: Int) {
        val backgroundSelectionDialog = BackgroundSelectionBottomDialogFragment.create(selectedBackgroundIndex)
        backgroundSelectionDialog.show(childFragmentManager)
    }

    override fun onBackgroundSelect(index: Int) = presenter.onBackgroundSelect(index)

    override fun showShare(imageFile: File) = shareImage(imageFile)

    override fun showBlockingProgress(show: Boolean) = showProgressDialog(show)

    /**
     * System back and toolbar navigation both end in presenter.onBackPressed, so back handling
     * lives in the presenter alone.
     */
    override fun onBackPressed() = presenter.onBackPressed()
}
