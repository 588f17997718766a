/*
 * Builds the object graph for the reminder flow screen from a ReminderFlowDependencies parent plus
 * per-flow values. The Builder collects the ids, the notification flag and an optional date, and
 * build() checks the required ones before the constructor copies them and initialize wires the
 * providers. Objects owned by the flow (Cicerone, navigator holder, flow router, repositories,
 * interactor, current reminder channel, presenter) are wrapped in DoubleCheck, so each component
 * instance shares one of each. Everything else is fetched from the parent on each request through
 * small Provider classes that reject null. inject fills a ReminderFlowFragment, and the component
 * is handed to it as the ReminderDependencies and ReminderEditDependencies of child screens.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowNavigatorHolderFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel;
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmRepository;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractorImpl;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractorImpl_Factory;
import com.jalverio.organizer.reminderflow.domain.ReminderRepository;
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowPresenter;
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowPresenter_Factory;
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens;
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment;
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment_MembersInjector;
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel;
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder;
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import org.threeten.bp.LocalDate;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Unchecked warnings are suppressed because initialize stores implementation-typed providers under
 * interface types through raw Provider casts.
 */
@SuppressWarnings("unchecked")
public final class DaggerReminderFlowComponent implements ReminderFlowComponent {
    /**
     * Parent graph that supplies every object not created here; forwarding methods and the nested
     * providers query it on each call, without caching.
     */
    private final ReminderFlowDependencies reminderFlowDependencies;

    /**
     * Boxed so the builder can tell "unset" from a value; build() rejects null, so the long
     * getters below can unbox without a NullPointerException.
     */
    private final Long reminderId;

    private final Long affairId;

    private final Long affairReminderId;

    /**
     * Optional: the builder does not require it, so this and selectedDate() may be null.
     */
    private final LocalDate selectedDate;

    /**
     * Unscoped, so each get() asks the parent again; it feeds both the Cicerone factory and the
     * presenter.
     */
    private Provider<Router> routerProvider;

    /**
     * One Cicerone per component; the navigator holder and the flow router are both taken from it,
     * so the fragment's navigator and the presenter's FlowRouter act on the same navigation.
     */
    private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

    private Provider<NavigatorHolder> provideFlowNavigatorHolderProvider;

    private Provider<Long> reminderIdProvider;

    private Provider<Boolean> launchedFromNotificationProvider;

    private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

    /**
     * SingleCheck caches the first context built from the foreground dispatcher but, unlike
     * DoubleCheck, does not lock, so concurrent first calls may each build one.
     */
    private Provider<CoroutineContext> provideForegroundContextProvider;

    private Provider<FlowRouter> provideFlowRouterProvider;

    private Provider<ReminderFlowReachableScreens> reminderFlowReachableScreensProvider;

    private Provider<ReminderDao> reminderDaoProvider;

    private Provider<AffairDao> affairDaoProvider;

    /**
     * Unscoped factory that creates a new repository on every get(); only the interface-typed
     * provider below shares one instance, and that is what the interactor receives.
     */
    private Provider<ReminderRepositoryImpl> reminderRepositoryImplProvider;

    private Provider<ReminderRepository> provideReminderRepositoryProvider;

    private Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

    private Provider<ReminderAlarmRepositoryImpl> reminderAlarmRepositoryImplProvider;

    private Provider<ReminderAlarmRepository> provideReminderAlarmRepositoryProvider;

    private Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider;

    private Provider<RemindersChangesChannel> remindersChangesChannelProvider;

    /**
     * Created by the module with no inputs and scoped, so the interactor and
     * currentReminderChangesChannel() hand out the same channel.
     */
    private Provider<CurrentReminderChangesChannel> provideCurrentReminderChangesChannelProvider;

    private Provider<ReminderInteractorImpl> reminderInteractorImplProvider;

    private Provider<ReminderInteractor> provideReminderInteractorProvider;

    private Provider<TransitionToReminderChannel> transitionToReminderChannelProvider;

    /**
     * Scoped, so injecting several fragments through the same component gives them one presenter.
     */
    private Provider<ReminderFlowPresenter> reminderFlowPresenterProvider;

