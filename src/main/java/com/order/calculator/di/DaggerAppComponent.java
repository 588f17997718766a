/*
 * Builds and holds the application's dependency graph with Dagger providers. The Builder takes the
 * Application and passes it to the private constructor, whose initialize step wires every provider
 * field in dependency order without creating any dependency object. Objects are built on their
 * first get(), and those wrapped in DoubleCheck or SingleCheck are then reused for the life of
 * this component. The accessor methods hand these shared instances to callers: DAOs, change
 * channels, Retrofit-backed APIs, the router and interactors. inject(App) gives the App a map that
 * points every feature dependency key at this same component, and also gives it the locale store.
 */
package com.order.calculator.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverio.organizer.affairflow.di.AffairFlowDependencies;
import com.jalverio.organizer.affairflow.domain.AffairImageGenerationUseCaseImpl;
import com.jalverio.organizer.affairflow.domain.AffairImageGenerationUseCaseImpl_Factory;
import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens;
import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
import com.jalverio.organizer.affairsflow.di.AffairsFlowDependencies;
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens;
import com.jalverio.organizer.app.presentation.FlowsReachableScreens;
import com.jalverio.organizer.auth.data.AuthApi;
import com.jalverio.organizer.auth.data.AuthHeaderInterceptor;
import com.jalverio.organizer.auth.data.AuthHolder;
import com.jalverio.organizer.auth.data.AuthRepositoryImpl;
import com.jalverio.organizer.auth.data.AuthRepositoryImpl_Factory;
import com.jalverio.organizer.auth.data.AuthStorage;
import com.jalverio.organizer.auth.data.AuthStorageImpl;
import com.jalverio.organizer.auth.data.AuthStorageImpl_Factory;
import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.auth.di.AuthModule_ProvideAuthApiFactory;
import com.jalverio.organizer.auth.di.AuthModule_ProvideAuthChangeChannelFactory;
import com.jalverio.organizer.auth.di.AuthModule_ProvideAuthHeaderInterceptorFactory;
import com.jalverio.organizer.auth.domain.AuthChangeChannel;
import com.jalverio.organizer.auth.domain.AuthDataValidator;
import com.jalverio.organizer.auth.domain.AuthDataValidatorImpl_Factory;
import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.auth.domain.AuthInteractorImpl;
import com.jalverio.organizer.auth.domain.AuthInteractorImpl_Factory;
import com.jalverio.organizer.auth.domain.AuthRepository;
import com.jalverio.organizer.authflow.di.AuthFlowDependencies;
import com.jalverio.organizer.calendarflow.di.CalendarFlowDependencies;
import com.jalverio.organizer.calendarflow.presentation.CalendarFlowReachableScreens;
import com.jalverio.organizer.categoriesflow.di.CategoriesFlowDependencies;
import com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowDependencies;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.contactsflow.di.ContactsFlowDependencies;
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens;
import com.jalverio.organizer.database.DatabasePrepopulationHelper;
import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.CategoryDao;
import com.jalverio.organizer.database.dao.InboxTaskDao;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.database.dao.UserDao;
import com.jalverio.organizer.inboxtaskflow.di.InboxTaskFlowDependencies;
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskFlowReachableScreens;
import com.jalverio.organizer.listimage.data.ListImageGenerator;
import com.jalverio.organizer.listimage.data.ListImageGenerator_Factory;
import com.jalverio.organizer.mainflow.data.BackgroundManager;
import com.jalverio.organizer.mainflow.data.ProfileHolderImpl;
import com.jalverio.organizer.mainflow.data.ProfileHolderImpl_Factory;
import com.jalverio.organizer.mainflow.di.MainFlowDependencies;
import com.jalverio.organizer.mainflow.presentation.MainFlowReachableScreens;
import com.jalverio.organizer.network.ErrorResponse;
import com.jalverio.organizer.notifications.data.FirebaseTokenApi;
import com.jalverio.organizer.notifications.di.NotificationsServiceDependencies;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCaseImpl;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCaseImpl_Factory;
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskFlowDependencies;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskImageGenerationUseCaseImpl;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskImageGenerationUseCaseImpl_Factory;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens;
import com.jalverio.organizer.reminderflow.data.DeleteReminderRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.DeleteReminderRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager;
import com.jalverio.organizer.reminderflow.data.ReminderNotificationManager;
import com.jalverio.organizer.reminderflow.di.flow.ReminderFlowDependencies;
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies;
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens;
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderRepository;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCaseImpl;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCaseImpl_Factory;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel;
import com.jalverio.organizer.remindersflow.di.RemindersFlowDependencies;
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens;
import com.jalverio.organizer.speechkeyboard.di.SpeechKeyboardDependencies;
import com.jalverio.organizer.taskchatflow.di.ChatFlowDependencies;
import com.jalverio.organizer.taskchatflow.presentation.TaskChatFlowReachableScreens;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;
import com.jalverio.organizer.tasksflow.di.TasksFlowDependencies;
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens;
import com.jalverio.organizer.textprocessing.data.AudioRepositoryImpl;
import com.jalverio.organizer.textprocessing.data.AudioRepositoryImpl_Factory;
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder;
import com.jalverio.organizer.textprocessing.data.MuteManager;
import com.jalverio.organizer.textprocessing.data.Recognizer;
import com.jalverio.organizer.textprocessing.data.SpeechRecognitionRepositoryImpl;
import com.jalverio.organizer.textprocessing.data.SpeechRecognitionRepositoryImpl_Factory;
import com.jalverio.organizer.textprocessing.data.TextProcessingRepositoryImpl;
import com.jalverio.organizer.textprocessing.data.TextProcessingRepositoryImpl_Factory;
import com.jalverio.organizer.textprocessing.domain.AudioRepository;
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor;
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionRepository;
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractor;
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractorImpl;
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractorImpl_Factory;
import com.jalverio.organizer.textprocessing.domain.TextProcessingRepository;
import com.order.calculator.App;
import com.order.calculator.AppDispatchersProvider_Factory;
import com.order.calculator.App_MembersInjector;
import com.order.calculator.data.ApiErrorResponseInterceptor;
import com.order.calculator.data.CurrentFlowInfoHolderImpl_Factory;
import com.order.calculator.ui.IntentHandler;
import com.order.calculator.ui.IntentHandlerImpl;
import com.order.calculator.ui.IntentHandlerImpl_Factory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Registers itself under 18 feature dependency keys, so every feature that looks up its key gets
 * this one object and calls the accessors below on it. In initialize, raw Provider casts let
 * implementation-typed factories fill interface-typed fields. That is why unchecked and rawtypes
 * warnings are suppressed for the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the Application passed to the Builder. InstanceFactory returns that exact object on
  // every get(), and the Context provider is derived from it.
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> providePrefsProvider;

  private Provider<PreferenceLocaleStore> providePreferenceLocaleStoreProvider;

  private Provider<Cicerone<Router>> provideCiceroneProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<CurrentFlowInfoHolder> provideCurrentFlowInfoHolderProvider;

  private Provider<TransitionToReminderChannel> provideTransitionToReminderChannelProvider;

  private Provider<InboxTaskUpdatesChannel> provideInboxTaskUpdatesChannelProvider;

  private Provider<OutboxTaskUpdatesChannel> provideOutboxTaskUpdatesChannellProvider;

  // Unscoped factory that would build a new IntentHandlerImpl on each get(). Callers go through
  // provideIntentHandlerProvider, whose DoubleCheck wrapper makes the handler one shared instance.
  // Each other field ending in ImplProvider is wrapped the same way, by DoubleCheck or
  // SingleCheck.
  private Provider<IntentHandlerImpl> intentHandlerImplProvider;

  private Provider<IntentHandler> provideIntentHandlerProvider;

  private Provider<CoroutineDispatcher> provideForegroundDispatcherProvider;

  private Provider<CoroutineDispatcher> provideIODispatcherProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<Class<? extends AppCompatActivity>> provideActivityClassProvider;

  private Provider<ReminderNotificationManager> provideReminderNotificationManagerProvider;

  private Provider<ReminderAlarmManager> provideReminderAlarmManagerProvider;

  private Provider<AuthChangeChannel> provideAuthChangeChannelProvider;

  // One provider backs all eleven ReachableScreens accessors. Each accessor returns this same
  // instance, typed as the screens interface that caller asks for.
  private Provider<FlowsReachableScreens> provideFlowsReachableScreensProvider;

  private Provider<Lingver> provideLingverProvider;

  private Provider<AuthStorageImpl> authStorageImplProvider;

  private Provider<AuthStorage> provideAuthStorageProvider;

  private Provider<AuthHeaderInterceptor> provideAuthHeaderInterceptorProvider;

  private Provider<MoshiConverterFactory> provideMoshiConverterFactorProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<JsonAdapter<ErrorResponse<?>>> provideErrorResponseAdapterProvider;

  private Provider<ApiErrorResponseInterceptor> provideApiErrorResponseInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpInterceptorProvider;

  private Provider<OkHttpClient> provideApiHttpClientProvider;

  // The base URL is shared by the main Retrofit instance and by the separately built AuthApi, so
  // one value feeds both.
  private Provider<String> provideBaseUrlProvider;

  // Holds the single OrganizerDatabase. Every DAO provider is created from this field, so all DAOs
  // handed out by this component come from one database instance.
  private Provider<OrganizerDatabase> provideDatabaseProvider;

  private Provider<BackgroundManager> provideBackgroundManagerProvider;

  private Provider<FirebaseTokenApi> provideFirebaseTokenApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<FirebaseTokenSendUseCaseImpl> firebaseTokenSendUseCaseImplProvider;

  private Provider<FirebaseTokenSendUseCase> provideFirebaseTokenSendUseCaseProvider;

  private Provider<SpeechRecognitionRepositoryImpl> speechRecognitionRepositoryImplProvider;

  private Provider<SpeechRecognitionRepository> provideSpeechRecognitionRepositoryProvider;

  private Provider<TextProcessingRepositoryImpl> textProcessingRepositoryImplProvider;

  private Provider<TextProcessingRepository> provideTextProcessingRepositoryProvider;

  private Provider<AudioRepositoryImpl> audioRepositoryImplProvider;

  private Provider<AudioRepository> provideAudioRepositoryProvider;

  private Provider<TextProcessingInteractorImpl> textProcessingInteractorImplProvider;

  private Provider<TextProcessingInteractor> provideTextProcessingInteractorProvider;

  // Built over the foreground dispatcher and cached with SingleCheck, which stores the value
  // without locking. Under concurrent first access the context could therefore be created more
  // than once. In this component its only consumer is the database prepopulation helper.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<DatabasePrepopulationHelper> providePrepopulationHelperProvider;

  private Provider<AffairDao> provideAffairDaoProvider;

  private Provider<AffairReminderChangesChannel> provideAffairReminderChangesChannelProvider;

  private Provider<ReminderDao> provideReminderDaoProvider;

  private Provider<DeleteReminderRepositoryImpl> deleteReminderRepositoryImplProvider;

  private Provider<DeleteReminderRepository> provideDeleteReminderRepositoryProvider;

  private Provider<RemindersChangesChannel> provideRemindersChangesChannelProvider;

  private Provider<DeleteReminderUseCaseImpl> deleteReminderUseCaseImplProvider;

  private Provider<DeleteReminderUseCase> provideDeleteReminderUseCaseProvider;

  // The computation dispatcher is passed only to the two image-generation use cases in this
  // component, and no accessor exposes it.
  private Provider<CoroutineDispatcher> provideComputationDispatcherProvider;

  private Provider<ListImageGenerator> listImageGeneratorProvider;

  private Provider<AffairImageGenerationUseCaseImpl> affairImageGenerationUseCaseImplProvider;

  private Provider<AffairImageGenerationUseCase> provideAffairImageGenerationUseCaseProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<AuthDataValidator> provideAuthDataValidatorProvider;

  private Provider<AuthInteractorImpl> authInteractorImplProvider;

  private Provider<AuthInteractor> provideAuthInteractorProvider;

  private Provider<AffairsChangesChannel> provideAffairsChangesChannelProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider<OutboxTasksChangesChannel> provideOutboxTasksChangesChannelProvider;

  // Unscoped factory over SharedPreferences. It is reached through the SingleCheck-wrapped
  // provideProfileHolderProvider, so the outbox image use case and profileHolder() share one
  // holder.
  private Provider<ProfileHolderImpl> profileHolderImplProvider;

  private Provider<ProfileHolder> provideProfileHolderProvider;

  private Provider<OutboxTaskDao> provideOutboxTaskDaoProvider;

  private Provider<TasksApi> provideTasksApiProvider;

  private Provider<OutboxTaskImageGenerationUseCaseImpl> outboxTaskImageGenerationUseCaseImplProvider;

  private Provider<OutboxTaskImageGenerationUseCase> provideOutboxTaskImageGenerationUseCaseProvider;

  private Provider<InboxTaskDao> provideInboxTaskDaoProvider;

  private Provider<InboxTasksChangesChannel> provideInboxTasksChangesChannelProvider;

  private Provider<ChatUpdatesChannel> provideChatUpdatesChannelProvider;

  private Provider<DefaultErrorHandler> provideDefaultErrorHandlerProvider;

  private Provider<ContactChannel> provideContactChannelProvider;

  private Provider<Recognizer> provideRecognizerProvider;

  private Provider<InputConnectionHolder> provideInputConnectionHolderProvider;

  private Provider<MuteManager> provideMuteManagerProvider;

  // Private, so a component can only be obtained through builder(). The whole graph is wired
  // before the constructor returns, but no dependency exists until an accessor or injectApp calls
  // get().
  private DaggerAppComponent(Application applicationParam) {
    initialize(applicationParam);
  }

  // Returns a fresh Builder. Each build() makes a separate component with its own singletons, so
  // two components would not share a database, router, channels or HTTP client.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new map on every call, presized for its 18 entries, with each feature dependency
  // class mapped to this component. For example, a lookup of MainFlowDependencies.class yields
  // this object, cast as ComponentDependencies. A feature key left out here is simply absent from
  // the map given to App.
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(18)
        .put(AppActivityDependencies.class, this)
        .put(MainFlowDependencies.class, this)
        .put(AuthFlowDependencies.class, this)
        .put(RemindersFlowDependencies.class, this)
        .put(ReminderFlowDependencies.class, this)
        .put(ReminderServiceDependencies.class, this)
        .put(AffairsFlowDependencies.class, this)
        .put(AffairFlowDependencies.class, this)
        .put(CategoriesFlowDependencies.class, this)
        .put(ChangePasswordFlowDependencies.class, this)
        .put(CalendarFlowDependencies.class, this)
        .put(TasksFlowDependencies.class, this)
        .put(OutboxTaskFlowDependencies.class, this)
        .put(InboxTaskFlowDependencies.class, this)
        .put(ChatFlowDependencies.class, this)
        .put(ContactsFlowDependencies.class, this)
        .put(NotificationsServiceDependencies.class, this)
        .put(SpeechKeyboardDependencies.class, this)
        .build();
  }

  // Assigns every provider field. Order matters because each create call captures the current
  // value of the provider fields passed to it. A field passed before it is assigned is still null;
  // the factory would store that null and fail only later, when get() runs. For example,
  // provideMoshiProvider is assigned before the converter-factory and error-adapter providers that
  // take it. DoubleCheck gives a lazily built instance guarded by locking, SingleCheck caches
  // without locking, and a bare factory builds anew on each get().
  private void initialize(final Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context and everything built from it trace back to the Application instance. That includes
    // preferences, the locale store, the reminder managers, the recognizer, the mute manager, the
    // list image generator and the database.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    // These shared SharedPreferences back auth storage, the background manager and the profile
    // holder, so all three read and write through one preferences object.
    this.providePrefsProvider = DoubleCheck.provider(AppModule_ProvidePrefsFactory.create(provideContextProvider));
    this.providePreferenceLocaleStoreProvider = DoubleCheck.provider(AppModule_ProvidePreferenceLocaleStoreFactory.create(provideContextProvider));
    // One Cicerone singleton is the source of both the navigator holder and the router below. A
    // navigator set on the holder therefore receives the commands sent through router().
    this.provideCiceroneProvider = DoubleCheck.provider(NavigationModule_ProvideCiceroneFactory.create());
    this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    // The raw cast lets a CurrentFlowInfoHolderImpl factory fill a field typed by the
    // CurrentFlowInfoHolder interface. The same cast appears wherever an implementation factory
    // backs an interface-typed provider.
    this.provideCurrentFlowInfoHolderProvider = DoubleCheck.provider((Provider) CurrentFlowInfoHolderImpl_Factory.create());
    this.provideTransitionToReminderChannelProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideTransitionToReminderChannelFactory.create());
    this.provideInboxTaskUpdatesChannelProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideInboxTaskUpdatesChannelFactory.create());
    this.provideOutboxTaskUpdatesChannellProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideOutboxTaskUpdatesChannellFactory.create());
    // The handler receives the same singleton holder and channels that currentFlowInfoHolder(),
    // transitionToReminderChannel(), inboxTaskUpdatesChannel() and outboxTaskUpdatesChannel()
    // return. Feature code using those accessors and the handler therefore work on shared
    // instances.
    this.intentHandlerImplProvider = IntentHandlerImpl_Factory.create(provideCurrentFlowInfoHolderProvider, provideTransitionToReminderChannelProvider, provideInboxTaskUpdatesChannelProvider, provideOutboxTaskUpdatesChannellProvider);
    this.provideIntentHandlerProvider = DoubleCheck.provider((Provider) intentHandlerImplProvider);
    this.provideForegroundDispatcherProvider = DoubleCheck.provider(DispatchersModule_ProvideForegroundDispatcherFactory.create());
    this.provideIODispatcherProvider = DoubleCheck.provider(DispatchersModule_ProvideIODispatcherFactory.create());
    // AppDispatchersProvider is created with no arguments. It is not assembled from the foreground
    // and IO dispatcher providers just above; the two sources are wired independently of each
    // other.
    this.provideDispatchersProvider = DoubleCheck.provider((Provider) AppDispatchersProvider_Factory.create());
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(provideCiceroneProvider));
    // The activity class is passed to the reminder notification manager on the next line and is
    // also returned by activityClass().
    this.provideActivityClassProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideActivityClassFactory.create());
    this.provideReminderNotificationManagerProvider = DoubleCheck.provider(DeleteReminderUseCaseModule_ProvideReminderNotificationManagerFactory.create(provideContextProvider, provideActivityClassProvider));
    this.provideReminderAlarmManagerProvider = DoubleCheck.provider(DeleteReminderUseCaseModule_ProvideReminderAlarmManagerFactory.create(provideContextProvider));
    this.provideAuthChangeChannelProvider = DoubleCheck.provider(AuthModule_ProvideAuthChangeChannelFactory.create());
    this.provideFlowsReachableScreensProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideFlowsReachableScreensFactory.create());
    this.provideLingverProvider = DoubleCheck.provider((Provider) AppModule_ProvideLingverFactory.create());
    // Auth storage is built over the shared preferences. Its interface-typed singleton feeds the
    // header interceptor, the auth repository, authStorage() and authHolder(), so all of them see
    // one storage object.
    this.authStorageImplProvider = AuthStorageImpl_Factory.create(providePrefsProvider);
    this.provideAuthStorageProvider = DoubleCheck.provider((Provider) authStorageImplProvider);
    this.provideAuthHeaderInterceptorProvider = DoubleCheck.provider(AuthModule_ProvideAuthHeaderInterceptorFactory.create((Provider) provideAuthStorageProvider));
    // Moshi must be assigned here, before the next two lines pass this field into their factories.
    this.provideMoshiProvider = DoubleCheck.provider((Provider) NetworkModule_ProvideMoshiFactory.create());
    this.provideMoshiConverterFactorProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiConverterFactorFactory.create(provideMoshiProvider));
    this.provideErrorResponseAdapterProvider = DoubleCheck.provider(NetworkModule_ProvideErrorResponseAdapterFactory.create(provideMoshiProvider));
    // The error-response interceptor reaches Moshi only through the ErrorResponse adapter
    // provider, so adapter and interceptor are built on the first HTTP client request.
    this.provideApiErrorResponseInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideApiErrorResponseInterceptorFactory.create(provideErrorResponseAdapterProvider));
    this.provideHttpInterceptorProvider = DoubleCheck.provider((Provider) NetworkModule_ProvideHttpInterceptorFactory.create());
    // The shared OkHttpClient is composed from three singleton interceptors: the auth header
    // interceptor, the API error-response interceptor and the HTTP logging interceptor. The auth
    // header interceptor in turn depends on auth storage.
    this.provideApiHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiHttpClientFactory.create(provideAuthHeaderInterceptorProvider, provideApiErrorResponseInterceptorProvider, provideHttpInterceptorProvider));
    this.provideBaseUrlProvider = DoubleCheck.provider((Provider) NetworkModule_ProvideBaseUrlFactory.create());
    // The background manager depends only on preferences, although it sits among the network
    // providers.
    this.provideBackgroundManagerProvider = DoubleCheck.provider(BackgroundModule_ProvideBackgroundManagerFactory.create(providePrefsProvider));
    // Retrofit combines the shared client, the base URL and the Moshi converter factory.
    // FirebaseTokenApi and TasksApi are both created from this one instance, so their requests go
    // through the same client.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(provideApiHttpClientProvider, provideBaseUrlProvider, provideMoshiConverterFactorProvider));
    this.provideFirebaseTokenApiProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseTokenApiFactory.create(provideRetrofitProvider));
    this.firebaseTokenSendUseCaseImplProvider = FirebaseTokenSendUseCaseImpl_Factory.create(provideFirebaseTokenApiProvider);
    this.provideFirebaseTokenSendUseCaseProvider = DoubleCheck.provider((Provider) firebaseTokenSendUseCaseImplProvider);
    // The recognizer, the input connection holder and the mute manager are the single resources
    // behind the speech, text processing and audio repositories wired in the following lines.
    this.provideRecognizerProvider = DoubleCheck.provider(TextProcessingModule_ProvideRecognizerFactory.create(provideContextProvider));
    this.speechRecognitionRepositoryImplProvider = SpeechRecognitionRepositoryImpl_Factory.create(provideRecognizerProvider);
    this.provideSpeechRecognitionRepositoryProvider = DoubleCheck.provider((Provider) speechRecognitionRepositoryImplProvider);
    this.provideInputConnectionHolderProvider = DoubleCheck.provider((Provider) TextProcessingModule_ProvideInputConnectionHolderFactory.create());
    this.textProcessingRepositoryImplProvider = TextProcessingRepositoryImpl_Factory.create(provideInputConnectionHolderProvider);
    this.provideTextProcessingRepositoryProvider = DoubleCheck.provider((Provider) textProcessingRepositoryImplProvider);
    this.provideMuteManagerProvider = DoubleCheck.provider(TextProcessingModule_ProvideMuteManagerFactory.create(provideContextProvider));
    this.audioRepositoryImplProvider = AudioRepositoryImpl_Factory.create(provideMuteManagerProvider);
    this.provideAudioRepositoryProvider = DoubleCheck.provider((Provider) audioRepositoryImplProvider);
    // The interactor takes the three repository singletons plus the dispatchers provider. Its
    // DoubleCheck wrapper on the next line serves both speechRecognitionInteractor() and
    // textProcessingInteractor() with one instance.
    this.textProcessingInteractorImplProvider = TextProcessingInteractorImpl_Factory.create(provideSpeechRecognitionRepositoryProvider, provideTextProcessingRepositoryProvider, provideAudioRepositoryProvider, provideDispatchersProvider);
    this.provideTextProcessingInteractorProvider = DoubleCheck.provider((Provider) textProcessingInteractorImplProvider);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(provideForegroundDispatcherProvider));
    // The database takes this helper, and the helper takes the foreground coroutine context. The
    // first request for any DAO therefore brings the dispatcher, the context, the helper and the
    // database into existence before the DAO itself.
    this.providePrepopulationHelperProvider = DoubleCheck.provider(DatabaseModule_ProvidePrepopulationHelperFactory.create(provideForegroundContextProvider, provideContextProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideContextProvider, providePrepopulationHelperProvider));
    this.provideAffairDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAffairDaoFactory.create(provideDatabaseProvider));
    // This channel comes from the delete-reminder module, not from ChangesChannelsModule. It goes
    // into the delete use case and is also returned by affairReminderChangesChannel().
    this.provideAffairReminderChangesChannelProvider = DoubleCheck.provider((Provider) DeleteReminderUseCaseModule_ProvideAffairReminderChangesChannelFactory.create());
    this.provideReminderDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideReminderDaoFactory.create(provideDatabaseProvider));
    // The repository receives the reminder DAO plus the notification and alarm manager singletons.
    // The raw casts bridge the providers' declared types to what the factory expects.
    this.deleteReminderRepositoryImplProvider = DeleteReminderRepositoryImpl_Factory.create(provideReminderDaoProvider, (Provider) provideReminderNotificationManagerProvider, (Provider) provideReminderAlarmManagerProvider);
    this.provideDeleteReminderRepositoryProvider = DoubleCheck.provider((Provider) deleteReminderRepositoryImplProvider);
    this.provideRemindersChangesChannelProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideRemindersChangesChannelFactory.create());
    // The use case combines the repository with the reminders and affair-reminder channels. These
    // are the same singletons returned by remindersChangesChannel() and
    // affairReminderChangesChannel().
    this.deleteReminderUseCaseImplProvider = DeleteReminderUseCaseImpl_Factory.create(provideDeleteReminderRepositoryProvider, provideRemindersChangesChannelProvider, provideAffairReminderChangesChannelProvider);
    this.provideDeleteReminderUseCaseProvider = DoubleCheck.provider((Provider) deleteReminderUseCaseImplProvider);
    this.provideComputationDispatcherProvider = DoubleCheck.provider(DispatchersModule_ProvideComputationDispatcherFactory.create());
    // The list image generator is cached with SingleCheck and shared by both image-generation use
    // cases: the affair one below and the outbox task one further down.
    this.listImageGeneratorProvider = SingleCheck.provider(ListImageGenerator_Factory.create(provideContextProvider));
    this.affairImageGenerationUseCaseImplProvider = AffairImageGenerationUseCaseImpl_Factory.create(provideComputationDispatcherProvider, provideAffairDaoProvider, listImageGeneratorProvider);
    // This use case, like the outbox image use case and the profile holder, is cached with
    // SingleCheck rather than DoubleCheck, so its single instance is not guarded by locking.
    this.provideAffairImageGenerationUseCaseProvider = SingleCheck.provider((Provider) affairImageGenerationUseCaseImplProvider);
    // AuthApi is built from the error-response adapter, the converter factory and the base URL. It
    // is not given the shared OkHttpClient or Retrofit instance above, so any HTTP client it uses
    // comes from its own module method.
    this.provideAuthApiProvider = DoubleCheck.provider((Provider) AuthModule_ProvideAuthApiFactory.create(provideErrorResponseAdapterProvider, provideMoshiConverterFactorProvider, provideBaseUrlProvider));
    this.authRepositoryImplProvider = AuthRepositoryImpl_Factory.create(provideAuthStorageProvider, provideAuthApiProvider);
    this.provideAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
    this.provideAuthDataValidatorProvider = DoubleCheck.provider((Provider) AuthDataValidatorImpl_Factory.create());
    // The auth interactor takes the repository (storage plus AuthApi), the validator and the auth
    // change channel. Both the validator and the channel are the same singletons returned by
    // authDataValidator() and authChangeChannel().
    this.authInteractorImplProvider = AuthInteractorImpl_Factory.create(provideAuthRepositoryProvider, provideAuthDataValidatorProvider, provideAuthChangeChannelProvider);
    this.provideAuthInteractorProvider = DoubleCheck.provider((Provider) authInteractorImplProvider);
    this.provideAffairsChangesChannelProvider = DoubleCheck.provider((Provider) ChangesChannelsModule_ProvideAffairsChangesChannelFactory.create());
    // The user DAO backs both userDao() and assigneeDao().
    this.provideUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserDaoFactory.create(provideDatabaseProvider));
    this.provideCategoryDaoProvider = DoubleCheck.provider((Provider) DatabaseModule_ProvideCategoryDaoFactory.create(provideDatabaseProvider));
    this.provideOutboxTasksChangesChannelProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideOutboxTasksChangesChannelFactory.create());
    this.profileHolderImplProvider = ProfileHolderImpl_Factory.create(providePrefsProvider);
    this.provideProfileHolderProvider = SingleCheck.provider((Provider) profileHolderImplProvider);
    this.provideOutboxTaskDaoProvider = DoubleCheck.provider((Provider) DatabaseModule_ProvideOutboxTaskDaoFactory.create(provideDatabaseProvider));
    this.provideTasksApiProvider = DoubleCheck.provider(NetworkModule_ProvideTasksApiFactory.create(provideRetrofitProvider));
    // The outbox image use case needs the computation dispatcher, the profile holder, the outbox
    // task DAO, the Retrofit-based TasksApi and the shared list image generator. Its first use
    // therefore can build the database and the whole network chain.
    this.outboxTaskImageGenerationUseCaseImplProvider = OutboxTaskImageGenerationUseCaseImpl_Factory.create(provideComputationDispatcherProvider, provideProfileHolderProvider, provideOutboxTaskDaoProvider, provideTasksApiProvider, listImageGeneratorProvider);
    this.provideOutboxTaskImageGenerationUseCaseProvider = SingleCheck.provider((Provider) outboxTaskImageGenerationUseCaseImplProvider);
    this.provideInboxTaskDaoProvider = DoubleCheck.provider((Provider) DatabaseModule_ProvideInboxTaskDaoFactory.create(provideDatabaseProvider));
    this.provideInboxTasksChangesChannelProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideInboxTasksChangesChannelFactory.create());
    this.provideChatUpdatesChannelProvider = DoubleCheck.provider(ChangesChannelsModule_ProvideChatUpdatesChannelFactory.create());
    // The default error handler and the contact channel have no dependencies. Each becomes a
    // single instance on first request.
    this.provideDefaultErrorHandlerProvider = DoubleCheck.provider((Provider) AppModule_ProvideDefaultErrorHandlerFactory.create());
    this.provideContactChannelProvider = DoubleCheck.provider(ContactsModule_ProvideContactChannelFactory.create());
  }

  // Delegates to injectApp. Each call builds a new dependency map but reuses the locale store
  // singleton.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public NavigatorHolder navigatorHolder() {
    // Returns the navigator holder from the shared Cicerone, paired with the Router returned by
    // router().
    return provideNavigatorHolderProvider.get();
  }

  @Override
  public IntentHandler intentHandler() {
    return provideIntentHandlerProvider.get();
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // Each call returns the same foreground dispatcher instance. The foreground coroutine context
    // used by the database helper is built from this instance.
    return provideForegroundDispatcherProvider.get();
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    // The IO dispatcher provider is used only by this accessor within the component.
    return provideIODispatcherProvider.get();
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    // This is a separate object from the two dispatchers above; see how it is created in
    // initialize.
    return provideDispatchersProvider.get();
  }

  @Override
  public Router router() {
    return provideRouterProvider.get();
  }

  @Override
  public BackgroundManager backgroundManager() {
    // Getting this builds the preferences, and with them the Context, on first use.
    return provideBackgroundManagerProvider.get();
  }

  @Override
  public AuthChangeChannel authChangeChannel() {
    // The same channel instance is given to the auth interactor, so interactor and callers of this
    // accessor share it.
    return provideAuthChangeChannelProvider.get();
  }

  @Override
  public MainFlowReachableScreens mainFlowReachableScreens() {
    // This is the first of eleven accessors that return the one FlowsReachableScreens singleton,
    // each typed as its own interface.
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public Lingver lingver() {
    // Lingver is provided without arguments, apart from the preference locale store returned by
    // the next accessor.
    return provideLingverProvider.get();
  }

  @Override
  public PreferenceLocaleStore preferenceLocaleStore() {
    // This is the same locale store that injectApp places into App.
    return providePreferenceLocaleStoreProvider.get();
  }

  @Override
  public FirebaseTokenSendUseCase firebaseTokenSendUseCase() {
    // The first call builds the whole Retrofit chain: Moshi, the interceptors, OkHttpClient,
    // Retrofit and FirebaseTokenApi.
    return provideFirebaseTokenSendUseCaseProvider.get();
  }

  @Override
  public RemindersFlowReachableScreens remindersFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public SpeechRecognitionInteractor speechRecognitionInteractor() {
    // This returns the same interactor instance as textProcessingInteractor().
    return provideTextProcessingInteractorProvider.get();
  }

  @Override
  public TransitionToReminderChannel transitionToReminderChannel() {
    return provideTransitionToReminderChannelProvider.get();
  }

  @Override
  public ReminderFlowReachableScreens reminderFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public ReminderAlarmManager reminderAlarmManager() {
    // The alarm manager is the one the delete-reminder repository also uses.
    return provideReminderAlarmManagerProvider.get();
  }

  @Override
  public ReminderNotificationManager reminderNotificationManager() {
    // The notification manager is built with the Context and the activity class, and is shared
    // with the delete-reminder repository.
    return provideReminderNotificationManagerProvider.get();
  }

  @Override
  public AffairsFlowReachableScreens affairsFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public AffairDao affairDao() {
    // The affair DAO is the same instance the affair image-generation use case reads from.
    return provideAffairDaoProvider.get();
  }

  @Override
  public AffairReminderChangesChannel affairReminderChangesChannel() {
    return provideAffairReminderChangesChannelProvider.get();
  }

  @Override
  public DeleteReminderUseCase deleteReminderUseCase() {
    // The delete use case is built on first call, and with it the reminder DAO, the database and
    // both managers.
    return provideDeleteReminderUseCaseProvider.get();
  }

  @Override
  public AffairImageGenerationUseCase affairImageGenerationUseCase() {
    // Affair image generation shares the list image generator with the outbox task use case.
    return provideAffairImageGenerationUseCaseProvider.get();
  }

  @Override
  public AffairFlowReachableScreens affairFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public AuthInteractor authInteractor() {
    return provideAuthInteractorProvider.get();
  }

  @Override
  public AuthDataValidator authDataValidator() {
    // The validator is the same one injected into the auth interactor.
    return provideAuthDataValidatorProvider.get();
  }

  @Override
  public ReminderDao reminderDao() {
    // The reminder DAO is the one used by the delete-reminder repository.
    return provideReminderDaoProvider.get();
  }

  @Override
  public CalendarFlowReachableScreens calendarFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public RemindersChangesChannel remindersChangesChannel() {
    return provideRemindersChangesChannelProvider.get();
  }

  @Override
  public AffairsChangesChannel affairsChangesChannel() {
    return provideAffairsChangesChannelProvider.get();
  }

  @Override
  public UserDao userDao() {
    // userDao() and assigneeDao() both read the same provider.
    return provideUserDaoProvider.get();
  }

  @Override
  public TasksFlowReachableScreens tasksFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public AuthStorage authStorage() {
    // authStorage() and authHolder() return the same object, typed as AuthStorage here.
    return provideAuthStorageProvider.get();
  }

  @Override
  public UserDao assigneeDao() {
    // This returns the same UserDao as userDao().
    return provideUserDaoProvider.get();
  }

  @Override
  public CategoryDao categoryDao() {
    return provideCategoryDaoProvider.get();
  }

  @Override
  public OutboxTasksChangesChannel outboxTasksChangesChannel() {
    return provideOutboxTasksChangesChannelProvider.get();
  }

  @Override
  public OutboxTaskUpdatesChannel outboxTaskUpdatesChannel() {
    // The outbox task updates channel is the same instance the IntentHandler was given.
    return provideOutboxTaskUpdatesChannellProvider.get();
  }

  @Override
  public OutboxTaskFlowReachableScreens outboxTaskFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public OutboxTaskImageGenerationUseCase outboxTaskImageGenerationUseCase() {
    // This can pull in the database and the network stack on first call, because the use case
    // depends on both.
    return provideOutboxTaskImageGenerationUseCaseProvider.get();
  }

  @Override
  public TasksApi tasksApi() {
    // tasksApi() and taskApi() return one shared TasksApi.
    return provideTasksApiProvider.get();
  }

  @Override
  public InboxTaskUpdatesChannel inboxTaskUpdatesChannel() {
    // The inbox task updates channel is shared with the IntentHandler.
    return provideInboxTaskUpdatesChannelProvider.get();
  }

  @Override
  public InboxTaskFlowReachableScreens inboxTaskFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public AuthHolder authHolder() {
    // This returns the auth storage singleton, typed as AuthHolder.
    return provideAuthStorageProvider.get();
  }

  @Override
  public Moshi moshi() {
    // This is the same Moshi used for the Retrofit converter and the ErrorResponse adapter.
    return provideMoshiProvider.get();
  }

  @Override
  public InboxTaskDao inboxTaskDao() {
    // The inbox task DAO comes from the single database, as the other DAOs do.
    return provideInboxTaskDaoProvider.get();
  }

  @Override
  public OutboxTaskDao outboxTaskDao() {
    return provideOutboxTaskDaoProvider.get();
  }

  @Override
  public CurrentFlowInfoHolder currentFlowInfoHolder() {
    // The flow info holder is the same instance the IntentHandler reads.
    return provideCurrentFlowInfoHolderProvider.get();
  }

  @Override
  public Class<? extends AppCompatActivity> activityClass() {
    return provideActivityClassProvider.get();
  }

  @Override
  public TasksApi taskApi() {
    // This returns the same TasksApi as tasksApi().
    return provideTasksApiProvider.get();
  }

  @Override
  public TaskChatFlowReachableScreens taskChatFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public InboxTasksChangesChannel inboxTasksChangesChannel() {
    return provideInboxTasksChangesChannelProvider.get();
  }

  @Override
  public ChatUpdatesChannel chatUpdatesChannel() {
    return provideChatUpdatesChannelProvider.get();
  }

  @Override
  public Context context() {
    // Returns the Context derived from the Application given to the Builder.
    return provideContextProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    // This is the Retrofit instance behind FirebaseTokenApi and TasksApi.
    return provideRetrofitProvider.get();
  }

  @Override
  public DefaultErrorHandler defaultErrorHandler() {
    return provideDefaultErrorHandlerProvider.get();
  }

  @Override
  public ContactChannel contactChannel() {
    return provideContactChannelProvider.get();
  }

  @Override
  public ContactsFlowReachableScreens contactsFlowReachableScreens() {
    return provideFlowsReachableScreensProvider.get();
  }

  @Override
  public ProfileHolder profileHolder() {
    // The profile holder is cached with SingleCheck and shared with the outbox image use case.
    return provideProfileHolderProvider.get();
  }

  @Override
  public TextProcessingInteractor textProcessingInteractor() {
    // This returns the same instance as speechRecognitionInteractor().
    return provideTextProcessingInteractorProvider.get();
  }

  @Override
  public InputConnectionHolder inputConnectionHolder() {
    // The input connection holder is shared with the text processing repository, so the repository
    // and callers of this accessor see one holder.
    return provideInputConnectionHolderProvider.get();
  }

  // The dependency map is set first, then the locale store. Getting the store here forces it, and
  // the Context, to be created during injection. The instance is returned, but inject ignores the
  // result.
  private App injectApp(App instance) {
    App_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    App_MembersInjector.injectPreferenceLocaleStore(instance, providePreferenceLocaleStoreProvider.get());
    return instance;
  }

  // Collects the single required input, the Application, before building the component.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here, before build() is ever reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application if application() was never called.
      // Otherwise each call returns a new, independent component.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }
}
