/*
 * Hosts the affair flow. It keeps an affair id in its arguments and, on first creation, opens the
 * edit screen when the id is 0 and otherwise the affair screen. Background requests go to the host
 * activity when that activity implements BackgroundUpdater, and exit requests go to the router.
 * The dependencies map, presenter and router are injected fields, and Moxy gets the presenter
 * through providePresenter.
 */
package com.jalverio.organizer.affairflow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalverio.organizer.affairflow.presentation.AffairFlowPresenter
import com.jalverio.organizer.affairflow.presentation.AffairFlowView
import com.jalverio.organizer.backgroundselection.ui.BackgroundUpdater
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.setLaunchScreen
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.common.ui.FlowFragment
import javax.inject.Inject
import kotlin.reflect.KProperty
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.terrakok.cicerone.Router

/**
 * Fragment interacting with [affairflow] flow.
 */
class AffairFlowFragment : FlowFragment(), HasChildDependencies, AffairFlowView {

    /**
     * Child components look up their dependencies in this map through HasChildDependencies.
     */
    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    @Inject
    @InjectPresenter
    lateinit var presenter: AffairFlowPresenter

    @Inject
    lateinit var router: Router

    // Stored in the fragment arguments under the property name.
    var affairId: Long by ReadWriteBundleDelegate(
            { thisRef: Fragment, property: KProperty<*> ->
                val name = property.name
                // The value is read from the arguments bundle under the key "affairId", which is
                // the property name.
                val value = thisRef.arguments?.get(name)
                // A stored value of another type is rejected with a ClassCastException instead of
                // being cast silently.
                if (value != null && value !is Long) {
                    throw ClassCastException("Property for $name has different class type")
                }
                // An absent value is null here and fails this cast, so affairId must be set, as
                // create does, before it is read.
                value as Long
            },
            { thisRef: Fragment, property: KProperty<*>, value: Long ->
                if (thisRef.arguments == null) {
                    // The setter can write only into an existing bundle, so one is attached here
                    // when the fragment has no arguments yet.
                    thisRef.arguments = Bundle()
                }
                (thisRef.arguments ?: Bundle()).setToBundle(property.name, value)
            })

    @ProvidePresenter
    fun providePresenter(): AffairFlowPresenter = presenter

    private fun getBackgroundUpdater(): BackgroundUpdater? = activity as? BackgroundUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.apply {
            // The launch screen is set only when no child fragments exist, so a recreated fragment
            // keeps its restored child stack.
            if (fragments.isEmpty()) {
                // For example, create() stores 0 and opens AffairEdit, while create(5) opens
                // Affair.
                val screen = if (affairId == 0L) {
                    AffairFlowScreens.AffairEdit
                } else {
                    AffairFlowScreens.Affair
                }
                navigator.setLaunchScreen(screen)
            }
        }
    }

    override fun initBackground(backgroundIndex: Int) {
        // Nothing happens when the activity is null or does not implement BackgroundUpdater.
        getBackgroundUpdater()?.updateBackground(backgroundIndex)
    }

    override fun onDestroyView() {
        // The default background is restored before the view is torn down, so the flow's
        // background does not outlive it.
        getBackgroundUpdater()?.initDefaultBackground()
        super.onDestroyView()
    }

    override fun onExit() {
        router.exit()
    }

    companion object {
        /**
         * Creates AffairFlowFragment.
         *
         * @param affairId - specify affair which is going to show, 0 - create new affair
         * @return new instance of AffairFlowFragment
         */
        fun create(affairId: Long = 0L) = AffairFlowFragment().apply {
            // This assignment goes through the delegate's setter and stores the id in the new
            // fragment's arguments.
            this.affairId = affairId
        }
    }
}
