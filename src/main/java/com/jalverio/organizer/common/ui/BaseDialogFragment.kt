/*
 * Base dialog fragment with no title and the shared DialogStyle theme. It injects through
 * ComponentManager under a component name that survives state saves, and clears that component
 * only on a real removal. onResume clears a saved-state flag and onSaveInstanceState sets it.
 * onDestroy reads that flag, together with the activity and parent state, before calling
 * onRealRemoving.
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
import moxy.MvpAppCompatDialogFragment

abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    @get:LayoutRes
    protected abstract val layoutRes: Int

    private lateinit var fragmentComponentName: String
    private var instanceStateSaved: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reusing the saved name after recreation keeps the same injector. A first creation
        // generates a new name.
        fragmentComponentName = savedInstanceState?.getString("state_component_name") ?: generateComponentName()
        // Done before super.onCreate so dependencies are in place when the Moxy base class creates
        // presenters.
        with(ComponentManager) { this@BaseDialogFragment.inject(fragmentComponentName) }
        super.onCreate(savedInstanceState)
        // Every dialog built on this base gets this style, applied after the base onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the foreground means a removal from now on would be final.
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After a state save, a removal may be temporary, so isRealRemoving ignores isRemoving.
        instanceStateSaved = true
        outState.putString("state_component_name", fragmentComponentName)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.needToCallOnRealRemoving()) {
            this.onRealRemoving()
        }
    }

    private fun needToCallOnRealRemoving(): Boolean {
        // Rotation and other configuration changes keep the component. An activity that is
        // finishing clears it. In all other cases, the fragment's own removal decides.
        return if (activity?.isChangingConfigurations == true) {
            false
        } else if (activity?.isFinishing == true) {
            true
        } else {
            this.isRealRemoving()
        }
    }

    private fun isRealRemoving(): Boolean {
        // A dialog inside a BaseFragment that is really being removed counts as removed too, even
        // if the dialog itself is not.
        return ((isRemoving && !instanceStateSaved) || ((this.getParentFragment() as? BaseFragment)
            ?.isRealRemoving() == true))
    }

    /**
     * Overrides must call super to keep releasing the injector.
     */
    open fun onRealRemoving() {
        ComponentManager.clearInjector(fragmentComponentName)
    }

}
