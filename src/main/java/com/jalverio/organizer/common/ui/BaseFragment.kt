/*
 * Gives each fragment a component name, injects it through ComponentManager under that name, and
 * clears that injector only when the fragment leaves for good. The name is restored from saved
 * state if present and written back on save, so a recreated fragment reuses the same key.
 * instanceStateSaved is set on save and reset on resume. onDestroy uses it, along with the
 * activity's state and the parent chain, to decide whether to call onRealRemoving.
 */
package com.jalverio.organizer.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.jalverio.organizer.common.R
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.generateComponentName
import com.jalverio.organizer.common.showSnackbar
import moxy.MvpAppCompatFragment

const val STATE_COMPONENT_NAME = "state_component_name"

abstract class BaseFragment : MvpAppCompatFragment() {

    @get:LayoutRes
    protected abstract val layoutRes: Int

    private lateinit var fragmentComponentName: String
    private var instanceStateSaved: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved name means this is a recreation, so the existing key is reused. Otherwise a new
        // one is generated.
        fragmentComponentName = savedInstanceState?.getString(STATE_COMPONENT_NAME) ?: generateComponentName()
        // Injection runs before super.onCreate, so members are in place before the base class's
        // creation logic runs.
        with(ComponentManager) { this@BaseFragment.inject(fragmentComponentName) }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reset here so a fragment that saved state and then returned can count as really removed
        // again.
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once state is saved, a later removal is not treated as final by isRealRemoving.
        instanceStateSaved = true
        outState.putString(STATE_COMPONENT_NAME, fragmentComponentName)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needToCallOnRealRemoving()) {
            onRealRemoving()
        }
    }

    private fun needToCallOnRealRemoving(): Boolean {
        // A configuration change wins over finishing. Only when the activity is neither changing
        // nor finishing, or is null, does the fragment's own removal state decide.
        return if (activity?.isChangingConfigurations == true) {
            false
        } else if (activity?.isFinishing == true) {
            true
        } else {
            isRealRemoving()
        }
    }

    /**
     * True when this fragment or one of its BaseFragment parents leaves for good (not for a
     * configuration change or a saved state).
     */
    fun isRealRemoving(): Boolean {
        // Walks up the parents, so a child of a BaseFragment that is really removed counts as
        // removed too. A parent that is not a BaseFragment ends the walk with false.
        return (isRemoving && !instanceStateSaved) ||
                ((parentFragment as? BaseFragment)?.isRealRemoving() ?: false)
    }

    open fun onRealRemoving() {
        // Overrides that skip super leave the injector registered under this name.
        ComponentManager.clearInjector(fragmentComponentName)
    }

    abstract fun onBackPressed()

    /**
     * Shown for the errors that DefaultErrorHandler maps to a network failure (BaseView).
     */
    open fun showNetworkConnectionError() {
        showSnackbar(R.string.network_connection_error)
    }

    /**
     * BaseView's unknown-error message.
     */
    open fun showUnknownError() {
        showSnackbar(R.string.unknown_error)
    }
}
