/*
 * Wires the contacts flow screen's objects from one externally supplied ContactsFlowDependencies
 * instance. The Builder takes that instance and builds the component, whose constructor runs
 * initialize to chain providers together. Some providers cache their result for the life of this
 * component (DoubleCheck or SingleCheck), while the small nested adapter classes call back into
 * the dependencies on every get. inject gives a ContactsFlowFragment its presenter and a one-entry
 * map that exposes this component as ContactsDependencies, and the accessor methods let code
 * holding the component reach shared objects such as the flow router or interactor.
 */
package com.jalverio.organizer.contactsflow.di;

import android.content.Context;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchHolder;
import com.jalverio.organizer.common.presentation.SearchHolderImpl_Factory;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.contactsflow.data.ContactsApi;
import com.jalverio.organizer.contactsflow.data.ContactsManager;
import com.jalverio.organizer.contactsflow.data.ContactsRepositoryImpl;
import com.jalverio.organizer.contactsflow.data.ContactsRepositoryImpl_Factory;
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor;
import com.jalverio.organizer.contactsflow.domain.ContactsInteractorImpl;
import com.jalverio.organizer.contactsflow.domain.ContactsInteractorImpl_Factory;
import com.jalverio.organizer.contactsflow.domain.ContactsRepository;
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowPresenter;
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowPresenter_Factory;
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens;
import com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment;
import com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * The raw Provider casts in initialize produce unchecked and rawtypes warnings, which this
 * annotation hides.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerContactsFlowComponent implements ContactsFlowComponent {
  // Read directly by the pass-through accessor methods and also captured by every adapter provider
  // built in initialize.
  private final ContactsFlowDependencies contactsFlowDependencies;

  // Wrapped in SingleCheck, so the context is cached after the first get; under concurrent first
  // calls the factory may run more than once.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  // Backed by the cached Cicerone provider, so every caller of this component receives the same
  // FlowRouter.
  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<Router> routerProvider;

  private Provider<SearchHolder> provideSearchHolderProvider;

  private Provider<ContactsManager> provideContactsManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<ContactsApi> provideContactsApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

  private Provider<ContactsRepository> provideContactsRepositoryProvider;

  private Provider<ContactsInteractorImpl> contactsInteractorImplProvider;

  private Provider<ContactsInteractor> provideContactsInteractorProvider;

  private Provider<ContactsFlowReachableScreens> contactsFlowReachableScreensProvider;

  private Provider<ContactChannel> contactChannelProvider;

  private Provider<ProfileHolder> profileHolderProvider;

  private Provider<ContactsFlowPresenter> contactsFlowPresenterProvider;

  // Only Builder.build calls this, and only after it has checked that the dependencies were set,
  // so initialize never receives null.
  private DaggerContactsFlowComponent(ContactsFlowDependencies contactsFlowDependencies) {
    this.contactsFlowDependencies = contactsFlowDependencies;

    initialize(contactsFlowDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new immutable single-entry map on each call, keyed by ContactsDependencies.class and
  // mapping to this component, so a fragment can look up contacts dependencies without knowing the
  // concrete component type.
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return Collections.<Class<? extends ComponentDependencies>, ComponentDependencies>singletonMap(ContactsDependencies.class, this);
  }

  // Order matters: each provider is assigned before it is passed to a later factory, and a factory
  // created earlier would capture a null field. For example, routerProvider must exist before the
  // Cicerone factory, and the Cicerone provider before the FlowRouter factory.
  private void initialize(final ContactsFlowDependencies contactsFlowDependencies) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(contactsFlowDependencies);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(contactsFlowDependencies);
    // DoubleCheck caches one Cicerone per component, and the FlowRouter built from it is cached
    // too, so navigation goes through a single router pair.
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    // The cast is needed because the factory yields the implementation type. SingleCheck keeps one
    // SearchHolder per component, shared by the presenter and searchHolder().
    this.provideSearchHolderProvider = SingleCheck.provider((Provider) SearchHolderImpl_Factory.create());
    this.contextProvider = new ContextProvider(contactsFlowDependencies);
    this.provideContactsManagerProvider = DoubleCheck.provider(ContactsFlowModule_ProvideContactsManagerFactory.create(contextProvider));
    this.ioDispatcherProvider = new IoDispatcherProvider(contactsFlowDependencies);
    this.retrofitProvider = new RetrofitProvider(contactsFlowDependencies);
    this.provideContactsApiProvider = DoubleCheck.provider(ContactsFlowModule_ProvideContactsApiFactory.create(retrofitProvider));
    // This factory is unscoped, so each get would build a new repository; the DoubleCheck wrapper
    // on the next line limits it to one instance per component.
    this.contactsRepositoryImplProvider = ContactsRepositoryImpl_Factory.create(provideContactsManagerProvider, ioDispatcherProvider, provideContactsApiProvider);
    this.provideContactsRepositoryProvider = DoubleCheck.provider((Provider) contactsRepositoryImplProvider);
    // The interactor is built on top of the cached repository and then cached itself, so
    // contactsInteractor() and the presenter share one interactor and one repository.
    this.contactsInteractorImplProvider = ContactsInteractorImpl_Factory.create(provideContactsRepositoryProvider);
    this.provideContactsInteractorProvider = DoubleCheck.provider((Provider) contactsInteractorImplProvider);
    // These three adapters are not cached, so the presenter factory reads the current values from
    // the dependencies whenever it builds a presenter.
    this.contactsFlowReachableScreensProvider = new ContactsFlowReachableScreensProvider(contactsFlowDependencies);
    this.contactChannelProvider = new ContactChannelProvider(contactsFlowDependencies);
    this.profileHolderProvider = new ProfileHolderProvider(contactsFlowDependencies);
    // The presenter is cached per component, so every fragment injected by the same component gets
    // the same presenter instance.
    this.contactsFlowPresenterProvider = DoubleCheck.provider(ContactsFlowPresenter_Factory.create(provideForegroundContextProvider, provideFlowRouterProvider, provideSearchHolderProvider, provideContactsInteractorProvider, contactsFlowReachableScreensProvider, contactChannelProvider, profileHolderProvider));
  }

  @Override
  public void inject(ContactsFlowFragment fragment) {
    injectContactsFlowFragment(fragment);
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // Not cached: each call asks the dependencies again, and a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(contactsFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(contactsFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(contactsFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlowRouter flowRouter() {
    // Returns the cached router; the first call also creates the Cicerone instance from the router
    // supplied by the dependencies.
    return provideFlowRouterProvider.get();
  }

  @Override
  public ContactsInteractor contactsInteractor() {
    // The first call builds the repository, the contacts API and the contacts manager through
    // their providers; later calls return the cached interactor.
    return provideContactsInteractorProvider.get();
  }

  @Override
  public DefaultErrorHandler defaultErrorHandler() {
    return Preconditions.checkNotNull(contactsFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchHolder searchHolder() {
    // Same cached instance that the presenter receives.
    return provideSearchHolderProvider.get();
  }

  @Override
  public ContactChannel contactChannel() {
    return Preconditions.checkNotNull(contactsFlowDependencies.contactChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContactsFlowReachableScreens contactsFlowReachableScreens() {
    return Preconditions.checkNotNull(contactsFlowDependencies.contactsFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileHolder profileHolder() {
    return Preconditions.checkNotNull(contactsFlowDependencies.profileHolder(), "Cannot return null from a non-@Nullable component method");
  }

  // Sets the dependency map first, then the presenter. The first presenter get builds the whole
  // provider chain, so a null from any dependency method surfaces here as NullPointerException.
  private ContactsFlowFragment injectContactsFlowFragment(ContactsFlowFragment instance) {
    ContactsFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    ContactsFlowFragment_MembersInjector.injectPresenter(instance, contactsFlowPresenterProvider.get());
    return instance;
  }

  // contactsFlowDependencies is the only required input; the module setters exist only for
  // call-site compatibility.
  public static final class Builder {
    private ContactsFlowDependencies contactsFlowDependencies;

    private Builder() {
    }

    /**
     * The argument is checked for null and then dropped; initialize only uses static factory
     * methods and never reads a module instance.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * Same as coroutinesModule: null-checked, then ignored.
     */
    @Deprecated
    public Builder flowNavigationModule(FlowNavigationModule flowNavigationModule) {
      Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    /**
     * A null argument fails immediately with NullPointerException instead of at build time.
     */
    public Builder contactsFlowDependencies(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = Preconditions.checkNotNull(contactsFlowDependencies);
      return this;
    }

    public ContactsFlowComponent build() {
      // Throws IllegalStateException when contactsFlowDependencies was never set.
      Preconditions.checkBuilderRequirement(contactsFlowDependencies, ContactsFlowDependencies.class);
      return new DaggerContactsFlowComponent(contactsFlowDependencies);
    }
  }

  // Adapts foregroundDispatcher() to a Provider; every get calls the dependencies again and checks
  // the result for null at that moment, not at build time.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    ForegroundDispatcherProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the base Router that the Cicerone factory wraps; because the Cicerone is cached, this
  // get runs at most once per component unless concurrent first calls race.
  private static class RouterProvider implements Provider<Router> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    RouterProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Context source for the contacts manager; read once, because the manager provider caches its
  // result.
  private static class ContextProvider implements Provider<android.content.Context> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    ContextProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public android.content.Context get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Not cached, so the repository factory reads the dispatcher from the dependencies each time it
  // builds; the repository itself is built only once.
  private static class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    IoDispatcherProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Retrofit is read once in practice, since the contacts API provider that uses it is wrapped in
  // DoubleCheck.
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    RetrofitProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used both by the presenter factory and, indirectly, by contactsFlowReachableScreens(), which
  // calls the dependency method itself.
  private static class ContactsFlowReachableScreensProvider implements Provider<ContactsFlowReachableScreens> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    ContactsFlowReachableScreensProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public ContactsFlowReachableScreens get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.contactsFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Passes through contactChannel() with a null check on each get.
  private static class ContactChannelProvider implements Provider<ContactChannel> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    ContactChannelProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public ContactChannel get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.contactChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Passes through profileHolder() with a null check on each get; the presenter receives the value
  // current when it is first built.
  private static class ProfileHolderProvider implements Provider<ProfileHolder> {
    private final ContactsFlowDependencies contactsFlowDependencies;

    ProfileHolderProvider(ContactsFlowDependencies contactsFlowDependencies) {
      this.contactsFlowDependencies = contactsFlowDependencies;
    }

    @Override
    public ProfileHolder get() {
      return Preconditions.checkNotNull(contactsFlowDependencies.profileHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
