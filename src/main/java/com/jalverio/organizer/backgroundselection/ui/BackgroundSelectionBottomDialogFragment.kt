/*
 * Bottom sheet that lets the user pick one of BACKGROUNDS from a three-column grid, starting from
 * the index given to create and restoring an in-progress pick after recreation. Item clicks move
 * the checked state by sending "select" and "unselect" payloads, and -1 stands for no selection.
 * The pick is reported only when the sheet is cancelled, and only if it differs from the starting
 * index, to a parent fragment that must implement OnBackgroundSelectListener.
 */
package com.jalverio.organizer.backgroundselection.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.jalverio.organizer.backgroundselection.R
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.ui.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.dialog_background_selection.view.*

class BackgroundSelectionBottomDialogFragment : BaseBottomSheetDialogFragment() {

    private var backgroundIndex by args<Int>()
    override val layoutRes: Int = R.layout.dialog_background_selection
    // Holds a position in BACKGROUNDS, which matches the adapter position because the items are
    // added in list order.
    private var selectedBackgroundIndex = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state takes precedence over the argument, so after recreation the unsaved pick is
        // kept.
        selectedBackgroundIndex = savedInstanceState?.getInt(STATE_SELECTED_BACKGROUND_INDEX)
            ?: backgroundIndex
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 3
            setOnItemClickListener { item, _ ->
                if (selectedBackgroundIndex != -1)
                    getItem(selectedBackgroundIndex).notifyChanged("unselect")
                val adapterPosition = getAdapterPosition(item)
                // Tapping the selected item clears the selection. For example, with 1 selected,
                // tapping 1 sends "unselect" to it twice and stores -1, while tapping 2 unselects
                // 1, selects 2 and stores 2.
                selectedBackgroundIndex = if (adapterPosition == selectedBackgroundIndex) {
                    item.notifyChanged("unselect")
                    -1
                } else {
                    item.notifyChanged("select")
                    adapterPosition
                }
            }
        }
        val backgroundItems = BACKGROUNDS.mapIndexed { index, background ->
            BackgroundItem(background.drawableRes, index == selectedBackgroundIndex)
        }
        groupAdapter.update(backgroundItems)
        view!!.recyclerView.also {
            (it.layoutManager as GridLayoutManager).spanSizeLookup = groupAdapter.spanSizeLookup
            it.adapter = groupAdapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_BACKGROUND_INDEX, selectedBackgroundIndex)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The cast throws unless the parent fragment implements the listener.
        val listener = parentFragment as OnBackgroundSelectListener
        if (backgroundIndex != selectedBackgroundIndex) {
            listener.onBackgroundSelect(selectedBackgroundIndex)
        }
    }

    interface OnBackgroundSelectListener {
        fun onBackgroundSelect(index: Int)
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val STATE_SELECTED_BACKGROUND_INDEX = "state_selected_background_index"
        private const val TAG = "background_selection_bottom_dialog_fragment"

        fun create(backgroundIndex: Int): BackgroundSelectionBottomDialogFragment = BackgroundSelectionBottomDialogFragment()
            .apply {
                this.backgroundIndex = backgroundIndex
            }
    }
}
