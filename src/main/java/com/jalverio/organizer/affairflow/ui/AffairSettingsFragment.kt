/*
 * Renders the settings screen for one affair and passes every user action to
 * AffairSettingsPresenter, which updates the screen through the AffairSettingsView methods.
 * onActivityCreated fills the category, background and reminder rows with placeholder text and
 * wires all clicks. The category and background choices open bottom dialogs, and their picks come
 * back through the two listener interfaces and go straight to the presenter. Each row's label
 * therefore changes only when the presenter calls the matching show method.
 */
package com.jalverio.organizer.affairflow.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.jalverio.organizer.affairflow.R
import com.jalverio.organizer.affairflow.presentation.AffairSettingsPresenter
import com.jalverio.organizer.affairflow.presentation.AffairSettingsView
import com.jalverio.organizer.backgroundselection.ui.BACKGROUNDS
import com.jalverio.organizer.backgroundselection.ui.BackgroundSelectionBottomDialogFragment
import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment
import com.jalverio.organizer.common.shareImage
import com.jalverio.organizer.common.showProgressDialog
import com.jalverio.organizer.common.ui.BaseFragment

import java.io.File

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AffairSettingsFragment : BaseFragment(),
    AffairSettingsView,
    CategoryBottomDialogFragment.CategorySelectListener,
    BackgroundSelectionBottomDialogFragment.OnBackgroundSelectListener {

    /**
     * Filled by the dependency injector; providePresenter hands this same instance to Moxy, and
     * Moxy's binder later assigns its stored presenter back to this property.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AffairSettingsPresenter

    override val layoutRes: Int = R.layout.fragment_affair_settings


    /**
     * Reads the lateinit field, so it throws UninitializedPropertyAccessException if Moxy asks for
     * the presenter before injection has run.
     */
    @ProvidePresenter
    fun providePresenter(): AffairSettingsPresenter {
        return presenter
    }


    // UI Parts Getters
    private fun View.getSettingTitleTV() = findViewById<TextView>(R.id.settingTitleTV)
    /**
     * Both helpers search inside the receiver view, so calling them on a selector row finds that
     * row's own labels, even though every row uses the same child ids.
     */
    private fun View.getSelectedSettingNameTV() =
        findViewById<TextView>(R.id.selectedSettingNameTV)


    // Aux Elements Setup
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requireView throws if there is no view yet, so all of this setup must run after the view
        // is created.
        super.onActivityCreated(savedInstanceState)

        // Go Back Button
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Back navigation goes to the presenter instead of popping the screen here, the same
            // as onBackPressed below.
            presenter.onBackPressed()
        }

        // Category Setting
        requireView().findViewById<View>(R.id.categorySelector).apply {
            getSettingTitleTV().setText(R.string.category)
            // Each row starts with the R.string.no placeholder until the presenter sends the real
            // value.
            getSelectedSettingNameTV().setText(R.string.no)

            setOnClickListener {
                presenter.onCategoryClick()
            }
        }

        // Background Setting
        requireView().findViewById<View>(R.id.backgroundSelector).apply {
            getSettingTitleTV().setText(R.string.background)
            getSelectedSettingNameTV().setText(R.string.no)

            setOnClickListener {
                presenter.onBackgroundClick()
            }
        }

        // Reminder Setting
        requireView().findViewById<View>(R.id.reminderSelector).apply {
            getSettingTitleTV().setText(R.string.reminder)
            getSelectedSettingNameTV().setText(R.string.no)

            setOnClickListener {
                presenter.onReminderClick()
            }
        }

        // Share Button
        requireView().findViewById<LinearLayout>(R.id.shareBtn).setOnClickListener {
            presenter.onShareClick()
        }

        // Delete Button
        requireView().findViewById<View>(R.id.deleteButton).setOnClickListener {
            presenter.onDeleteClick()
        }
    }


    // Categories
    override fun showCategories(selectedCategoryId: Long) {
        // Shown on childFragmentManager, which makes the dialog a child of this fragment; the
        // chosen id comes back through onCategorySelect.
        CategoryBottomDialogFragment
            .create(selectedCategoryId).apply {
                show(this@AffairSettingsFragment.childFragmentManager)
            }
    }

    /**
     * Only forwards the id; the label changes when the presenter answers with showCategory or
     * showNoneCategory.
     */
    override fun onCategorySelect(categoryId: Long) {
        presenter.onCategorySelect(categoryId)
    }

    override fun showCategory(categoryName: String) {
        requireView().findViewById<View>(R.id.categorySelector).apply {
            getSelectedSettingNameTV().text = categoryName
        }
    }

    override fun showNoneCategory() {
        requireView().findViewById<View>(R.id.categorySelector).apply {
            getSelectedSettingNameTV().setText(R.string.category_none)
        }
    }


    // Background
    override fun showBackgroundName(backgroundIndex: Int) {
        // An index outside BACKGROUNDS, for example -1 or BACKGROUNDS.size, makes getOrNull return
        // null, so the label falls back to R.string.no instead of throwing.
        val backgroundName = BACKGROUNDS.getOrNull(backgroundIndex)?.stringRes ?: R.string.no

        requireView().findViewById<View>(R.id.backgroundSelector).apply {
            getSelectedSettingNameTV().setText(backgroundName)
        }
    }

    /**
     * The current index goes to the dialog, and the pick returns via onBackgroundSelect; the label
     * changes only when the presenter calls showBackgroundName.
     */
    override fun showBackgrounds(selectedBackgroundIndex: Int) {
        BackgroundSelectionBottomDialogFragment
            .create(selectedBackgroundIndex).apply {
                show(this@AffairSettingsFragment.childFragmentManager)
            }
    }

    override fun onBackgroundSelect(index: Int) {
        presenter.onBackgroundSelect(index)
    }


    // Reminder
    override fun showReminderContent(content: String) {
        requireView().findViewById<View>(R.id.reminderSelector).apply {
            getSelectedSettingNameTV().text = content
        }
    }

    override fun showNoReminder() {
        requireView().findViewById<View>(R.id.reminderSelector).apply {
            getSelectedSettingNameTV().setText(R.string.no)
        }
    }

    override fun showShare(imageFile: File) {
        shareImage(imageFile)
    }

    override fun showBlockingProgress(show: Boolean) {
        showProgressDialog(show)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
