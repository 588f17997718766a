/*
 * Produces ReminderFlowPresenter instances from eight providers held in final fields. Each get()
 * call resolves every provider once and passes the values to newInstance, which forwards them by
 * position to the presenter's constructor. The static create builds the factory from the same
 * providers, and newInstance can be called directly when the values are already at hand. No other
 * state is kept, so one factory can serve many get() calls.
 */
package com.jalverio.organizer.reminderflow.presentation.flow;

import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor;
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class ReminderFlowPresenter_Factory implements Factory<ReminderFlowPresenter> {
    /**
     * Boxed Long whose value is unboxed into newInstance's long parameter, so a provider returning
     * null would throw NullPointerException inside get().
     */
    private final Provider<Long> reminderIdProvider;

    /**
     * Also boxed, and unboxed into a primitive boolean when get() calls newInstance.
     */
    private final Provider<Boolean> launchedFromNotificationProvider;

    private final Provider<CoroutineContext> foregroundContextProvider;

    private final Provider<Router> routerProvider;

    private final Provider<FlowRouter> flowRouterProvider;

    private final Provider<ReminderFlowReachableScreens> screensProvider;

    private final Provider<ReminderInteractor> reminderInteractorProvider;

    private final Provider<TransitionToReminderChannel> transitionToReminderChannelProvider;

    public ReminderFlowPresenter_Factory(Provider<Long> reminderIdProvider,
            Provider<Boolean> launchedFromNotificationProvider,
            Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
            Provider<FlowRouter> flowRouterProvider,
            Provider<ReminderFlowReachableScreens> screensProvider,
            Provider<ReminderInteractor> reminderInteractorProvider,
            Provider<TransitionToReminderChannel> transitionToReminderChannelProvider) {
        this.reminderIdProvider = reminderIdProvider;
        this.launchedFromNotificationProvider = launchedFromNotificationProvider;
        this.foregroundContextProvider = foregroundContextProvider;
        this.routerProvider = routerProvider;
        this.flowRouterProvider = flowRouterProvider;
        this.screensProvider = screensProvider;
        this.reminderInteractorProvider = reminderInteractorProvider;
        this.transitionToReminderChannelProvider = transitionToReminderChannelProvider;
    }

    @Override
    public ReminderFlowPresenter get() {
        // Every provider is asked again on each call, so whether the presenter gets shared or
        // fresh dependencies depends on what those providers return. Java evaluates arguments left
        // to right, so reminderIdProvider is queried first and transitionToReminderChannelProvider
        // last.
        return newInstance(
                reminderIdProvider.get(),
                launchedFromNotificationProvider.get(),
                foregroundContextProvider.get(),
                routerProvider.get(),
                flowRouterProvider.get(),
                screensProvider.get(),
                reminderInteractorProvider.get(),
                transitionToReminderChannelProvider.get());
    }

    /**
     * Static route to the constructor, taking the providers in the same order as the fields.
     */
    public static ReminderFlowPresenter_Factory create(Provider<Long> reminderIdProvider,
            Provider<Boolean> launchedFromNotificationProvider,
            Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
            Provider<FlowRouter> flowRouterProvider,
            Provider<ReminderFlowReachableScreens> screensProvider,
            Provider<ReminderInteractor> reminderInteractorProvider,
            Provider<TransitionToReminderChannel> transitionToReminderChannelProvider) {
        return new ReminderFlowPresenter_Factory(
                reminderIdProvider,
                launchedFromNotificationProvider,
                foregroundContextProvider,
                routerProvider,
                flowRouterProvider,
                screensProvider,
                reminderInteractorProvider,
                transitionToReminderChannelProvider);
    }

    /**
     * Takes already-resolved values and touches no provider; the eight arguments go to the
     * constructor in the order they arrive.
     */
    public static ReminderFlowPresenter newInstance(long reminderId,
            boolean launchedFromNotification, CoroutineContext foregroundContext, Router router,
            FlowRouter flowRouter, ReminderFlowReachableScreens screens,
            ReminderInteractor reminderInteractor,
            TransitionToReminderChannel transitionToReminderChannel) {
        return new ReminderFlowPresenter(
                reminderId,
                launchedFromNotification,
                foregroundContext,
                router,
                flowRouter,
                screens,
                reminderInteractor,
                transitionToReminderChannel);
    }
}
