/*
 * Builds the object graph for ReminderService, injecting a ReminderAlarmInteractor and a
 * ReminderNotificationManager. Every external object (ReminderDao, AffairDao,
 * ReminderAlarmManager, RemindersChangesChannel and the notification manager) is read from one
 * ReminderServiceDependencies passed to the Builder. initialize() chains both DAOs into
 * ReminderRepositoryImpl and the alarm manager into ReminderAlarmRepositoryImpl, then combines
 * both repositories with the changes channel into ReminderAlarmInteractorImpl. Repositories and
 * interactor are cached per component through DoubleCheck. Unlike the restore component, this one
 * also keeps the dependencies object in a field, because injection reads the notification manager
 * from it directly.
 */
package com.jalverio.organizer.reminderflow.di.service;

import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.data.ReminderService;
import com.jalverio.organizer.reminderflow.data.ReminderService_MembersInjector;
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractor;
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractorImpl;
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractorImpl_Factory;
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmRepository;
import com.jalverio.organizer.reminderflow.domain.ReminderRepository;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReminderServiceComponent implements ReminderServiceComponent {
  /**
   * Assigned once in initialize(). The provide* fields cache via DoubleCheck, while the *Impl
   * factories and the dependency adapters produce or fetch a value on every get().
   */
  private Provider<ReminderDao> reminderDaoProvider;

  private Provider<AffairDao> affairDaoProvider;

  private Provider<ReminderRepositoryImpl> reminderRepositoryImplProvider;

  private Provider<ReminderRepository> provideReminderRepositoryProvider;

  private Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private Provider<ReminderAlarmRepositoryImpl> reminderAlarmRepositoryImplProvider;

  private Provider<ReminderAlarmRepository> provideReminderAlarmRepositoryProvider;

  private Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private Provider<ReminderAlarmInteractorImpl> reminderAlarmInteractorImplProvider;

  private Provider<ReminderAlarmInteractor> provideReminderAlarmInteractorProvider;

  /**
   * Needed after construction because injectReminderService asks it for the notification manager
   * directly, with no provider in between.
   */
  private final ReminderServiceDependencies reminderServiceDependencies;

  private DaggerReminderServiceComponent(ReminderServiceDependencies reminderServiceDependenciesParam) {
    // Set before initialize() runs. initialize() itself works only from its parameter, so this
    // field matters only at injection time.
    this.reminderServiceDependencies = reminderServiceDependenciesParam;
    initialize(reminderServiceDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ReminderServiceDependencies reminderServiceDependenciesParam) {
    this.reminderDaoProvider = new ReminderDaoProvider(reminderServiceDependenciesParam);
    this.affairDaoProvider = new AffairDaoProvider(reminderServiceDependenciesParam);
    // Both DAO providers must already be assigned, since the factory captures the provider
    // references here rather than looking them up later.
    this.reminderRepositoryImplProvider = ReminderRepositoryImpl_Factory.create(reminderDaoProvider, affairDaoProvider);
    // Caches the first ReminderRepositoryImpl per component. The raw cast lets it stand in as the
    // ReminderRepository interface provider.
    this.provideReminderRepositoryProvider = DoubleCheck.provider((Provider) reminderRepositoryImplProvider);
    this.reminderAlarmManagerProvider = new ReminderAlarmManagerProvider(reminderServiceDependenciesParam);
    this.reminderAlarmRepositoryImplProvider = ReminderAlarmRepositoryImpl_Factory.create(reminderAlarmManagerProvider);
    this.provideReminderAlarmRepositoryProvider = DoubleCheck.provider((Provider) reminderAlarmRepositoryImplProvider);
    // Left unwrapped, so the channel is requested from the dependencies each time the interactor
    // factory runs. That happens once per component once the interactor below has been created
    // successfully.
    this.remindersChangesChannelProvider = new RemindersChangesChannelProvider(reminderServiceDependenciesParam);
    // Order matters: all three providers passed here must be assigned above, or the factory would
    // hold null references.
    this.reminderAlarmInteractorImplProvider = ReminderAlarmInteractorImpl_Factory.create(provideReminderRepositoryProvider, provideReminderAlarmRepositoryProvider, remindersChangesChannelProvider);
    this.provideReminderAlarmInteractorProvider = DoubleCheck.provider((Provider) reminderAlarmInteractorImplProvider);
  }

  @Override
  public void inject(ReminderService service) {
    injectReminderService(service);
  }

  private ReminderService injectReminderService(ReminderService instance) {
    // The first get() creates the interactor and, through it, both repositories. Later
    // ReminderService instances injected by the same component receive that same interactor.
    ReminderService_MembersInjector.injectReminderAlarmInteractor(instance, provideReminderAlarmInteractorProvider.get());
    // The notification manager is not cached by the component. Every injection asks the
    // dependencies again and throws NullPointerException if they return null.
    ReminderService_MembersInjector.injectReminderNotificationManager(instance, Preconditions.checkNotNull(reminderServiceDependencies.reminderNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each nested adapter turns one dependencies accessor into a Provider, keeps no cached value,
   * and rejects a null return with NullPointerException.
   */
  private static class ReminderDaoProvider implements Provider<ReminderDao> {
    private final ReminderServiceDependencies reminderServiceDependencies;

    ReminderDaoProvider(ReminderServiceDependencies reminderServiceDependencies) {
      this.reminderServiceDependencies = reminderServiceDependencies;
    }

    @Override
    public ReminderDao get() {
      return Preconditions.checkNotNull(reminderServiceDependencies.reminderDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Requested only when the repository factory first runs, alongside the ReminderDao, because both
   * are constructor inputs to ReminderRepositoryImpl.
   */
  private static class AffairDaoProvider implements Provider<AffairDao> {
    private final ReminderServiceDependencies reminderServiceDependencies;

    AffairDaoProvider(ReminderServiceDependencies reminderServiceDependencies) {
      this.reminderServiceDependencies = reminderServiceDependencies;
    }

    @Override
    public AffairDao get() {
      return Preconditions.checkNotNull(reminderServiceDependencies.affairDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReminderAlarmManagerProvider implements Provider<ReminderAlarmManager> {
    private final ReminderServiceDependencies reminderServiceDependencies;

    ReminderAlarmManagerProvider(ReminderServiceDependencies reminderServiceDependencies) {
      this.reminderServiceDependencies = reminderServiceDependencies;
    }

    @Override
    public ReminderAlarmManager get() {
      return Preconditions.checkNotNull(reminderServiceDependencies.reminderAlarmManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the interactor factory directly. The interactor receives whatever instance the
   * dependencies return at its creation time.
   */
  private static class RemindersChangesChannelProvider implements Provider<RemindersChangesChannel> {
    private final ReminderServiceDependencies reminderServiceDependencies;

    RemindersChangesChannelProvider(ReminderServiceDependencies reminderServiceDependencies) {
      this.reminderServiceDependencies = reminderServiceDependencies;
    }

    @Override
    public RemindersChangesChannel get() {
      return Preconditions.checkNotNull(reminderServiceDependencies.remindersChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the one required input. A component built from it captures the dependencies object as it
   * stands when build() is called.
   */
  public static final class Builder {
    private ReminderServiceDependencies reminderServiceDependencies;

    private Builder() {
    }

    public Builder reminderServiceDependencies(
        ReminderServiceDependencies reminderServiceDependencies) {
      // Rejects null immediately, so a missing object is reported at the setter instead of at
      // build().
      this.reminderServiceDependencies = Preconditions.checkNotNull(reminderServiceDependencies);
      return this;
    }

    public ReminderServiceComponent build() {
      // Throws IllegalStateException when reminderServiceDependencies(...) was never called,
      // ensuring every field read from it later is backed by a real object.
      Preconditions.checkBuilderRequirement(reminderServiceDependencies, ReminderServiceDependencies.class);
      return new DaggerReminderServiceComponent(reminderServiceDependencies);
    }
  }
}
