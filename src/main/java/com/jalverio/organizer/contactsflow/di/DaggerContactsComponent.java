/*
 * Wires the contacts screen. A Builder collects a ContactsDependencies object and an onlyAppUsers
 * flag, build() checks that both were set, and the constructor runs initialize once to assemble a
 * provider graph. Most providers are small adapter classes that forward to a ContactsDependencies
 * getter on every get(); the foreground dispatcher is turned into a cached CoroutineContext, and
 * all of them feed a single cached ContactsPresenter. inject hands that presenter to a
 * ContactsFragment, so all fragments injected through one component share one presenter.
 */
package com.jalverio.organizer.contactsflow.di;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchHolder;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor;
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens;
import com.jalverio.organizer.contactsflow.presentation.ContactsPresenter;
import com.jalverio.organizer.contactsflow.presentation.ContactsPresenter_Factory;
import com.jalverio.organizer.contactsflow.ui.ContactsFragment;
import com.jalverio.organizer.contactsflow.ui.ContactsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerContactsComponent implements ContactsComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned; the adapter classes
   * behind most of them hold no value of their own.
   */
  private Provider<FlowRouter> flowRouterProvider;

  private Provider<ContactsInteractor> contactsInteractorProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<ContactChannel> contactChannelProvider;

  private Provider<SearchHolder> searchHolderProvider;

  private Provider<DispatchersProvider> dispatchersProvider;

  private Provider<ContactsFlowReachableScreens> contactsFlowReachableScreensProvider;

  private Provider<ProfileHolder> profileHolderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() returns
   * that same object, including across threads.
   */
  private Provider<ContactsPresenter> contactsPresenterProvider;

  /**
   * Holds the flag given to the builder; InstanceFactory returns that same Boolean on every get().
   */
  private Provider<Boolean> onlyAppUsersProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  /**
   * SingleCheck keeps the context after the first call but does not lock, so concurrent first
   * calls may each build one before a single value is kept.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  /**
   * Private: instances come only from Builder.build, which has already rejected missing arguments.
   */
  private DaggerContactsComponent(ContactsDependencies contactsDependenciesParam,
      Boolean onlyAppUsersParam) {

    initialize(contactsDependenciesParam, onlyAppUsersParam);

  }

  /**
   * Each call returns a fresh Builder, so two components built from it, for example one with
   * onlyAppUsers true and one false, never share a presenter.
   */
  public static ContactsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider objects that exist when it is created,
   * so every field passed to a factory must be assigned above that call, or the factory would hold
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContactsDependencies contactsDependenciesParam,
      final Boolean onlyAppUsersParam) {

    this.onlyAppUsersProvider = InstanceFactory.create(onlyAppUsersParam);
    // Assigned before the foreground-context factory below, which receives this provider object.
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(contactsDependenciesParam);
    this.provideForegroundContextProvider =
        SingleCheck.provider(
            CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    // These adapters call nothing until get(), so a ContactsDependencies getter returning null
    // fails only when the presenter is first built, not during initialize.
    this.contactsInteractorProvider =
        new ContactsInteractorProvider(contactsDependenciesParam);
    this.defaultErrorHandlerProvider =
        new DefaultErrorHandlerProvider(contactsDependenciesParam);
    this.contactChannelProvider =
        new ContactChannelProvider(contactsDependenciesParam);
    this.searchHolderProvider =
        new SearchHolderProvider(contactsDependenciesParam);
    this.flowRouterProvider = new FlowRouterProvider(contactsDependenciesParam);
    this.dispatchersProvider =
        new DispatchersProviderProvider(contactsDependenciesParam);
    this.contactsFlowReachableScreensProvider =
        new ContactsFlowReachableScreensProvider(contactsDependenciesParam);
    this.profileHolderProvider = new ProfileHolderProvider(contactsDependenciesParam);
    // Arguments are positional and must match the parameter order of
    // ContactsPresenter_Factory.create; the presenter itself is not built here but on the first
    // injection.
    this.contactsPresenterProvider =
        DoubleCheck.provider(
            ContactsPresenter_Factory.create(
                onlyAppUsersProvider,
                provideForegroundContextProvider, contactsInteractorProvider,
                defaultErrorHandlerProvider,
                contactChannelProvider, searchHolderProvider, flowRouterProvider,
                dispatchersProvider, contactsFlowReachableScreensProvider, profileHolderProvider
            )
        );

  }

  @Override
  public void inject(ContactsFragment fragment) {
    injectContactsFragment(fragment);
  }

  /**
   * The first fragment injected triggers presenter construction, which pulls every dependency
   * through the adapters; later fragments receive the cached presenter. The fragment is returned
   * for chaining.
   */
  private ContactsFragment injectContactsFragment(ContactsFragment instance) {
    ContactsFragment_MembersInjector
        .injectPresenter(instance, contactsPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, with the last value kept, and each build()
   * call creates an independent component with its own presenter.
   */
  private static final class Builder implements ContactsComponent.Builder {
    private ContactsDependencies contactsDependencies;

    private Boolean onlyAppUsers;

    @Override
    public Builder onlyAppUsers(boolean value) {
      // value is a primitive boolean boxed before the check, so this check never throws; the
      // stored value is Boolean.TRUE or Boolean.FALSE.
      onlyAppUsers = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public Builder contactsDependencies(ContactsDependencies dependencies) {
      // A null argument fails here with NullPointerException instead of at build time.
      contactsDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public ContactsComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was never called;
      // onlyAppUsers is checked first, so with neither set the error names Boolean.
      Preconditions.checkBuilderRequirement(onlyAppUsers, Boolean.class);
      Preconditions.checkBuilderRequirement(contactsDependencies, ContactsDependencies.class);
      return new DaggerContactsComponent(contactsDependencies, onlyAppUsers);
    }
  }

  /**
   * Reads the foreground dispatcher from ContactsDependencies on each get() and keeps no copy;
   * caching comes only from the SingleCheck wrapper around the context built from it.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ContactsDependencies contactsDependencies;

    ForegroundDispatcherProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null from the dependency becomes a NullPointerException with a fixed message at call
      // time, long after the component was built.
      return Preconditions.checkNotNull(contactsDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the adapters after it, this calls its ContactsDependencies getter every time; in this
   * component it is used only by the presenter factory, reached through the DoubleCheck cache.
   */
  private static class ContactsInteractorProvider implements Provider<ContactsInteractor> {
    private final ContactsDependencies contactsDependencies;

    ContactsInteractorProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public ContactsInteractor get() {
      return Preconditions.checkNotNull(contactsDependencies.contactsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final ContactsDependencies contactsDependencies;

    DefaultErrorHandlerProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(contactsDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to contactChannel() on each call; the channel's lifetime is decided by
   * ContactsDependencies, not by this class.
   */
  private static class ContactChannelProvider implements Provider<ContactChannel> {
    private final ContactsDependencies contactsDependencies;

    ContactChannelProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public ContactChannel get() {
      return Preconditions.checkNotNull(contactsDependencies.contactChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to searchHolder(); whether fragments share one search holder depends on what
   * ContactsDependencies returns.
   */
  private static class SearchHolderProvider implements Provider<SearchHolder> {
    private final ContactsDependencies contactsDependencies;

    SearchHolderProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public SearchHolder get() {
      return Preconditions.checkNotNull(contactsDependencies.searchHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the router the presenter receives; a null router fails with NullPointerException when
   * the presenter is first built.
   */
  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final ContactsDependencies contactsDependencies;

    FlowRouterProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(contactsDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The name doubles Provider because the supplied type is itself DispatchersProvider; it is
   * separate from foregroundDispatcherProvider, which reads a single dispatcher.
   */
  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final ContactsDependencies contactsDependencies;

    DispatchersProviderProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(contactsDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to contactsFlowReachableScreens() on every get(), without caching.
   */
  private static class ContactsFlowReachableScreensProvider implements Provider<ContactsFlowReachableScreens> {
    private final ContactsDependencies contactsDependencies;

    ContactsFlowReachableScreensProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public ContactsFlowReachableScreens get() {
      return Preconditions.checkNotNull(contactsDependencies.contactsFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the last argument passed to the presenter factory, read from ContactsDependencies on
   * each call.
   */
  private static class ProfileHolderProvider implements Provider<ProfileHolder> {
    private final ContactsDependencies contactsDependencies;

    ProfileHolderProvider(ContactsDependencies contactsDependenciesParam) {
      this.contactsDependencies = contactsDependenciesParam;
    }

    @Override
    public ProfileHolder get() {
      return Preconditions.checkNotNull(contactsDependencies.profileHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
