/*
 * Shows one affair as a toolbar titled with the affair's title and a list of its items under a
 * header. User actions such as back, edit, settings and item check changes are forwarded to the
 * injected presenter, which pushes data back through initAffair and initItems. The toolbar and
 * list are wired in onActivityCreated, after the view exists.
 */
package com.jalverio.organizer.affairflow.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.jalverio.organizer.affairflow.R
import com.jalverio.organizer.affairflow.presentation.AffairPresenter
import com.jalverio.organizer.affairflow.presentation.AffairView
import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairItem
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.HeaderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.groupiex.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_affair.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Fragment for showing affair with all its items.
 */
class AffairFragment : BaseFragment(), AffairView {

    @Inject
    @InjectPresenter
    lateinit var presenter: AffairPresenter

    override val layoutRes = R.layout.fragment_affair

    /**
     * A single section with a header is kept for the fragment's lifetime, and initItems replaces
     * only its items.
     */
    private val affairItemsSection = Section().apply { setHeader(HeaderItem()) }

    /**
     * Lazy, so the context is needed only at first use in initItems and must be attached by then.
     */
    private val checkedColor by lazy { ContextCompat.getColor(context!!, R.color.colorChecked) }

    private val uncheckedColor by lazy { ContextCompat.getColor(context!!, R.color.colorUnchecked) }

    /**
     * One listener is shared by every row and passes only the item id and the new state.
     */
    private val onCheckedChangeListener: (AffairItem, Boolean) -> Unit = { affairItem, isChecked ->
        presenter.onItemCheckedChanged(affairItem.id, isChecked)
    }

    @ProvidePresenter
    fun providePresenter(): AffairPresenter = presenter

    /**
     * Both setup steps dereference view!!, so they run here, once the view has been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() {
        view!!.run {
            toolbar.setNavigationOnClickListener {
                presenter.onBackPressed()
            }
            toolbar.inflateMenu(R.menu.menu_affair_toolbar)
            toolbar.setOnMenuItemClickListener {
                // The listener returns true only for the edit and settings entries, so other menu
                // items stay unhandled.
                when (it.itemId) {
                    R.id.edit -> {
                        presenter.onEditClick()
                        return@setOnMenuItemClickListener true
                    }
                    R.id.settings -> {
                        presenter.onSettingsClick()
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }
        }
    }

    private fun initRecyclerView() {
        GroupAdapter<GroupieViewHolder>().run {
            // The section is attached to a fresh adapter, and later item changes reach the list
            // through that section.
            this += affairItemsSection
            view!!.recyclerView.adapter = this
        }
    }

    override fun initAffair(affair: Affair) {
        view!!.toolbar.title = affair.title
    }

    override fun initItems(items: List<AffairItem>) {
        // Each affair item is wrapped in a row that carries both colours and the shared listener.
        affairItemsSection.update(
                items.map { affairItem ->
                    AffairItemListItem(
                            affairItem,
                            checkedColor,
                            uncheckedColor,
                            onCheckedChangeListener)
                })
    }

    /**
     * The back action is handled by the presenter, just like the toolbar's navigation click.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
