/*
 * The three flow screens the drawer presenter can start, each built as a Cicerone screen.
 */
package com.jalverio.organizer.mainflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface NavigationDrawerReachableScreens {
    fun authFlow(): SupportAppScreen
    fun changePasswordFlow(): SupportAppScreen
    fun categoriesFlow(): SupportAppScreen
}
