/*
 * Wires a document-view screen to its presenter. Every outside object comes from a
 * ChatFlowDependencies instance, and local providers chain into a chat API, a repository, an
 * interactor and finally a DocViewPresenter. The chain is assembled once by initialize, called
 * from the constructor. inject later pulls the presenter and a flow-info holder into a
 * DocViewFragment. The component instance owns the cached objects, so fragments injected through
 * the same instance share one presenter, repository and interactor.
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
import com.jalverio.organizer.taskchatflow.presentation.DocViewPresenter;
import com.jalverio.organizer.taskchatflow.presentation.DocViewPresenter_Factory;
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment;
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment_MembersInjector;
import com.jalverio.organizer.tasks.data.TasksApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

public final class DaggerDocViewFlowComponent implements DocViewFlowComponent {
  /**
   * Kept after construction because injectDocViewFragment reads currentFlowInfoHolder from it
   * directly on every injection rather than through a provider field.
   */
  private final ChatFlowDependencies chatFlowDependencies;

  /**
   * Assigned only inside initialize; these provider fields are null before the constructor
   * finishes and are not reassigned afterwards.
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
   * The last link of the chain; wrapped in DoubleCheck, so every get on this component returns the
   * same presenter.
   */
  private Provider<DocViewPresenter> docViewPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerDocViewFlowComponent(ChatFlowDependencies chatFlowDependencies, Integer id) {
    this.chatFlowDependencies = chatFlowDependencies;
    initialize(chatFlowDependencies, id);

  }

  public static DocViewFlowComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Needed for the raw Provider casts below, which turn a provider of an implementation type into
   * a provider of its interface.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ChatFlowDependencies chatFlowDependencies, final Integer id) {
    // Order matters: each provider is built before any factory that takes it, so moving a line
    // below its consumer would hand that factory a null provider.
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(chatFlowDependencies);
    // SingleCheck caches the first computed context per component but, unlike DoubleCheck, does
    // not lock while doing so.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(chatFlowDependencies);
    this.retrofitProvider = new RetrofitProvider(chatFlowDependencies);
    // DoubleCheck memoizes the ChatApi built from the shared Retrofit, so it is created once, on
    // first use, and then reused.
    this.provideChatApiProvider = DoubleCheck.provider(ChatModule_ProvideChatApiFactory.create(retrofitProvider));
    this.taskApiProvider = new TaskApiProvider(chatFlowDependencies);
    this.ioDispatcherProvider = new IoDispatcherProvider(chatFlowDependencies);
    this.outboxTaskDaoProvider = new OutboxTaskDaoProvider(chatFlowDependencies);
    // This factory creates a new repository on each get; the DoubleCheck wrapper on the next line
    // is what makes it one per component.
    this.chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(provideChatApiProvider, taskApiProvider, ioDispatcherProvider, outboxTaskDaoProvider);
    // Raw cast because the field is typed as the ChatRepository interface while the wrapped
    // provider yields ChatRepositoryImpl.
    this.provideChatRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryImplProvider);
    this.chatInteractorImplProvider = ChatInteractorImpl_Factory.create(provideChatRepositoryProvider);
    this.provideChatInteractorProvider = DoubleCheck.provider((Provider) chatInteractorImplProvider);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(chatFlowDependencies);
    // The presenter receives the foreground context, router, scoped interactor and error handler;
    // only its first get builds it, and later calls return that instance.
    this.docViewPresenterProvider = DoubleCheck.provider(DocViewPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideChatInteractorProvider, defaultErrorHandlerProvider));
  }

  @Override
  public void inject(DocViewFragment fragment) {
    injectDocViewFragment(fragment);
  }

  private DocViewFragment injectDocViewFragment(DocViewFragment instance) {
    // Presenter first, then the holder; a second fragment injected through this component gets the
    // same presenter object.
    DocViewFragment_MembersInjector.injectPresenter(instance, docViewPresenterProvider.get());
    // Not cached: the dependency is asked again each time, and a null result throws
    // NullPointerException with the given message.
    DocViewFragment_MembersInjector.injectCurrentFlowInfoHolder(instance, Preconditions.checkNotNull(chatFlowDependencies.currentFlowInfoHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters must be called before build; a second call to either setter overwrites the
   * earlier value.
   */
  private static final class Builder implements DocViewFlowComponent.Builder {
    private ChatFlowDependencies chatFlowDependencies;

    private Integer id;

    @Override
    public Builder id(int id) {
      // The int is boxed into an Integer here, so the field is non-null once this setter has run.
      this.id = Preconditions.checkNotNull(id);
      return this;
    }

    @Override
    public Builder chatFlowDependencies(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = Preconditions.checkNotNull(chatFlowDependencies);
      return this;
    }

    @Override
    public DocViewFlowComponent build() {
      // Throws IllegalStateException naming the missing type if id or chatFlowDependencies was
      // never set.
      Preconditions.checkBuilderRequirement(id, Integer.class);
      Preconditions.checkBuilderRequirement(chatFlowDependencies, ChatFlowDependencies.class);
      return new DaggerDocViewFlowComponent(chatFlowDependencies, id);
    }
  }

  /**
   * Each of the small providers below forwards get to one ChatFlowDependencies method without
   * caching, so every get repeats that call.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ChatFlowDependencies chatFlowDependencies;

    ForegroundDispatcherProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null dispatcher fails here with NullPointerException instead of surfacing later inside
      // the coroutine context factory.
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
      // Same contract for the router: it is forwarded on every get, and a null result throws.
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
      // Read each time it is requested, but the ChatApi built from it is memoized, so in practice
      // this runs once per component.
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
      // Feeds the repository factory; because that repository is scoped, this is typically asked
      // only once per component.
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
      // The DAO is requested when the scoped repository is first built, not when the component is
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
      // Fetched whenever the presenter is first created; a null handler aborts presenter creation
      // with NullPointerException.
      return Preconditions.checkNotNull(chatFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
