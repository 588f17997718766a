/*
 * Builds and injects the dependencies of a task-info screen from a single ChatFlowDependencies
 * instance. initialize, run from the constructor, links providers in order from a chat API through
 * a repository and an interactor to a TaskInfoPresenter. inject then hands that presenter and a
 * flow-info holder to a TaskInfoViewFragment. The API, repository, interactor and presenter are
 * cached per component instance, so each fragment injected through one component receives the same
 * presenter.
 */
package com.jalverio.organizer.taskchatflow.di;

import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.taskchatflow.data.ChatApi;
import com.jalverio.organizer.taskchatflow.data.ChatRepositoryImpl;
import com.jalverio.organizer.taskchatflow.data.ChatRepositoryImpl_Factory;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractorImpl;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractorImpl_Factory;
import com.jalverio.organizer.taskchatflow.domain.ChatRepository;
import com.jalverio.organizer.taskchatflow.presentation.TaskInfoPresenter;
import com.jalverio.organizer.taskchatflow.presentation.TaskInfoPresenter_Factory;
import com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment;
import com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment_MembersInjector;
import com.jalverio.organizer.tasks.data.TasksApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

public final class DaggerTaskInfoFlowComponent implements TaskInfoFlowComponent {
  /**
   * Retained so that injectTaskInfoViewFragment can read currentFlowInfoHolder straight from it
   * each time a fragment is injected.
   */
  private final ChatFlowDependencies chatFlowDependencies;

  /**
   * Like the other provider fields, set once in initialize and null until the constructor has run
   * it.
   */
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Router> routerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ChatApi> provideChatApiProvider;

  private Provider<TasksApi> taskApiProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<OutboxTaskDao> outboxTaskDaoProvider;

  private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

  private Provider<ChatRepository> provideChatRepositoryProvider;

  private Provider<ChatInteractorImpl> chatInteractorImplProvider;

  private Provider<ChatInteractor> provideChatInteractorProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * DoubleCheck-wrapped, so this component yields a single TaskInfoPresenter however many times
   * get is called.
   */
  private Provider<TaskInfoPresenter> taskInfoPresenterProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing id or dependencies
   * object.
   */
  private DaggerTaskInfoFlowComponent(ChatFlowDependencies chatFlowDependencies, Integer id) {
    this.chatFlowDependencies = chatFlowDependencies;
    initialize(chatFlowDependencies, id);

  }

