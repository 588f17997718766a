/*
 * Presenter for the main flow screen that turns user actions into view commands and router
 * navigation. After the first view attaches, it passes each value of the menu controller's open
 * state to the navigation drawer. The background index is read synchronously to open the selection
 * dialog, and a new choice is saved in a coroutine before the view is told to redraw. Choosing a
 * language only opens its dialog, the subscription action navigates to another screen, and back
 * exits through the router.
 */
package com.jalverio.organizer.mainflow.presentation

import android.content.Context

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.data.CommonApi
import com.jalverio.organizer.common.data.CommonRepository
import com.jalverio.organizer.common.data.CommonRepositoryImpl
import com.jalverio.organizer.common.data.SubscriptionManager
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor
import com.jalverio.organizer.mainflow.ui.Screens
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import moxy.InjectViewState

import retrofit2.Retrofit

import ru.terrakok.cicerone.Router

@InjectViewState
@PerFlow
class MainFlowPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val router: Router,
    private val menuController: MenuController,
    private val backgroundInteractor: BackgroundInteractor,
    private val auhtInteractor: AuthInteractor,
    private val firebaseTokenSendUseCase: FirebaseTokenSendUseCase,
    private val profileHolder: ProfileHolder,
    val context: Context,
    retrofit: Retrofit
) : BasePresenter<MainFlowView>(foregroundContext) {

    /**
     * Built once per presenter in init, from a CommonApi that the injected Retrofit instance
     * creates.
     */
    val subscriptionManager:SubscriptionManager

    init {
        val api = retrofit.create(CommonApi::class.java)
        val repository: CommonRepository = CommonRepositoryImpl(api)
        subscriptionManager = SubscriptionManager(context, repository)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            // Each open-state value is forwarded in the order it arrives, so the drawer follows
            // the controller's latest state.
            for (isOpen in menuController.openState) {
                viewState.openNavDrawer(isOpen)
            }
        }
    }

    fun onBackgroundClick() {
        // Passes the stored index so the dialog opens on the current choice.
        viewState.showBackgroundSelectDialog(backgroundInteractor.getBackgroundIndex())
    }

    fun onBackgroundSelect(index: Int) {
        launch {
            // The save, including its change signal, finishes before the view updates, so the view
            // never shows an index that was not stored.
            backgroundInteractor.saveBackgroundIndex(index)
            viewState.updateBackground(index)
        }
    }

    fun onLanguageClick() {
        viewState.showLanguageSelectDialog()
    }

    fun onSubsClick() {
        router.navigateTo(Screens.Subscription())
    }

    override fun onBackPressed() {
        router.exit()
    }

}
