/*
 * Navigation screens for Cicerone; each navigation to Subscription creates a new
 * SubscriptionFragment.
 */
package com.jalverio.organizer.mainflow.ui

import ru.terrakok.cicerone.android.support.SupportAppScreen

object Screens {

    class Subscription : SupportAppScreen() {
        override fun getFragment(): SubscriptionFragment = SubscriptionFragment()
    }
}
