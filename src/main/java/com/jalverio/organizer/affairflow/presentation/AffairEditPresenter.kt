/*
 * Runs the affair edit screen by keeping the title and checklist items in one AffairViewModel,
 * loading them on first view attach, changing them on view events and sending item insertions,
 * removals and focus moves to the view state. A zero affairId starts a blank affair with one empty
 * item; any other id is loaded from the interactor. Saving turns the view model back into an
 * affair with the same id, and the flow exits unless the interactor returns -1 or -2.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@PerFragment
@InjectViewState
class AffairEditPresenter @Inject constructor(
    private val affairId: Long,
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val affairInteractor: AffairInteractor
) : BasePresenter<AffairEditView>(foregroundContext) {
    /**
     * The view passes list positions that are used directly as indexes here, so this list's order
     * must stay in step with the items the view shows.
     */
    private val viewModel = AffairViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initAffair()
    }

    private fun initAffair() = launch {
        // Zero means there is no stored affair to load.
        when (affairId) {
            0L -> initNewAffair()
            else -> initExistAffair()
        }
    }

    private fun initNewAffair() {
        viewModel.items.add(AffairItemViewModel())
        viewState.initNewAffair(viewModel.items[0])
    }

    /**
     * Only the first emission is used, so later changes to the stored affair do not reach this
     * screen.
     */
    private suspend fun initExistAffair() {
        val affairWithItems = affairInteractor
            .getAffairWithItems(affairId).first()

        viewModel.init(affairWithItems)
        viewState.initAffair(viewModel)
    }

    fun setTitle(title: String) {
        viewModel.title = title
        viewState.showToolbarTitle(title)
    }

    fun onItemTextChanged(currentItemPosition: Int, text: String) {
        // Only the model changes; the view is not called back, since the text was typed there.
        viewModel.items[currentItemPosition].text = text
    }

    fun onItemCheckedChanged(currentItemPosition: Int, checked: Boolean) {
        // With 3 items, position 1 updates item 1, position 5 updates the last item, and a
        // negative position changes nothing.
        if (viewModel.items.size > currentItemPosition && currentItemPosition >= 0) {
            viewModel.items[currentItemPosition].checked = checked
        } else if (currentItemPosition >= 0) {
            viewModel.items.last().checked = checked
        }
    }

    fun onEnterClick(position: Int) {
        // Enter on an empty item does nothing, so repeated presses do not keep adding blank items.
        if (viewModel.items[position].text.isNotEmpty()) {
            focusOnEmptyItemOrAdd(position)
        }
    }

    fun onAddClick() {
        // -1 means the new item is appended to the end of the list
        focusOnEmptyItemOrAdd(-1)
    }

    /**
     * Items ["a", "", "c"] with Enter at 0 focus index 1 instead of adding; items ["a", "b"] with
     * Enter at 0 insert a new item at 1.
     */
    private fun focusOnEmptyItemOrAdd(position: Int) {
        val findEmpty = viewModel.items.indexOfFirst {
            it.text.isEmpty()
        }
        if (findEmpty != -1) {
            viewState.focusOnItem(findEmpty)
        } else {
            val item = AffairItemViewModel()
            if (position == -1) {
                viewModel.items.add(item)
                viewState.addItem(item)
            } else {
                viewModel.items.add(position + 1, item)
                viewState.addItem(position + 1, item)
            }
        }
    }

    fun onDeleteClick(position: Int, hasFocus: Boolean) {
        // The last remaining item is never deleted, so the list always keeps at least one item.
        if (viewModel.items.size > 1) {
            viewModel.items.removeAt(position)
            viewState.removeItem(position)
            if (hasFocus) {
                // Deleting at 2 moves focus to 1; deleting at 0 focuses the item that moved into
                // slot 0.
                val newPosition = if (position > 0) {
                    position - 1
                } else {
                    0
                }
                viewState.focusOnItem(newPosition)
            } else {
                viewState.updateCurrentPosition(position)
            }
        }
    }

    /**
     * Validation is done by the interactor; the return code decides whether the screen stays open.
     */
    fun onSaveClick() = launch {
        val code = affairInteractor.saveAffair(viewModel.toAffairWithItems(affairId))
        // -1: empty title, -2: no items, otherwise the affair was saved
        when (code) {
            -1L -> viewState.showEmptyTitleMessage()
            -2L -> viewState.showEmptyItemsMessage()
            else -> flowRouter.exit()
        }
    }

    /**
     * Leaves without saving, so edits held in viewModel are not stored.
     */
    override fun onBackPressed() {
        flowRouter.exit()
    }
}
