/*
 * Declares the objects a parent must supply before the navigation drawer component can be built.
 * These cover menu control, reachable screens and error handling, interactors for language,
 * profile, background and auth, and change channels for language, auth and background.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.auth.domain.AuthChangeChannel
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel
import com.jalverio.organizer.mainflow.domain.LanguageInteractor
import com.jalverio.organizer.mainflow.domain.ProfileInteractor
import com.jalverio.organizer.mainflow.presentation.MenuController
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerReachableScreens

/**
 * It extends ScreenDependencies, so an implementation must also provide that interface's members.
 * The drawer builder finds an implementation by this interface's class and casts it.
 */
interface NavigationDrawerDependencies : ScreenDependencies {

    fun menuController(): MenuController

    fun navigationDrawerReachableScreens(): NavigationDrawerReachableScreens

    fun defaultErrorHandler(): DefaultErrorHandler

    fun languageChangeChannel(): LanguageChangeChannel

    fun languageInteractor(): LanguageInteractor

    fun profileInteractor(): ProfileInteractor

    fun backgroundInteractor(): BackgroundInteractor

    fun authInteractor(): AuthInteractor

    fun authChangeChannel(): AuthChangeChannel

    fun backgroundChangeChannel(): BackgroundChangeChannel
}