  public static TaskInfoFlowComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Covers the raw Provider casts that expose an implementation-typed provider as one typed by its
   * interface.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ChatFlowDependencies chatFlowDependencies, final Integer id) {
    // Order matters: each provider exists before any factory that consumes it, otherwise that
    // factory would capture a null provider.
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(chatFlowDependencies);
    // SingleCheck memoizes the first context computed for this component without the locking that
    // DoubleCheck performs.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(chatFlowDependencies);
    this.retrofitProvider = new RetrofitProvider(chatFlowDependencies);
    // The ChatApi is built from Retrofit on first demand and reused after that, because of the
    // DoubleCheck wrapper.
    this.provideChatApiProvider = DoubleCheck.provider(ChatModule_ProvideChatApiFactory.create(retrofitProvider));
    this.taskApiProvider = new TaskApiProvider(chatFlowDependencies);
    this.ioDispatcherProvider = new IoDispatcherProvider(chatFlowDependencies);
    this.outboxTaskDaoProvider = new OutboxTaskDaoProvider(chatFlowDependencies);
    // The bare factory would return a fresh repository on each get; scoping comes from the wrapper
    // on the following line.
    this.chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(provideChatApiProvider, taskApiProvider, ioDispatcherProvider, outboxTaskDaoProvider);
    // Raw cast because the field expects the ChatRepository interface while the factory produces
    // ChatRepositoryImpl.
    this.provideChatRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryImplProvider);
    this.chatInteractorImplProvider = ChatInteractorImpl_Factory.create(provideChatRepositoryProvider);
    this.provideChatInteractorProvider = DoubleCheck.provider((Provider) chatInteractorImplProvider);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(chatFlowDependencies);
    // The presenter depends on the scoped interactor, so it and the repository behind it share
    // their lifetime with this component.
    this.taskInfoPresenterProvider = DoubleCheck.provider(TaskInfoPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideChatInteractorProvider, defaultErrorHandlerProvider));
  }

  @Override
  public void inject(TaskInfoViewFragment fragment) {
    injectTaskInfoViewFragment(fragment);
  }

  private TaskInfoViewFragment injectTaskInfoViewFragment(TaskInfoViewFragment instance) {
    // The presenter is injected first; repeated injections through one component pass the same
    // presenter object.
    TaskInfoViewFragment_MembersInjector.injectPresenter(instance, taskInfoPresenterProvider.get());
    // Looked up again on every injection; a null holder throws NullPointerException with the given
    // message.
    TaskInfoViewFragment_MembersInjector.injectCurrentFlowInfoHolder(instance, Preconditions.checkNotNull(chatFlowDependencies.currentFlowInfoHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; calling a setter again replaces the earlier value, and build
   * fails if either input is absent.
   */
  private static final class Builder implements TaskInfoFlowComponent.Builder {
    private ChatFlowDependencies chatFlowDependencies;

    private Integer id;

    @Override
    public Builder id(int id) {
      // The primitive is boxed into an Integer, which leaves the field non-null once this setter
      // has been called.
      this.id = Preconditions.checkNotNull(id);
      return this;
    }

    @Override
    public Builder chatFlowDependencies(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = Preconditions.checkNotNull(chatFlowDependencies);
      return this;
    }

    @Override
    public TaskInfoFlowComponent build() {
      // Each check throws IllegalStateException naming the type if the matching setter was never
      // called.
      Preconditions.checkBuilderRequirement(id, Integer.class);
      Preconditions.checkBuilderRequirement(chatFlowDependencies, ChatFlowDependencies.class);
      return new DaggerTaskInfoFlowComponent(chatFlowDependencies, id);
    }
  }

  /**
   * The providers below delegate get to one ChatFlowDependencies method apiece and keep nothing,
   * so each get calls it again.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ChatFlowDependencies chatFlowDependencies;

    ForegroundDispatcherProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // Rejects a null dispatcher immediately with NullPointerException instead of passing it into
      // the context factory.
      return Preconditions.checkNotNull(chatFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RouterProvider implements Provider<Router> {
    private final ChatFlowDependencies chatFlowDependencies;

    RouterProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public Router get() {
      // The router is forwarded on every get, with the same null check.
      return Preconditions.checkNotNull(chatFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final ChatFlowDependencies chatFlowDependencies;

    RetrofitProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public Retrofit get() {
      // Consulted only when the memoized ChatApi is first built, so typically once per component.
      return Preconditions.checkNotNull(chatFlowDependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskApiProvider implements Provider<TasksApi> {
    private final ChatFlowDependencies chatFlowDependencies;

    TaskApiProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public TasksApi get() {
      // Supplies the tasks API to the repository factory, which the scoped repository calls only
      // on its first creation.
      return Preconditions.checkNotNull(chatFlowDependencies.taskApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ChatFlowDependencies chatFlowDependencies;

    IoDispatcherProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null IO dispatcher stops repository creation here with NullPointerException.
      return Preconditions.checkNotNull(chatFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OutboxTaskDaoProvider implements Provider<OutboxTaskDao> {
    private final ChatFlowDependencies chatFlowDependencies;

    OutboxTaskDaoProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public OutboxTaskDao get() {
      // Requested lazily, when the repository is first needed, rather than when the component is
      // constructed.
      return Preconditions.checkNotNull(chatFlowDependencies.outboxTaskDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final ChatFlowDependencies chatFlowDependencies;

    DefaultErrorHandlerProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      // Read when the presenter is first built; a null handler prevents that presenter from being
      // created.
      return Preconditions.checkNotNull(chatFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
