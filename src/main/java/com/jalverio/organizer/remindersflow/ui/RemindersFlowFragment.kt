/*
 * Hosts the reminders flow screen: it sends toolbar navigation, back presses and the new-reminder
 * button to the presenter, shows active and completed pages in tabs through a FragmentAdapter, and
 * loads an ad banner. Injection must fill both dependencies and presenter before Moxy calls
 * providePresenter. Child fragments can look up their dependencies in the injected map.
 */
package com.jalverio.organizer.remindersflow.ui

import android.os.Bundle

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.ui.AdsLoader
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.remindersflow.R
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowPresenter
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reminders.view.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RemindersFlowFragment : BaseFragment(), RemindersFlowView, HasChildDependencies {

    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>,
            @JvmSuppressWildcards ComponentDependencies>

    @Inject
    @InjectPresenter
    lateinit var presenter: RemindersFlowPresenter

    @ProvidePresenter
    fun providePresenter(): RemindersFlowPresenter = presenter

    override val layoutRes: Int = R.layout.fragment_reminders

    /**
     * Runs once the fragment's view exists; each view!! throws if there is no view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Toolbar
        view!!
            .toolbar
            .setNavigationOnClickListener { presenter.onBackPressed() }
        // ViewPager + FragmentAdapter
        view!!.viewPager.adapter = FragmentAdapter(childFragmentManager, getString(R.string.active), getString(R.string.completed))
        // Must come after the adapter is set, because setupWithViewPager builds its tabs from the
        // pager's current adapter.
        view!!.tabLayout.setupWithViewPager(view!!.viewPager)
        // FAB
        view!!.newReminderFAB.setOnClickListener { presenter.onNewReminderClick() }
        // Ad banner
        AdsLoader.loadAdBannerToView(view!!.adView)
    }

    /**
     * The back press is left to the presenter and not handled here.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

}
