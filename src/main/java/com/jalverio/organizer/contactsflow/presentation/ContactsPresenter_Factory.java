/*
 * Lets Dagger make ContactsPresenter instances: the constructor stores ten providers, and get asks
 * each one for a value and passes the values, in the presenter's constructor order, to
 * newInstance. No instance is cached here, so each get call builds a new presenter. The first
 * provider gives the Boolean that picks the tab; newInstance takes a primitive boolean, so a null
 * from that provider fails with a NullPointerException before the presenter is made. create and
 * newInstance give the same factory or presenter through static calls.
 */
package com.jalverio.organizer.contactsflow.presentation;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchHolder;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Builds a ContactsPresenter from ten providers, in the order its constructor takes them.
 */
public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  /**
   * Its Boolean reaches the presenter's onlyAppUsers and so decides which contacts the presenter
   * asks for.
   */
  private final Provider<Boolean> onlyAppUsersProvider;

  /**
   * The presenter uses this context both for its base class and for its own coroutines.
   */
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private final Provider<ContactChannel> contactChannelProvider;

  private final Provider<SearchHolder> searchHolderProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  /**
   * Supplies the DispatchersProvider object itself; it is passed on like the others.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ContactsFlowReachableScreens> screensProvider;

  private final Provider<ProfileHolder> profileHolderProvider;

  /**
   * The order here must match create and the presenter; all ten providers have different types, so
   * a swap does not compile.
   */
  public ContactsPresenter_Factory(Provider<Boolean> onlyAppUsersProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<ContactChannel> contactChannelProvider, Provider<SearchHolder> searchHolderProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ContactsFlowReachableScreens> screensProvider,
      Provider<ProfileHolder> profileHolderProvider) {
    this.onlyAppUsersProvider = onlyAppUsersProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
    this.contactChannelProvider = contactChannelProvider;
    this.searchHolderProvider = searchHolderProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.screensProvider = screensProvider;
    this.profileHolderProvider = profileHolderProvider;
  }

  @Override
  public ContactsPresenter get() {
    // Providers are asked in declared order, once each per call; one that throws stops the call
    // and no presenter is made.
    return newInstance(onlyAppUsersProvider.get(), foregroundContextProvider.get(), contactsInteractorProvider.get(), defaultErrorHandlerProvider.get(), contactChannelProvider.get(), searchHolderProvider.get(), flowRouterProvider.get(), dispatchersProvider.get(), screensProvider.get(), profileHolderProvider.get());
  }

  public static ContactsPresenter_Factory create(Provider<Boolean> onlyAppUsersProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<ContactChannel> contactChannelProvider, Provider<SearchHolder> searchHolderProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ContactsFlowReachableScreens> screensProvider,
      Provider<ProfileHolder> profileHolderProvider) {
    // The static form of the constructor above, for callers that hold the ten providers.
    return new ContactsPresenter_Factory(onlyAppUsersProvider, foregroundContextProvider, contactsInteractorProvider, defaultErrorHandlerProvider, contactChannelProvider, searchHolderProvider, flowRouterProvider, dispatchersProvider, screensProvider, profileHolderProvider);
  }

  public static ContactsPresenter newInstance(boolean onlyAppUsers,
      CoroutineContext foregroundContext, ContactsInteractor contactsInteractor,
      DefaultErrorHandler defaultErrorHandler, ContactChannel contactChannel,
      SearchHolder searchHolder, FlowRouter flowRouter, DispatchersProvider dispatchersProvider,
      ContactsFlowReachableScreens screens, ProfileHolder profileHolder) {
    // Arguments go in the presenter's constructor order.
    return new ContactsPresenter(onlyAppUsers, foregroundContext, contactsInteractor, defaultErrorHandler, contactChannel, searchHolder, flowRouter, dispatchersProvider, screens, profileHolder);
  }
}
