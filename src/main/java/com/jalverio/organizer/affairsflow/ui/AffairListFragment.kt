/*
 * Shows affairs in a RecyclerView and forwards user actions to AffairListPresenter, which answers
 * through the AffairListView methods showAffairs and showShare. The active flag is set by create
 * and kept in the arguments bundle. It decides whether the Complete menu entry appears and which
 * bell and title colors every row gets. onActivityCreated attaches a Groupie adapter holding
 * affairsSection, and showAffairs later fills that section. Row taps open an affair, and each
 * row's more button opens a popup whose choices reach the presenter with that affair's id.
 */
package com.jalverio.organizer.affairsflow.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import com.jalverio.organizer.affairsflow.R
import com.jalverio.organizer.affairsflow.presentation.AffairListPresenter
import com.jalverio.organizer.affairsflow.presentation.AffairListView
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.common.shareImage
import com.jalverio.organizer.common.showPlaceholderIfEmpty
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.PlaceholderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.groupiex.plusAssign
import java.io.File
import javax.inject.Inject
import kotlin.reflect.KProperty
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AffairListFragment : BaseFragment(), AffairListView {

    companion object {
        /**
         * Setting active goes through the delegate, so the flag is written into a new arguments
         * bundle and is still there when the fragment is recreated.
         */
        fun create(active: Boolean) = AffairListFragment().apply { this.active = active }
    }

    @Inject @InjectPresenter lateinit var presenter: AffairListPresenter
    /**
     * Moxy takes its presenter from here, so the injected presenter must be set before Moxy asks
     * for it, or the lateinit read throws.
     */
    @ProvidePresenter fun providePresenter() = presenter

    // Stored in the fragment arguments under the property name
    var active: Boolean by ReadWriteBundleDelegate(
        { thisRef: Fragment, property: KProperty<*> ->
            val name = property.name
            // A missing key gives null here, and the cast below then fails, so active must be set
            // (as create does) before it is read.
            val value = thisRef.arguments?.get(name)
            if (value != null && value !is Boolean) {
                throw ClassCastException("Property for $name has different class type")
            }
            value as Boolean
        },
        { thisRef: Fragment, property: KProperty<*>, value: Any ->
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            val arguments = thisRef.arguments ?: Bundle()
            arguments.setToBundle(property.name, value)
        }
    )
    override val layoutRes: Int = R.layout.fragment_affair_list

    private val affairsSection = Section()

    private val placeholder = PlaceholderItem(R.string.no_affairs)

    /**
     * The listener is shared by every row and receives the anchor view, the affair id and its
     * reminder id; only delete uses the reminder id.
     */
    private val onMoreClickListener = { view: View, id: Long, affairReminderId: Long? ->
        val popupMenu = PopupMenu(
            context, view
        ).also { popupMenu ->
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_copy -> presenter.onCopyClick(id)
                    R.id.action_share -> presenter.onShareClick(id)
                    R.id.action_complete -> presenter.onCompleteClick(id)
                    R.id.action_delete -> presenter.onDeleteClick(id, affairReminderId)
                    else -> return@setOnMenuItemClickListener false
                }
                // True marks the click as handled; ids not matched above return false instead.
                true
            }
            popupMenu.inflate(R.menu.menu_affair_popup)
            // Only an active list offers Complete.
            if (!active) popupMenu.menu.findItem(R.id.action_complete).isVisible = false
        }
        popupMenu.show()
    }

    /**
     * Lazy, so the color is resolved once, on the first showAffairs after active is set, and one
     * ColorStateList is shared by all rows.
     */
    private val bellColorStateList by lazy {
        ColorStateList.valueOf(
            getColor(if (active) R.color.secondary else R.color.colorGray)
        )
    }

    private val titleTextColor by lazy {
        if (active) Color.BLACK else getColor(R.color.colorGray)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = GroupAdapter<GroupieViewHolder>()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter += affairsSection
        // Only AffairItem rows open an affair; other items, such as the placeholder, are ignored.
        adapter.setOnItemClickListener { item, _ ->
            if (item is AffairItem) {
                presenter.onAffairClick(item.id)
            }
        }
    }

    override fun showAffairs(affairs: List<AffairWithItemsAndReminderId>) {
        // The placeholder is passed along so the section can show it when the list is empty.
        affairsSection.showPlaceholderIfEmpty(affairs, placeholder)
        // Section.update diffs the new rows against the old ones; for example, three affairs yield
        // three AffairItems sharing the same listener and colors.
        affairsSection.update(affairs.map {
            AffairItem(
                it.affair.id,
                it.affair.title,
                it.affairReminderId,
                onMoreClickListener,
                bellColorStateList,
                titleTextColor
            )
        })
    }

    override fun showShare(imageFile: File) {
        // Passes the image file built by the presenter to shareImage.
        shareImage(imageFile)
    }

    override fun onBackPressed() {
        // Back press is intentionally ignored here
    }
}
