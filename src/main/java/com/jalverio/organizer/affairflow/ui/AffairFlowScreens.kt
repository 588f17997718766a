/*
 * Defines the three screens of the affair flow, each of which builds its fragment.
 */
package com.jalverio.organizer.affairflow.ui

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Screens for [affairflow] module.
 */
internal object AffairFlowScreens {

    /**
     * AffairFragment screen.
     */
    internal object Affair : SupportAppScreen() {
        /**
         * Each call returns a new fragment instance.
         */
        override fun getFragment() = AffairFragment()
    }

    /**
     * AffairEditFragment screen.
     */
    internal object AffairEdit : SupportAppScreen() {
        override fun getFragment() = AffairEditFragment()
    }

    /**
     * AffairSettingsFragment screen.
     */
    internal object AffairSettings : SupportAppScreen() {
        override fun getFragment() = AffairSettingsFragment()
    }
}
