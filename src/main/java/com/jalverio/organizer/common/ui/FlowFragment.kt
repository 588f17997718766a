package com.jalverio.organizer.common.ui

import com.jalverio.organizer.common.R
import javax.inject.Inject
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator

/**
 * A fragment that hosts a flow: its screens are child fragments in R.id.container, navigated by
 * the flow's own NavigatorHolder. Going back past the flow's first screen calls onExit().
 */
abstract class FlowFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.layout_container

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    protected val navigator: SupportAppNavigator by lazy {
        object : SupportAppNavigator(requireActivity(), childFragmentManager, R.id.container) {
            override fun activityBack() {
                onExit()
            }
        }
    }

    private val currentFragment: BaseFragment?
        get() = childFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed() {
        currentFragment?.onBackPressed() ?: onExit()
    }

    /**
     * Leaves the flow.
     */
    abstract fun onExit()
}
