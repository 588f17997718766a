/*
 * Holds the three navigation destinations of the outbox task flow; each builds a new fragment when
 * asked, and only the edit screen carries state.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OutboxTaskFlowScreens private constructor() {

    class OutboxTaskEdit(val needOpenAfter: Boolean): SupportAppScreen() {
        /**
         * needOpenAfter comes from OutboxTaskFlowFragment's argument of the same name.
         */
        override fun getFragment() = OutboxTaskEditFragment(needOpenAfter)
    }

    object OutboxTask : SupportAppScreen() {
        override fun getFragment() = OutboxTaskFragment()
    }

    object OutboxTaskSettings: SupportAppScreen() {
        override fun getFragment() = OutboxTaskSettingsFragment()
    }
}
