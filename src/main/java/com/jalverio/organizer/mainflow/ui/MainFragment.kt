/*
 * Shows the organizer's modules as a two-column grid of cards and passes the user's actions to
 * MainPresenter. MainPresenter sends the module list back through updateModules. On each view
 * creation the fragment starts the presenter, attaches the drawer toggle to the toolbar through
 * the parent fragment (which must implement HasDrawerToggle), builds the grid and, once per
 * fragment instance, loads an interstitial ad. Card taps, drags, dialog OK clicks and back presses
 * go to the presenter, except calculator and notebook taps, which launch activities directly. The
 * drawer toggle is removed again in onDestroyView.
 */
package com.jalverio.organizer.mainflow.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.common.ui.AdsLoader
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.HasDrawerToggle
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.mainflow.R
import com.jalverio.organizer.mainflow.domain.Module
import com.jalverio.organizer.mainflow.presentation.MainPresenter
import com.jalverio.organizer.mainflow.presentation.MainView
import com.google.android.gms.ads.InterstitialAd
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.TouchCallback
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_main.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MainFragment :
    BaseFragment(),
    MainView,
    AlertDialogFragment.OnClickListener {

    override val layoutRes: Int = R.layout.fragment_main

    @Inject @InjectPresenter lateinit var presenter: MainPresenter
    /**
     * Moxy gets the injected instance from here, so injection must happen before Moxy asks for the
     * presenter, or the lateinit read throws.
     */
    @ProvidePresenter fun providePresenter() = presenter

    /**
     * This casts on every read, so it is only valid after initRecyclerView has installed the
     * GroupAdapter; updateModules depends on that.
     */
    private val adapter get() = recyclerView.adapter as GroupAdapter<*>

    var ad: InterstitialAd? = null
    lateinit var prefs: SharedPreferences

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onStart()

        (parentFragment as HasDrawerToggle).setupDrawerToggle(toolbar)

        initRecyclerView()

        // The field outlives the view, so when the view is recreated for the same fragment the ad
        // already loaded is kept and not requested again.
        if (ad == null) {
            context?.let {
                ad = AdsLoader.loadAdInterest(
                    it,
                    getString(R.string.banner_ad_main_overlay)
                )
            }
        }

        turnOffAdsBtn.setOnClickListener { presenter.onTurnOffAds() }

        prefs = context?.getSharedPreferences("ads", Context.MODE_PRIVATE)!!
    }

    private fun initRecyclerView() {

        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.setOnItemClickListener { item, _ ->
            if (item is ModuleCardItem) {
                // Calculator and notebook live in other modules and are started by class name
                when (item.module) {
                    Module.CALCULATOR -> {
                        val intent = Intent(requireActivity(),
                            Class.forName("com.order.calculator.StartActivity"))
                        startActivity(intent)
                    }
                    Module.NOTEBOOK -> {
                        val intent = Intent(requireActivity(),
                            Class.forName("com.order.keepnote.StartKeepnoteActivity"))
                        startActivity(intent)
                    }
                    else -> presenter.onItemClick(item.module)
                }
            }
        }
        // Sharing the adapter's spanSizeLookup lets each item choose its own width; with two spans
        // and ModuleCardItem asking for half, each row holds two cards. The layout must supply a
        // GridLayoutManager, or the cast fails.
        adapter.spanCount = 2
        with(recyclerView.layoutManager as GridLayoutManager) {
            spanSizeLookup = adapter.spanSizeLookup
        }
        recyclerView.adapter = adapter

        ItemTouchHelper(object : TouchCallback() {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Only the presenter is told about the move; the adapter is not reordered here.
                // Returning true tells ItemTouchHelper the move was accepted.
                presenter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            // Swipes have no effect here.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(recyclerView)
    }

    override fun updateModules(modules: List<Module>) {
        val items = modules.map { module ->
            val (nameRes, imageRes) = when (module) {
                Module.MESSAGES -> R.string.messages to R.drawable.messages
                Module.MY_AFFAIRS -> R.string.my_affairs to R.drawable.ic_affairs_main
                Module.NOTEBOOK -> R.string.notebook to R.drawable.ic_notebook_main
                Module.TASKS -> R.string.tasks to R.drawable.tasks
                Module.CALENDAR -> R.string.calendar to R.drawable.ic_calendar_main
                Module.FINANCE -> R.string.finance to R.drawable.finance
                Module.CALCULATOR -> R.string.calculator to R.drawable.calculator
                Module.REMINDERS -> R.string.reminders to R.drawable.ic_reminders_main
            }
            ModuleCardItem(
                module,
                nameRes,
                imageRes
            )
        }
        // Groupie diffs the new list against the current one using ModuleCardItem's isSameAs and
        // hasSameContentAs, so a reordered list moves the existing cards.
        adapter.update(items)
    }

    override fun showAuthorizationRequiredMessage() {
        AlertDialogFragment
            .create(messageId = R.string.authorization_is_required)
            .show(childFragmentManager)
    }

    override fun showModuleInDevelopmentMessage() {
        AlertDialogFragment
            .create(messageId = R.string.module_in_development)
            .show(childFragmentManager)
    }

    override fun turnOffAdsBtnHide() {
        turnOffAdsBtn.visible(false)
    }

    /**
     * Only the authorization prompt has an OK action; the in-development message and any other id
     * are ignored.
     */
    override fun onAlertDialogOkClick(messageId: Int) {
        when (messageId) {
            R.string.authorization_is_required -> presenter.onAuthorizationRequiredMessageOkClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // The interstitial is shown on resume only when checkAdLoad returns true and an ad has
        // been loaded.
        if (checkAdLoad()) {
            context?.let {
                ad?.apply { AdsLoader.showAdInterest(it, this) }
            }
        }
    }

    /**
     * This undoes the setupDrawerToggle call made in onActivityCreated, so each view creation is
     * paired with one removal.
     */
    override fun onDestroyView() {
        (parentFragment as HasDrawerToggle).removeDrawerToggle()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun checkAdLoad(): Boolean {
        return false
    }
}
