/*
 * Shows an editor for an affair, made of a title and a list of checkable text items held in a
 * Groupie Section inside the RecyclerView. Every user action (typing, Enter, check, delete, add,
 * save, back) is forwarded to the presenter, which answers through the view methods that add,
 * remove or focus rows and show errors. The presenter learns which row is being edited from the
 * shared currentItemPosition. Focus changes set that value, and updateCurrentPosition corrects it
 * after a removal.
 */
package com.jalverio.organizer.affairflow.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.jalverio.organizer.affairflow.R
import com.jalverio.organizer.affairflow.presentation.AffairEditPresenter
import com.jalverio.organizer.affairflow.presentation.AffairEditView
import com.jalverio.organizer.affairflow.presentation.AffairItemViewModel
import com.jalverio.organizer.affairflow.presentation.AffairViewModel
import com.jalverio.organizer.common.hideError
import com.jalverio.organizer.common.showError
import com.jalverio.organizer.common.showSnackbar
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.speechkeyboard.ui.LineSeparatorWatcher
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.groupiex.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_affair_edit.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AffairEditFragment : BaseFragment(),
    AffairEditView, AlertDialogFragment.OnClickListener {

    override val layoutRes = R.layout.fragment_affair_edit

    @Inject
    @InjectPresenter
    lateinit var presenter: AffairEditPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val affairItemsSection = Section()

    /**
     * Lazy because a context is needed; it is first resolved when the first row is built, which
     * happens only after the presenter calls back into the attached view.
     */
    private val checkedColor: Int by lazy {
        ContextCompat.getColor(context!!, R.color.colorChecked)
    }

    private val uncheckedColor: Int by lazy {
        ContextCompat.getColor(context!!, R.color.colorUnchecked)
    }

    /**
     * Stays -1 until some row's edit text gains focus, and the watcher passes it on unchanged.
     */
    private var currentItemPosition = -1

    /**
     * One watcher is shared by all rows. Text and Enter events carry no row of their own and are
     * attributed to whichever row last took focus.
     */
    private val lineSeparatorWatcher = LineSeparatorWatcher(
        { presenter.onItemTextChanged(currentItemPosition, it) },
        { presenter.onEnterClick(currentItemPosition) }
    )

    /**
     * The position is looked up when the click happens rather than captured when the row is built,
     * so it stays correct after earlier rows are inserted or removed.
     */
    private val onDeleteClickListener = { item: AffairItemEditListItem, hasText: Boolean ->
        presenter.onDeleteClick(getItemPosition(item), hasText)
    }

    private val onEditTextHasFocusListener =
        { _: EditText, item: AffairItemEditListItem ->
            currentItemPosition = getItemPosition(item)
        }

    private val onCheckedChangeListener = { item: AffairItemEditListItem, isChecked: Boolean ->
        presenter.onItemCheckedChanged(getItemPosition(item), isChecked)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initTitleEditText()
        initRecyclerView()
        addBtn.setOnClickListener { presenter.onAddClick() }
    }

    private fun initToolbar() {
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_affair_edit_toolbar)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.save) {
                presenter.onSaveClick()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
    }

    private fun initTitleEditText() {
        titleET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The title is trimmed on every keystroke, so the presenter never sees leading or
                // trailing spaces.
                s?.let { presenter.setTitle(it.trim().toString()) }

                // Any "enter title" error is cleared as soon as the user types.
                titleTIL.hideError()
            }
        })
    }

    private fun initRecyclerView() {
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            this += affairItemsSection
        }

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun initNewAffair(initialItem: AffairItemViewModel) {
        // The save action is relabelled as create only when a new affair is started.
        toolbar.menu.findItem(R.id.save).setTitle(R.string.create)
        affairItemsSection.add(createEmptyItem(initialItem))
    }

    override fun initAffair(viewModel: AffairViewModel) {
        titleET.setText(viewModel.title)
        affairItemsSection.addAll(viewModel.items.map { createEmptyItem(it) })
    }

    override fun addItem(position: Int, item: AffairItemViewModel) {
        // Rows added after setup ask for focus, unlike the rows created by initNewAffair and
        // initAffair.
        affairItemsSection.add(position, createEmptyItem(item, true))
    }

    override fun addItem(item: AffairItemViewModel) {
        affairItemsSection.add(createEmptyItem(item, true))
    }

    override fun focusOnItem(position: Int) {
        (affairItemsSection.getItem(position) as AffairItemEditListItem).notifyChanged("FOCUS")
    }

    private fun createEmptyItem(
        affairItemViewModel: AffairItemViewModel,
        requestFocus: Boolean = false
    ) =
        AffairItemEditListItem(
            affairItemViewModel,
            checkedColor,
            uncheckedColor,
            onCheckedChangeListener,
            requestFocus,
            onEditTextHasFocusListener,
            onDeleteClickListener,
            lineSeparatorWatcher
        )

    override fun removeItem(position: Int) {
        val item = affairItemsSection.getItem(position)
        affairItemsSection.remove(item)
    }

    override fun updateCurrentPosition(deletedItemPosition: Int) {
        // This keeps the edited row's index in step after a deletion. With currentItemPosition 3
        // and row 1 deleted, it becomes 2. Deleting row 3 or a later row leaves it unchanged.
        if (deletedItemPosition < currentItemPosition) {
            currentItemPosition--
        }
    }

    private fun getItemPosition(item: AffairItemEditListItem) = affairItemsSection.getPosition(item)

    override fun showEmptyTitleMessage() {
        titleTIL.showError(R.string.enter_title)
    }

    override fun showEmptyItemsMessage() {
        showSnackbar(R.string.fill_list)
    }

    override fun showToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

}