    /**
     * Values are copied before initialize runs; launchedFromNotification is not kept as a field
     * and lives only inside its InstanceFactory.
     */
    private DaggerReminderFlowComponent(Builder builder) {
        this.reminderFlowDependencies = builder.reminderFlowDependencies;
        this.reminderId = builder.reminderId;
        this.affairId = builder.affairId;
        this.affairReminderId = builder.affairReminderId;
        this.selectedDate = builder.selectedDate;
        initialize(builder);

    }

    /**
     * Each call returns a new, empty Builder; nothing is shared between builders.
     */
    public static ReminderFlowComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Rebuilt on each injection; both keys point at this component, so a child screen that looks
     * up either dependency interface receives this flow's graph.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ComponentDependencies>, ComponentDependencies>
    getMapOfClassOfAndComponentDependencies() {
        return MapBuilder
                .<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(2)
                .put(ReminderDependencies.class, this)
                .put(ReminderEditDependencies.class, this)
                .build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.routerProvider = new RouterProvider(builder.reminderFlowDependencies);
        this.provideCiceroneProvider = DoubleCheck.provider(
                FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
        this.provideFlowNavigatorHolderProvider =
                DoubleCheck.provider(FlowNavigationModule_ProvideFlowNavigatorHolderFactory.create(
                        provideCiceroneProvider));
        // InstanceFactory rejects null; build() already guarantees that both of these builder
        // values are set.
        this.reminderIdProvider = InstanceFactory.create(builder.reminderId);
        this.launchedFromNotificationProvider =
                InstanceFactory.create(builder.launchedFromNotification);
        this.foregroundDispatcherProvider =
                new ForegroundDispatcherProvider(builder.reminderFlowDependencies);
        this.provideForegroundContextProvider = SingleCheck.provider(
                CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
        this.provideFlowRouterProvider = DoubleCheck.provider(
                FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
        this.reminderFlowReachableScreensProvider =
                new ReminderFlowReachableScreensProvider(builder.reminderFlowDependencies);
        this.reminderDaoProvider = new ReminderDaoProvider(builder.reminderFlowDependencies);
        this.affairDaoProvider = new AffairDaoProvider(builder.reminderFlowDependencies);
        this.reminderRepositoryImplProvider =
                ReminderRepositoryImpl_Factory.create(reminderDaoProvider, affairDaoProvider);
        // The raw cast lets the implementation-typed factory be stored as
        // Provider<ReminderRepository>; DoubleCheck then creates the repository once, on its first
        // get().
        this.provideReminderRepositoryProvider = DoubleCheck.provider((Provider) reminderRepositoryImplProvider);
        this.reminderAlarmManagerProvider =
                new ReminderAlarmManagerProvider(builder.reminderFlowDependencies);
        this.reminderAlarmRepositoryImplProvider =
                ReminderAlarmRepositoryImpl_Factory.create(reminderAlarmManagerProvider);
        this.provideReminderAlarmRepositoryProvider =
                DoubleCheck.provider((Provider) reminderAlarmRepositoryImplProvider);
        this.affairReminderChangesChannelProvider =
                new AffairReminderChangesChannelProvider(builder.reminderFlowDependencies);
        this.remindersChangesChannelProvider =
                new RemindersChangesChannelProvider(builder.reminderFlowDependencies);
        this.provideCurrentReminderChangesChannelProvider = DoubleCheck.provider(
                ReminderFlowModule_ProvideCurrentReminderChangesChannelFactory.create());
        // Gets the scoped repositories and current channel, but the two parent channels unscoped;
        // because the interactor is scoped right after, those channels are fetched once, when it
        // is first built.
        this.reminderInteractorImplProvider = ReminderInteractorImpl_Factory.create(provideReminderRepositoryProvider, provideReminderAlarmRepositoryProvider, affairReminderChangesChannelProvider, remindersChangesChannelProvider, provideCurrentReminderChangesChannelProvider);
        this.provideReminderInteractorProvider = DoubleCheck.provider((Provider) reminderInteractorImplProvider);
        this.transitionToReminderChannelProvider = new TransitionToReminderChannelProvider(builder.reminderFlowDependencies);
        // The presenter receives both the parent Router and this flow's FlowRouter, plus the ids
        // and flag given to the builder.
        this.reminderFlowPresenterProvider = DoubleCheck.provider(ReminderFlowPresenter_Factory.create(reminderIdProvider, launchedFromNotificationProvider, provideForegroundContextProvider, routerProvider, provideFlowRouterProvider, reminderFlowReachableScreensProvider, provideReminderInteractorProvider, transitionToReminderChannelProvider));
    }

    @Override
    public void inject(ReminderFlowFragment reminderFlowFragment) {
        injectReminderFlowFragment(reminderFlowFragment);
    }

    /**
     * Forwards to the parent on every call without caching; a null result becomes a
     * NullPointerException with the message below.
     */
    @Override
    public CoroutineDispatcher foregroundDispatcher() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.foregroundDispatcher(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.ioDispatcher(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    @Override
    public DispatchersProvider dispatchersProvider() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.dispatchersProvider(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    /**
     * Same scoped FlowRouter that the presenter receives, and backed by the same Cicerone as the
     * fragment's navigator holder.
     */
    @Override
    public FlowRouter flowRouter() {
        return provideFlowRouterProvider.get();
    }

    @Override
    public CurrentReminderChangesChannel currentReminderChangesChannel() {
        return provideCurrentReminderChangesChannelProvider.get();
    }

    @Override
    public ReminderFlowReachableScreens reminderFlowReachableScreens() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.reminderFlowReachableScreens(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    /**
     * Unboxes the stored Long; build() makes sure it was set.
     */
    @Override
    public long reminderId() {
        return reminderId;
    }

    @Override
    public long affairId() {
        return affairId;
    }

    @Override
    public long affairReminderId() {
        return affairReminderId;
    }

    @Override
    public LocalDate selectedDate() {
        return selectedDate;
    }

    @Override
    public ReminderInteractor reminderInteractor() {
        return provideReminderInteractorProvider.get();
    }

    @Override
    public SpeechRecognitionInteractor speechRecognitionInteractor() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.speechRecognitionInteractor(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    @Override
    public InputConnectionHolder inputConnectionHolder() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.inputConnectionHolder(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    @Override
    public DeleteReminderUseCase deleteReminderUseCase() {
        return Preconditions
                .checkNotNull(
                        reminderFlowDependencies.deleteReminderUseCase(),
                        "Cannot return null from a non-@Nullable component method"
                );
    }

    /**
     * Sets the fragment's members in a fixed sequence; the current flow info holder is fetched
     * from the parent on each injection, and the presenter comes last, so the first injection
     * lazily builds the whole chain of interactor, repositories and DAO lookups.
     */
    private ReminderFlowFragment injectReminderFlowFragment(
            ReminderFlowFragment reminderFlowFragment) {
        FlowFragment_MembersInjector.injectNavigatorHolder(
                reminderFlowFragment,
                provideFlowNavigatorHolderProvider.get()
        );
        ReminderFlowFragment_MembersInjector.injectDependencies(
                reminderFlowFragment,
                getMapOfClassOfAndComponentDependencies()
        );
        ReminderFlowFragment_MembersInjector.injectCurrentFlowInfoHolder(
                reminderFlowFragment,
                Preconditions
                        .checkNotNull(
                                reminderFlowDependencies.currentFlowInfoHolder(),
                                "Cannot return null from a non-@Nullable component method"
                        )
        );
        ReminderFlowFragment_MembersInjector.injectPresenter(
                reminderFlowFragment,
                reminderFlowPresenterProvider.get()
        );
        return reminderFlowFragment;
    }

    /**
     * Fields are boxed so that null means the setter was never called; build() checks that state.
     */
    private static final class Builder implements ReminderFlowComponent.Builder {
        private ReminderFlowDependencies reminderFlowDependencies;

        private Long reminderId;

        private Long affairId;

        private Long affairReminderId;

        private Boolean launchedFromNotification;

        private LocalDate selectedDate;

        @Override
        public Builder reminderId(long reminderId) {
            // Autoboxing a primitive long never yields null, so this check always passes; it only
            // stores the boxed value.
            this.reminderId = Preconditions.checkNotNull(reminderId);
            return this;
        }

        @Override
        public Builder affairId(long affairId) {
            this.affairId = Preconditions.checkNotNull(affairId);
            return this;
        }

        @Override
        public Builder affairReminderId(long affairReminderId) {
            this.affairReminderId = Preconditions.checkNotNull(affairReminderId);
            return this;
        }

        @Override
        public Builder launchedFromNotification(boolean launchedFromNotification) {
            this.launchedFromNotification = Preconditions.checkNotNull(launchedFromNotification);
            return this;
        }

        /**
         * Accepts null and is not checked in build(), so the date is optional.
         */
        @Override
        public Builder selectedDate(LocalDate selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        @Override
        public Builder reminderFlowDependencies(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = Preconditions.checkNotNull(reminderFlowDependencies);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the class when a required
         * setter was not called; selectedDate is the only value that may be left unset.
         */
        @Override
        public ReminderFlowComponent build() {
            Preconditions.checkBuilderRequirement(reminderId, Long.class);
            Preconditions.checkBuilderRequirement(affairId, Long.class);
            Preconditions.checkBuilderRequirement(affairReminderId, Long.class);
            Preconditions.checkBuilderRequirement(launchedFromNotification, Boolean.class);
            Preconditions.checkBuilderRequirement(
                    reminderFlowDependencies,
                    ReminderFlowDependencies.class
            );
            return new DaggerReminderFlowComponent(this);
        }
    }

    /**
     * Fetches the channel from the parent on every get(); any sharing of instances is up to the
     * parent.
     */
    private static class TransitionToReminderChannelProvider implements Provider<TransitionToReminderChannel> {

        TransitionToReminderChannelProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        private final ReminderFlowDependencies reminderFlowDependencies;

        @Override
        public TransitionToReminderChannel get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.transitionToReminderChannel(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    /**
     * Queried on every get(); because only the scoped interactor uses it, in practice it is read
     * once per component.
     */
    private static class AffairReminderChangesChannelProvider implements Provider<AffairReminderChangesChannel> {

        private final ReminderFlowDependencies reminderFlowDependencies;

        AffairReminderChangesChannelProvider(
                ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public AffairReminderChangesChannel get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.affairReminderChangesChannel(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    private static class RemindersChangesChannelProvider implements Provider<RemindersChangesChannel> {

        RemindersChangesChannelProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        private final ReminderFlowDependencies reminderFlowDependencies;

        @Override
        public RemindersChangesChannel get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.remindersChangesChannel(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    /**
     * Same lookup as foregroundDispatcher(), wrapped as a Provider so the SingleCheck foreground
     * context can be built from it.
     */
    private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
        private final ReminderFlowDependencies reminderFlowDependencies;

        ForegroundDispatcherProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public CoroutineDispatcher get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.foregroundDispatcher(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    /**
     * Parent lookup used only by the repository factory; with the scoped repository it is read at
     * most once per component.
     */
    private static class AffairDaoProvider implements Provider<AffairDao> {
        private final ReminderFlowDependencies reminderFlowDependencies;

        AffairDaoProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public AffairDao get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.affairDao(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    private static class ReminderDaoProvider implements Provider<ReminderDao> {
        private final ReminderFlowDependencies reminderFlowDependencies;

        ReminderDaoProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public ReminderDao get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.reminderDao(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    /**
     * Backs the presenter's screens; reminderFlowReachableScreens() does the same lookup directly
     * instead of going through this provider.
     */
    private static class ReminderFlowReachableScreensProvider implements Provider<ReminderFlowReachableScreens> {
        private final ReminderFlowDependencies reminderFlowDependencies;

        ReminderFlowReachableScreensProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public ReminderFlowReachableScreens get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.reminderFlowReachableScreens(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    /**
     * Used only by the alarm repository factory, which is scoped, so it is read once when that
     * repository is first built.
     */
    private static class ReminderAlarmManagerProvider implements Provider<ReminderAlarmManager> {
        private final ReminderFlowDependencies reminderFlowDependencies;

        ReminderAlarmManagerProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public ReminderAlarmManager get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.reminderAlarmManager(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }

    /**
     * Unscoped parent Router; both the Cicerone factory and the presenter read through this
     * provider.
     */
    private static class RouterProvider implements Provider<Router> {
        private final ReminderFlowDependencies reminderFlowDependencies;

        RouterProvider(ReminderFlowDependencies reminderFlowDependencies) {
            this.reminderFlowDependencies = reminderFlowDependencies;
        }

        @Override
        public Router get() {
            return Preconditions
                    .checkNotNull(
                            reminderFlowDependencies.router(),
                            "Cannot return null from a non-@Nullable component method"
                    );
        }
    }
}
