/*
 * Drives the subscription screen. It reads and starts subscriptions through a SubscriptionManager
 * that the presenter builds itself from the injected Retrofit and Context. On the first attach it
 * shows whether a subscription is active, and loads the available rates only when none is. A
 * purchase runs in a coroutine, reports the outcome as a message and refreshes the shown state
 * after a successful activation. Back navigation exits through the Cicerone router.
 */
package com.jalverio.organizer.mainflow.presentation

import android.app.Activity
import android.content.Context

import com.jalverio.organizer.common.data.CommonApi
import com.jalverio.organizer.common.data.CommonRepository
import com.jalverio.organizer.common.data.CommonRepositoryImpl
import com.jalverio.organizer.common.data.SubscriptionManager
import com.jalverio.organizer.common.data.SubscriptionSku
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.mainflow.R

import java.text.SimpleDateFormat

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import moxy.InjectViewState

import retrofit2.Retrofit

import ru.terrakok.cicerone.Router

@PerFragment
@InjectViewState
class SubscriptionPresenter @Inject constructor(
    private val router: Router,
    foregroundContext: CoroutineContext,
    val context: Context,
    retrofit: Retrofit
) : BasePresenter<SubscriptionView>(
    foregroundContext
) {
    val subscriptionManager: SubscriptionManager

    /**
     * The manager is built here rather than injected, so each presenter instance gets its own
     * repository and manager.
     */
    init {
        val commonApi = retrofit.create(CommonApi::class.java)
        val commonRepository: CommonRepository = CommonRepositoryImpl(commonApi)
        subscriptionManager = SubscriptionManager(context, commonRepository)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val subscriptionActive = subscriptionManager.isSubscriptionActive
        viewState.showState(subscriptionActive)
        // Rates are fetched only for users without an active subscription. The loading flag is set
        // before the coroutine starts and cleared after showRates.
        if (subscriptionActive == false) {
            viewState.isLoading(true)
            launch {
                viewState.showRates(subscriptionManager.getSubscriptions())
                viewState.isLoading(false)
            }
        }
    }

    /**
     * Formats the subscription date as day.month.four-digit year. It returns an empty string when
     * the manager has no date.
     */
    val purchaseValidUntil: String
        get() {
            val format = SimpleDateFormat("dd.MM.yyyy")
            val subscriptionDate = subscriptionManager.subscriptionDate
            return if (subscriptionDate == null) "" else format.format(subscriptionDate) ?: ""
        }

    fun onPurchaseStart(activity: Activity, sku: SubscriptionSku) {
        launch {
            viewState.isLoading(true)
            // Loading stays shown until startPurchase returns inside the coroutine.
            val subsActivated = subscriptionManager.startPurchase(activity, sku)
            if (subsActivated) {
                viewState.showMessage(context.resources.getString(R.string.subscription_activated))
            } else {
                viewState.showMessage(context.resources.getString(R.string.subscription_not_activated))
            }
            viewState.isLoading(false)
            // The state is read again from the manager only after a successful activation. A
            // failed purchase leaves the current screen state as it is.
            if (subsActivated) {
                val purchaseValid = subscriptionManager.isSubscriptionActive
                viewState.showState(purchaseValid)
            }
        }
    }

    override fun onBackPressed() {
        router.exit()
    }
}
