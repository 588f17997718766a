/*
 * Wires the chat-flow object graph with Dagger. builder() collects an id and a
 * ChatFlowDependencies, and build() checks both and calls the constructor. The constructor runs
 * initialize() once to chain three kinds of Provider: adapters that read ChatFlowDependencies,
 * module factories and caching wrappers. Retrofit feeds ChatApi; ChatApi, TasksApi, the IO
 * dispatcher and OutboxTaskDao feed ChatRepositoryImpl, then ChatInteractorImpl, then
 * ChatPresenter with the foreground context, router and other dependencies. inject() then fills a
 * ChatFlowFragment with the cached presenter and a currentFlowInfoHolder read straight from the
 * dependencies.
 */
package com.jalverio.organizer.taskchatflow.di;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.taskchatflow.data.ChatApi;
import com.jalverio.organizer.taskchatflow.data.ChatRepositoryImpl;
import com.jalverio.organizer.taskchatflow.data.ChatRepositoryImpl_Factory;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractorImpl;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractorImpl_Factory;
import com.jalverio.organizer.taskchatflow.domain.ChatRepository;
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter;
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter_Factory;
import com.jalverio.organizer.taskchatflow.presentation.TaskChatFlowReachableScreens;
import com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment;
import com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment_MembersInjector;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

public final class DaggerChatFlowComponent implements ChatFlowComponent {
  /**
   * Source of every external value: each adapter class below holds this same reference, and
   * injectChatFlowFragment reads currentFlowInfoHolder from it directly.
   */
  private final ChatFlowDependencies chatFlowDependencies;

  /**
   * The Provider fields are assigned once in initialize() and never reassigned. Those wrapped in
   * DoubleCheck or SingleCheck cache their first value for the life of this component; the rest
   * delegate on every get().
   */
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Router> routerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ChatApi> provideChatApiProvider;

  private Provider<TasksApi> taskApiProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<OutboxTaskDao> outboxTaskDaoProvider;

  /**
   * Unwrapped, so each get() would build a new ChatInteractorImpl. In this class it is read only
   * through provideChatInteractorProvider, which keeps the first one.
   */
  private Provider<ChatInteractorImpl> chatInteractorImplProvider;

  private Provider<ChatInteractor> provideChatInteractorProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<ProfileHolder> profileHolderProvider;

  private Provider<TaskChatFlowReachableScreens> taskChatFlowReachableScreensProvider;

  private Provider<ContactChannel> contactChannelProvider;

  private Provider<ChatUpdatesChannel> chatUpdatesChannelProvider;

  /**
   * Cached with DoubleCheck, so every inject() on one component hands the same ChatPresenter to
   * its fragment.
   */
  private Provider<ChatPresenter> chatPresenterProvider;

  /**
   * Each get() would create a new ChatRepositoryImpl. It is read here only through
   * provideChatRepositoryProvider, which keeps a single instance.
   */
  private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

  private Provider<ChatRepository> provideChatRepositoryProvider;

  /**
   * Private; reached only from Builder.build(), which has already checked that both arguments are
   * set.
   */
  private DaggerChatFlowComponent(ChatFlowDependencies chatFlowDependenciesParam,
      Integer idParam) {
    this.chatFlowDependencies = chatFlowDependenciesParam;
    initialize(chatFlowDependenciesParam, idParam);

  }

