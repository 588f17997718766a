/*
 * Builds the presenter for SubscriptionFragment from a MainFlowDependencies object and an integer
 * id, both of which the Builder requires. initialize turns the router, foreground dispatcher,
 * context and Retrofit accessors into providers and derives a cached coroutine context from the
 * dispatcher. It then passes four providers to a DoubleCheck-scoped presenter factory. inject
 * pulls the presenter from that scoped provider, so one component yields one presenter however
 * many fragments it injects.
 */
package com.jalverio.organizer.mainflow.di;

import android.content.Context;

import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.mainflow.presentation.SubscriptionPresenter;
import com.jalverio.organizer.mainflow.presentation.SubscriptionPresenter_Factory;
import com.jalverio.organizer.mainflow.ui.SubscriptionFragment;
import com.jalverio.organizer.mainflow.ui.SubscriptionFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

@SuppressWarnings("unchecked")
public final class DaggerSubscriptionFlowComponent implements SubscriptionFlowComponent {
  private Provider<Router> routerProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SubscriptionPresenter> subscriptionPresenterProvider;

  /**
   * Called only from Builder.build(), after both required values have been checked for null.
   */
  private DaggerSubscriptionFlowComponent(MainFlowDependencies mainFlowDependencies,
      Integer idParam) {
    initialize(mainFlowDependencies, idParam);
  }

  /**
   * The concrete Builder is private, so callers see only the SubscriptionFlowComponent.Builder
   * interface returned here.
   */
  public static SubscriptionFlowComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainFlowDependencies mainFlowDependencies,
      final Integer idParam) {
    // The dispatcher provider must be created before the context factory wraps it. All four
    // presenter inputs must be set before the presenter factory captures them.
    this.routerProvider = new RouterProvider(mainFlowDependencies);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(mainFlowDependencies);
    this.provideForegroundContextProvider =
        SingleCheck.provider(
            CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.contextProvider = new ContextProvider(mainFlowDependencies);
    this.retrofitProvider = new RetrofitProvider(mainFlowDependencies);
    // The argument order must match SubscriptionPresenter_Factory.create: router, coroutine
    // context, Android context, Retrofit. The presenter is built on the first get() and reused
    // afterwards.
    this.subscriptionPresenterProvider =
        DoubleCheck.provider(
            SubscriptionPresenter_Factory.create(
                routerProvider,
                provideForegroundContextProvider,
                contextProvider,
                retrofitProvider));
  }

  @Override
  public void inject(SubscriptionFragment fragment) {
    injectSubscriptionFragment(fragment);
  }

  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    // The first injection triggers construction of the presenter, resolving the router, context
    // and Retrofit through their providers. A null from any accessor throws here.
    SubscriptionFragment_MembersInjector.injectPresenter(instance, subscriptionPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SubscriptionFlowComponent.Builder {
    private MainFlowDependencies mainFlowDependencies;

    /**
     * Boxed as an Integer so that null can mean "not set yet", which build() checks.
     */
    private Integer id;

    private Builder() {
    }

    @Override
    public Builder mainFlowDependencies(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = Preconditions.checkNotNull(mainFlowDependencies);
      return this;
    }

    @Override
    public Builder id(int id) {
      // The int is autoboxed on assignment, so after this call the field is non-null, which is
      // what build() requires.
      this.id = Preconditions.checkNotNull(id);
      return this;
    }

    @Override
    public SubscriptionFlowComponent build() {
      // The id is checked before the dependencies, so when both are missing the
      // IllegalStateException names Integer.
      Preconditions.checkBuilderRequirement(id, Integer.class);
      Preconditions.checkBuilderRequirement(mainFlowDependencies, MainFlowDependencies.class);
      return new DaggerSubscriptionFlowComponent(mainFlowDependencies, id);
    }
  }

  /**
   * Each provider below calls its MainFlowDependencies accessor anew on every get() and rejects a
   * null result with a NullPointerException.
   */
  private static class RouterProvider implements Provider<Router> {
    private final MainFlowDependencies mainFlowDependencies;

    RouterProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(mainFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final MainFlowDependencies mainFlowDependencies;

    ForegroundDispatcherProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(mainFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final MainFlowDependencies mainFlowDependencies;

    ContextProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(mainFlowDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final MainFlowDependencies mainFlowDependencies;

    RetrofitProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(mainFlowDependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
