/*
 * Builds the object graph that gives AlarmsRestoreWorker its AlarmsRestoreInteractor, taking
 * ReminderDao and ReminderAlarmManager from a ReminderServiceDependencies object supplied through
 * the Builder. build() refuses to run until that object is set. The constructor then wires all
 * providers once in initialize(): the DAO feeds RemindersRepositoryImpl, the alarm manager feeds
 * ReminderAlarmRepositoryImpl, and both repositories feed AlarmsRestoreInteractorImpl. The two
 * repositories and the interactor are wrapped in DoubleCheck, so a single component instance
 * creates each of them at most once and shares them across every worker it injects.
 */
package com.jalverio.organizer.reminderflow.di.restoreservice;

import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.reminderflow.data.AlarmsRestoreWorker;
import com.jalverio.organizer.reminderflow.data.AlarmsRestoreWorker_MembersInjector;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.data.RemindersRepositoryImpl;
import com.jalverio.organizer.reminderflow.data.RemindersRepositoryImpl_Factory;
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies;
import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractor;
import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractorImpl;
import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractorImpl_Factory;
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmRepository;
import com.jalverio.organizer.reminderflow.domain.RemindersRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmsRestoreComponent implements AlarmsRestoreComponent {
  /**
   * Each provider is assigned once in initialize() and only read afterwards. The *Impl factories
   * build a new object per get(), while the provide* providers wrap them in DoubleCheck and cache
   * the first result.
   */
  private Provider<ReminderDao> reminderDaoProvider;

  private Provider<RemindersRepositoryImpl> remindersRepositoryImplProvider;

  private Provider<RemindersRepository> provideRemindersRepositoryProvider;

  private Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private Provider<ReminderAlarmRepositoryImpl> reminderAlarmRepositoryImplProvider;

  private Provider<ReminderAlarmRepository> provideReminderAlarmRepositoryProvider;

  private Provider<AlarmsRestoreInteractorImpl> alarmsRestoreInteractorImplProvider;

  private Provider<AlarmsRestoreInteractor> provideAlarmsRestoreInteractorProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * dependencies were set.
   */
  private DaggerAlarmsRestoreComponent(ReminderServiceDependencies reminderServiceDependenciesParam) {

    initialize(reminderServiceDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ReminderServiceDependencies reminderServiceDependenciesParam) {
    this.reminderDaoProvider = new ReminderDaoProvider(reminderServiceDependenciesParam);
    this.remindersRepositoryImplProvider = RemindersRepositoryImpl_Factory.create(reminderDaoProvider);
    // DoubleCheck memoizes the first RemindersRepositoryImpl so later consumers in this component
    // share it. The raw Provider cast lets the implementation provider serve the
    // RemindersRepository interface type.
    this.provideRemindersRepositoryProvider = DoubleCheck.provider((Provider) remindersRepositoryImplProvider);
    this.reminderAlarmManagerProvider = new ReminderAlarmManagerProvider(reminderServiceDependenciesParam);
    this.reminderAlarmRepositoryImplProvider = ReminderAlarmRepositoryImpl_Factory.create(reminderAlarmManagerProvider);
    this.provideReminderAlarmRepositoryProvider = DoubleCheck.provider((Provider) reminderAlarmRepositoryImplProvider);
    // This must follow both repository assignments, because the factory captures the provider
    // references at this moment. Moving it earlier would capture null fields.
    this.alarmsRestoreInteractorImplProvider = AlarmsRestoreInteractorImpl_Factory.create(provideRemindersRepositoryProvider, provideReminderAlarmRepositoryProvider);
    this.provideAlarmsRestoreInteractorProvider = DoubleCheck.provider((Provider) alarmsRestoreInteractorImplProvider);
  }

  @Override
  public void inject(AlarmsRestoreWorker worker) {
    injectAlarmsRestoreWorker(worker);
  }

  private AlarmsRestoreWorker injectAlarmsRestoreWorker(AlarmsRestoreWorker instance) {
    // The interactor is memoized, so several workers injected by one component share a single
    // AlarmsRestoreInteractor. The first inject is what actually creates both repositories.
    AlarmsRestoreWorker_MembersInjector.injectAlarmsRestoreInteractor(instance, provideAlarmsRestoreInteractorProvider.get());
    return instance;
  }

  /**
   * Adapts the dependencies' reminderDao() accessor to a Provider and throws NullPointerException
   * if it returns null. Because the repository above is cached, this normally runs once per
   * component.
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
   * Collects the single required input before a component can be created. Reusing a Builder after
   * build() passes the same dependencies object to a new component.
   */
  public static final class Builder {
    private ReminderServiceDependencies reminderServiceDependencies;

    private Builder() {
    }

    public Builder reminderServiceDependencies(
        ReminderServiceDependencies reminderServiceDependencies) {
      // A null argument throws here, at the call site, rather than later in build().
      this.reminderServiceDependencies = Preconditions.checkNotNull(reminderServiceDependencies);
      return this;
    }

    public AlarmsRestoreComponent build() {
      // Throws IllegalStateException if reminderServiceDependencies(...) was never called, so no
      // component can exist without its dependencies.
      Preconditions.checkBuilderRequirement(reminderServiceDependencies, ReminderServiceDependencies.class);
      return new DaggerAlarmsRestoreComponent(reminderServiceDependencies);
    }
  }
}
