/*
 * Keeps the navigation drawer's view in step with sign-in state, profile, language and background.
 * On the first view attach it pushes all of these to the view. It then starts three coroutines
 * that repeat the matching update whenever the auth, language or background channel emits. The
 * profile is loaded in a cancellable job kept in profileJob, so each auth change replaces any
 * earlier load. Menu clicks close the menu and start one of three flows through the router.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.auth.domain.AuthChangeChannel
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel
import com.jalverio.organizer.mainflow.domain.LanguageInteractor
import com.jalverio.organizer.mainflow.domain.ProfileInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@PerFragment
@InjectViewState
class NavigationDrawerPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val languageInteractor: LanguageInteractor,
    private val backgroundInteractor: BackgroundInteractor,
    authChangeChannel: AuthChangeChannel,
    languageChangeChannel: LanguageChangeChannel,
    backgroundChangeChannel: BackgroundChangeChannel,
    private val defaultErrorHandler: DefaultErrorHandler,
    private val menuController: MenuController,
    private val flowRouter: FlowRouter,
    private val screens: NavigationDrawerReachableScreens
) : BasePresenter<NavigationDrawerView>(foregroundContext) {

    /**
     * Subscriptions open when the presenter is built, but each is read only after its listener
     * starts in onFirstViewAttach.
     */
    private val authChangeReceiveChannel = authChangeChannel.openSubscription().connect()
    private val languageChangeReceiveChannel = languageChangeChannel.openSubscription().connect()
    private val backgroundChangeReceiveChannel =
        backgroundChangeChannel.openSubscription().connect()

    /**
     * The running profile load, or null when signed out; only updateUserInfo sets it.
     */
    private var profileJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Current values are pushed before the listeners start, so the view is filled without
        // waiting for a change event.
        updateUserInfo()
        updateLanguage()
        updateBackground()
        listenAuthChanges()
        listenLanguageChanges()
        listenBackgroundChanges()
    }

    private fun updateUserInfo() {
        // Cancelling first stops an older load that finishes after a sign-out from overwriting
        // initNotSignedIn with stale profile data.
        profileJob?.cancel()
        profileJob = null
        if (authInteractor.isSignedIn())
            profileJob = updateProfile()
        else
            viewState.initNotSignedIn()
    }

    private fun updateProfile() = launch {
        try {
            val profile = profileInteractor.getProfile()
            viewState.initSignedIn(profile.firstName, profile.lastName, profile.phone)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On any other failure the drawer still shows the signed-in layout, with empty name
            // and phone, before the error is reported.
            viewState.initSignedIn("", "", "")
            defaultErrorHandler.proceed(e, viewState)
        }
    }

    private fun updateLanguage() {
        val currentLanguage = languageInteractor.getCurrentLanguage()
        viewState.showCurrentLanguage(currentLanguage)
    }

    private fun updateBackground() {
        val backgroundIndex = backgroundInteractor.getBackgroundIndex()
        viewState.showBackground(backgroundIndex)
    }

    private fun listenAuthChanges() = launch {
        // Loops until the channel closes; the value itself is ignored, since each event only
        // triggers a fresh check of sign-in state.
        for (value in authChangeReceiveChannel) {
            updateUserInfo()
        }
    }

    private fun listenLanguageChanges() = launch {
        for (value in languageChangeReceiveChannel) {
            updateLanguage()
        }
    }

    private fun listenBackgroundChanges() = launch {
        for (value in backgroundChangeReceiveChannel) {
            updateBackground()
        }
    }

    fun onMenuItemClick(menuItem: Int) {
        // Closing runs in its own coroutine, so the flow below starts without waiting for the menu
        // to close.
        launch { menuController.close() }
        // 0: authorization, 1: password change, 2: categories
        when (menuItem) {
            0 -> flowRouter.startFlow(screens.authFlow())
            1 -> flowRouter.startFlow(screens.changePasswordFlow())
            2 -> flowRouter.startFlow(screens.categoriesFlow())
        }
    }

    /**
     * Back presses do nothing in this presenter.
     */
    override fun onBackPressed() {
    }

}
