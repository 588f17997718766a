/*
 * Cicerone screen keys for this flow; Main builds a new MainFragment on each getFragment call.
 */
package com.jalverio.organizer.mainflow.ui

import ru.terrakok.cicerone.android.support.SupportAppScreen

object MainFlowScreens {
    object Main : SupportAppScreen() {
        override fun getFragment() = MainFragment()
    }
}
