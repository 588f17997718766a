/*
 * Container for the main flow: it hosts the navigation drawer as a child fragment, routes drawer
 * clicks to its presenter and shows the dialogs the presenter asks for. It exposes an injected
 * dependency map to children and lets a toolbar attach an ActionBarDrawerToggle to the drawer
 * layout. Back presses close an open drawer first and otherwise go to the base class; onExit hands
 * exit to the presenter. A background picked in the selection dialog comes back through
 * onBackgroundSelect and returns as updateBackground to the activity.
 */
package com.jalverio.organizer.mainflow.ui

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import com.jalverio.organizer.backgroundselection.ui.BackgroundSelectionBottomDialogFragment
import com.jalverio.organizer.backgroundselection.ui.BackgroundUpdater
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.setLaunchScreen
import com.jalverio.organizer.common.ui.FlowFragment
import com.jalverio.organizer.common.ui.HasDrawerToggle
import com.jalverio.organizer.mainflow.R
import com.jalverio.organizer.mainflow.presentation.MainFlowPresenter
import com.jalverio.organizer.mainflow.presentation.MainFlowView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mainflow.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MainFlowFragment : FlowFragment(),
        HasChildDependencies,
        HasDrawerToggle,
        MainFlowView,
        BackgroundSelectionBottomDialogFragment.OnBackgroundSelectListener {

    /**
     * Non-null only between setupDrawerToggle and removeDrawerToggle.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Child fragments look up their dependencies here by class key.
     */
    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>
    @Inject
    @InjectPresenter
    lateinit var presenter: MainFlowPresenter

    @ProvidePresenter
    fun providePresenter(): MainFlowPresenter {
        return presenter
    }

    override val layoutRes = R.layout.fragment_mainflow

    /**
     * Null when the drawer child is missing or of another type, in which case no drawer click
     * listeners get set.
     */
    private val drawerFragment get() = childFragmentManager.findFragmentById(R.id.navDrawerContainer) as? NavigationDrawerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child manager already holds the restored drawer, so the drawer and
        // launch screen are set up only when there are no children. commitNow adds the drawer
        // synchronously, so drawerFragment finds it in onActivityCreated.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.navDrawerContainer, NavigationDrawerFragment())
                    .commitNow()
            navigator.setLaunchScreen(MainFlowScreens.Main)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        drawerFragment?.let {
            it.setOnBackgroundClickListener { presenter.onBackgroundClick() }
            it.setOnLanguageClickListener { presenter.onLanguageClick() }
            it.setOnSubscribeClickListener { showSubscriptionSelectDialog() }
        }
    }

    override fun showBackgroundSelectDialog(backgroundIndex: Int) {
        BackgroundSelectionBottomDialogFragment.create(backgroundIndex)
                .show(childFragmentManager)
    }

    override fun showLanguageSelectDialog() {
        LanguageBottomDialogFragment().show(childFragmentManager)
    }

    fun showSubscriptionSelectDialog() {
        presenter.onSubsClick()
    }

    /**
     * Calling this twice without removeDrawerToggle leaves the first toggle registered as a drawer
     * listener.
     */
    override fun setupDrawerToggle(toolbar: Toolbar) {
        drawerToggle = ActionBarDrawerToggle(
                activity,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ).also {
            drawerLayout.addDrawerListener(it)
            it.syncState()
        }
    }

    override fun removeDrawerToggle() {
        // Throws if no toggle has been set up.
        drawerLayout.removeDrawerListener(drawerToggle!!)
        drawerToggle = null
    }

    override fun openNavDrawer(open: Boolean) {
        if (open) {
            drawerLayout.openDrawer(Gravity.START)
        } else {
            drawerLayout.closeDrawer(Gravity.START)
        }
    }

    override fun onBackgroundSelect(index: Int) {
        presenter.onBackgroundSelect(index)
    }

    /**
     * Assumes the host activity implements BackgroundUpdater; otherwise the cast throws
     * ClassCastException.
     */
    override fun updateBackground(backgroundIndex: Int) {
        (activity as BackgroundUpdater).updateBackground(backgroundIndex)
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            openNavDrawer(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onExit() {
        presenter.onBackPressed()
    }
}