  public static ChatFlowComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatFlowDependencies chatFlowDependenciesParam,
      final Integer idParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(chatFlowDependenciesParam);
    // SingleCheck caches the CoroutineContext without locking; under a race the factory may run
    // more than once, whereas DoubleCheck guarantees one computation.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(chatFlowDependenciesParam);
    this.retrofitProvider = new RetrofitProvider(chatFlowDependenciesParam);
    // The first ChatApi built becomes the only one for this component, so Retrofit is taken from
    // the dependencies just once on this path.
    this.provideChatApiProvider = DoubleCheck.provider(ChatModule_ProvideChatApiFactory.create(retrofitProvider));
    this.taskApiProvider = new TaskApiProvider(chatFlowDependenciesParam);
    this.ioDispatcherProvider = new IoDispatcherProvider(chatFlowDependenciesParam);
    this.outboxTaskDaoProvider = new OutboxTaskDaoProvider(chatFlowDependenciesParam);
    // Order matters: every provider passed here must already be assigned, because the factory
    // keeps the references it is given now. A provider still null at this point would fail on the
    // first get().
    this.chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(provideChatApiProvider, taskApiProvider, ioDispatcherProvider, outboxTaskDaoProvider);
    // The raw cast lets the ChatRepositoryImpl provider serve as Provider<ChatRepository>.
    // DoubleCheck then keeps one repository for every interactor built from it.
    this.provideChatRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryImplProvider);
    this.chatInteractorImplProvider = ChatInteractorImpl_Factory.create(provideChatRepositoryProvider);
    // Same cast-and-cache step for the interactor, so the presenter receives a single
    // ChatInteractor per component.
    this.provideChatInteractorProvider = DoubleCheck.provider((Provider) chatInteractorImplProvider);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(chatFlowDependenciesParam);
    this.profileHolderProvider = new ProfileHolderProvider(chatFlowDependenciesParam);
    this.taskChatFlowReachableScreensProvider = new TaskChatFlowReachableScreensProvider(chatFlowDependenciesParam);
    this.contactChannelProvider = new ContactChannelProvider(chatFlowDependenciesParam);
    this.chatUpdatesChannelProvider = new ChatUpdatesChannelProvider(chatFlowDependenciesParam);
    // The presenter's eight inputs come from the chain above and the adapters. DoubleCheck defers
    // building it until the first inject() rather than building it during initialize().
    this.chatPresenterProvider = DoubleCheck.provider(ChatPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideChatInteractorProvider, defaultErrorHandlerProvider, profileHolderProvider, taskChatFlowReachableScreensProvider, contactChannelProvider, chatUpdatesChannelProvider));
  }

  @Override
  public void inject(ChatFlowFragment chatFlowFragment) {
    injectChatFlowFragment(chatFlowFragment);
  }

  /**
   * Injects the presenter first, then currentFlowInfoHolder. The holder is fetched from the
   * dependencies at each call and not cached; a null throws NullPointerException.
   */
  private ChatFlowFragment injectChatFlowFragment(ChatFlowFragment instance) {
    ChatFlowFragment_MembersInjector.injectPresenter(instance, chatPresenterProvider.get());
    ChatFlowFragment_MembersInjector.injectCurrentFlowInfoHolder(instance, Preconditions.checkNotNull(chatFlowDependencies.currentFlowInfoHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Setters return this for chaining and may be called again;
   * the last value wins.
   */
  private static final class Builder implements ChatFlowComponent.Builder {
    private ChatFlowDependencies chatFlowDependencies;

    private Integer id;

    @Override
    public Builder id(int id) {
      // The id arrives as a primitive int, so its boxed value is never null and this check always
      // passes.
      this.id = Preconditions.checkNotNull(id);
      return this;
    }

    @Override
    public Builder chatFlowDependencies(ChatFlowDependencies dependencies) {
      this.chatFlowDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public ChatFlowComponent build() {
      // A missing input makes build() throw IllegalStateException naming its type. For example,
      // calling build() after only chatFlowDependencies(deps) fails here on Integer.
      Preconditions.checkBuilderRequirement(id, Integer.class);
      Preconditions.checkBuilderRequirement(chatFlowDependencies, ChatFlowDependencies.class);
      return new DaggerChatFlowComponent(chatFlowDependencies, id);
    }
  }

  /**
   * The adapter classes from here on share one shape. Each keeps the ChatFlowDependencies
   * reference and calls the matching method of it on every get(). A null result becomes a
   * NullPointerException with the message shown, and none caches anything itself.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ChatFlowDependencies chatFlowDependencies;

    ForegroundDispatcherProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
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
      return Preconditions.checkNotNull(chatFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only when the cached ChatApi is first built, so retrofit() is asked for once through this
   * path per component.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final ChatFlowDependencies chatFlowDependencies;

    RetrofitProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public Retrofit get() {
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
      return Preconditions.checkNotNull(chatFlowDependencies.taskApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds ChatRepositoryImpl, which is built once under its DoubleCheck wrapper, so ioDispatcher()
   * is read when the repository is first created.
   */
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
      return Preconditions.checkNotNull(chatFlowDependencies.outboxTaskDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read when the cached presenter is first created; later inject() calls reuse that presenter and
   * do not ask for the handler again.
   */
  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final ChatFlowDependencies chatFlowDependencies;

    DefaultErrorHandlerProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(chatFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileHolderProvider implements Provider<ProfileHolder> {
    private final ChatFlowDependencies chatFlowDependencies;

    ProfileHolderProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public ProfileHolder get() {
      return Preconditions.checkNotNull(chatFlowDependencies.profileHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed into the presenter along with the router, so both are resolved together on the first
   * inject().
   */
  private static class TaskChatFlowReachableScreensProvider implements Provider<TaskChatFlowReachableScreens> {
    private final ChatFlowDependencies chatFlowDependencies;

    TaskChatFlowReachableScreensProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public TaskChatFlowReachableScreens get() {
      return Preconditions.checkNotNull(chatFlowDependencies.taskChatFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContactChannelProvider implements Provider<ContactChannel> {
    private final ChatFlowDependencies chatFlowDependencies;

    ContactChannelProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public ContactChannel get() {
      return Preconditions.checkNotNull(chatFlowDependencies.contactChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other presenter inputs, chatUpdatesChannel() is called only when the
   * DoubleCheck-wrapped presenter is first built.
   */
  private static class ChatUpdatesChannelProvider implements Provider<ChatUpdatesChannel> {
    private final ChatFlowDependencies chatFlowDependencies;

    ChatUpdatesChannelProvider(ChatFlowDependencies chatFlowDependencies) {
      this.chatFlowDependencies = chatFlowDependencies;
    }

    @Override
    public ChatUpdatesChannel get() {
      return Preconditions.checkNotNull(chatFlowDependencies.chatUpdatesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
