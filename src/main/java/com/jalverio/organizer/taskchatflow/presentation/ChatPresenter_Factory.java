/*
 * Assembles ChatPresenter instances for Dagger from eight providers held in fields. get() resolves
 * each provider at the moment of the call and hands the results to newInstance, which calls the
 * ChatPresenter constructor with them in the same fixed order. create is a static way to build the
 * factory itself. Each get() therefore produces a new presenter, while whether its dependencies
 * are shared depends only on the providers passed in.
 */
package com.jalverio.organizer.taskchatflow.presentation;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor;
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Supplies the coroutine context that reaches the presenter as its first constructor argument,
   * foregroundContext.
   */
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private final Provider<ProfileHolder> profileHolderProvider;

  private final Provider<TaskChatFlowReachableScreens> screensProvider;

  private final Provider<ContactChannel> contactChannelProvider;

  private final Provider<ChatUpdatesChannel> chatUpdatesChannelProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public ChatPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<ProfileHolder> profileHolderProvider,
      Provider<TaskChatFlowReachableScreens> screensProvider,
      Provider<ContactChannel> contactChannelProvider,
      Provider<ChatUpdatesChannel> chatUpdatesChannelProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
    this.profileHolderProvider = profileHolderProvider;
    this.screensProvider = screensProvider;
    this.contactChannelProvider = contactChannelProvider;
    this.chatUpdatesChannelProvider = chatUpdatesChannelProvider;
  }

  @Override
  public ChatPresenter get() {
    // Providers are called left to right in constructor-parameter order. If one throws, the
    // providers after it are not queried and no presenter is built.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), chatInteractorProvider.get(), defaultErrorHandlerProvider.get(), profileHolderProvider.get(), screensProvider.get(), contactChannelProvider.get(), chatUpdatesChannelProvider.get());
  }

  public static ChatPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<ProfileHolder> profileHolderProvider,
      Provider<TaskChatFlowReachableScreens> screensProvider,
      Provider<ContactChannel> contactChannelProvider,
      Provider<ChatUpdatesChannel> chatUpdatesChannelProvider) {
    return new ChatPresenter_Factory(foregroundContextProvider, routerProvider, chatInteractorProvider, defaultErrorHandlerProvider, profileHolderProvider, screensProvider, contactChannelProvider, chatUpdatesChannelProvider);
  }

  /**
   * Builds a presenter straight from eight ready values and skips the providers. get() routes
   * through it, so both paths make the same constructor call.
   */
  public static ChatPresenter newInstance(CoroutineContext foregroundContext, Router router,
      ChatInteractor chatInteractor, DefaultErrorHandler defaultErrorHandler,
      ProfileHolder profileHolder, TaskChatFlowReachableScreens screens,
      ContactChannel contactChannel, ChatUpdatesChannel chatUpdatesChannel) {
    return new ChatPresenter(foregroundContext, router, chatInteractor, defaultErrorHandler, profileHolder, screens, contactChannel, chatUpdatesChannel);
  }
}
