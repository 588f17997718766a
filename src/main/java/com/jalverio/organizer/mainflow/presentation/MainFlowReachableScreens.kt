/*
 * Combines the screens reachable from the main screen and from the navigation drawer into one
 * type.
 */
package com.jalverio.organizer.mainflow.presentation

interface MainFlowReachableScreens : MainReachableScreens,
    NavigationDrawerReachableScreens
