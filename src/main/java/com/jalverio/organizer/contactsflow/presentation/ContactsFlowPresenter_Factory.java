/*
 * Lets Dagger make ContactsFlowPresenter instances: the constructor stores seven providers, and
 * get asks each of them for a value and hands the values to newInstance, which calls the
 * presenter's constructor. Nothing is cached, so each get call makes a new presenter and draws a
 * fresh value from every provider; whether those values are shared depends on how each provider
 * was bound. The static create and newInstance give the same results without the caller writing
 * the constructor call.
 */
package com.jalverio.organizer.contactsflow.presentation;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchHolder;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Builds a ContactsFlowPresenter from seven providers, in the order its constructor takes them.
 */
public final class ContactsFlowPresenter_Factory implements Factory<ContactsFlowPresenter> {
  /**
   * The providers stay untouched until get, so building the factory builds no dependency.
   */
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<SearchHolder> searchHolderProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<ContactsFlowReachableScreens> screensProvider;

  private final Provider<ContactChannel> contactChannelProvider;

  private final Provider<ProfileHolder> profileHolderProvider;

  /**
   * Parameter order must match create and newInstance; each of the seven providers has its own
   * type, so a swap does not compile.
   */
  public ContactsFlowPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<SearchHolder> searchHolderProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<ContactsFlowReachableScreens> screensProvider,
      Provider<ContactChannel> contactChannelProvider,
      Provider<ProfileHolder> profileHolderProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.searchHolderProvider = searchHolderProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.screensProvider = screensProvider;
    this.contactChannelProvider = contactChannelProvider;
    this.profileHolderProvider = profileHolderProvider;
  }

  @Override
  public ContactsFlowPresenter get() {
    // Providers are asked in constructor order; a provider that throws stops the call before the
    // presenter is built.
    return newInstance(foregroundContextProvider.get(), flowRouterProvider.get(), searchHolderProvider.get(), contactsInteractorProvider.get(), screensProvider.get(), contactChannelProvider.get(), profileHolderProvider.get());
  }

  public static ContactsFlowPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<FlowRouter> flowRouterProvider,
      Provider<SearchHolder> searchHolderProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<ContactsFlowReachableScreens> screensProvider,
      Provider<ContactChannel> contactChannelProvider,
      Provider<ProfileHolder> profileHolderProvider) {
    // Same as calling the constructor, for callers that use the static form.
    return new ContactsFlowPresenter_Factory(foregroundContextProvider, flowRouterProvider, searchHolderProvider, contactsInteractorProvider, screensProvider, contactChannelProvider, profileHolderProvider);
  }

  public static ContactsFlowPresenter newInstance(CoroutineContext foregroundContext,
      FlowRouter flowRouter, SearchHolder searchHolder, ContactsInteractor contactsInteractor,
      ContactsFlowReachableScreens screens, ContactChannel contactChannel,
      ProfileHolder profileHolder) {
    // Passes the seven values in the order the presenter's constructor declares them.
    return new ContactsFlowPresenter(foregroundContext, flowRouter, searchHolder, contactsInteractor, screens, contactChannel, profileHolder);
  }
}
