/*
 * Fills the fields of a NotificationsService from a NotificationsServiceDependencies object that
 * the Builder must receive before build(). Each inject call pulls nine values from the
 * dependencies at that moment and rejects any null with a NullPointerException. It hands each
 * value to the matching NotificationsService_MembersInjector method. Nothing is cached, so each
 * injected service gets whatever the dependencies return during its own call.
 */
package com.jalverio.organizer.notifications.di;

import com.jalverio.organizer.notifications.NotificationsService;
import com.jalverio.organizer.notifications.NotificationsService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNotificationsServiceComponent implements NotificationsServiceComponent {
  /**
   * The only state the component holds and the single source of every injected value; set once in
   * the constructor and read again on every inject call.
   */
  private final NotificationsServiceDependencies notificationsServiceDependencies;

  private DaggerNotificationsServiceComponent(
      NotificationsServiceDependencies notificationsServiceDependenciesParam) {
    this.notificationsServiceDependencies = notificationsServiceDependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NotificationsService service) {
    injectNotificationsService(service);
  }

  /**
   * Runs the nine field injections in a fixed order and returns the same instance. If one
   * dependency method returns null, the NullPointerException stops the run, leaving the fields
   * before that point already set and later ones untouched.
   */
  private NotificationsService injectNotificationsService(NotificationsService instance) {
    NotificationsService_MembersInjector.injectAuthInteractor(instance, Preconditions.checkNotNull(notificationsServiceDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectFirebaseTokenSendUseCase(instance, Preconditions.checkNotNull(notificationsServiceDependencies.firebaseTokenSendUseCase(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectActivityClass(instance, Preconditions.checkNotNull(notificationsServiceDependencies.activityClass(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectCurrentFlowInfoHolder(instance, Preconditions.checkNotNull(notificationsServiceDependencies.currentFlowInfoHolder(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectInboxTasksChangesChannel(instance, Preconditions.checkNotNull(notificationsServiceDependencies.inboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectInboxTaskUpdatesChannel(instance, Preconditions.checkNotNull(notificationsServiceDependencies.inboxTaskUpdatesChannel(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectOutboxTasksChangesChannel(instance, Preconditions.checkNotNull(notificationsServiceDependencies.outboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectOutboxTaskUpdatesChannel(instance, Preconditions.checkNotNull(notificationsServiceDependencies.outboxTaskUpdatesChannel(), "Cannot return null from a non-@Nullable component method"));
    NotificationsService_MembersInjector.injectChatUpdatesChannel(instance, Preconditions.checkNotNull(notificationsServiceDependencies.chatUpdatesChannel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the one required dependencies object; each build() call creates a new component
   * holding whatever object was set last.
   */
  public static final class Builder {
    private NotificationsServiceDependencies notificationsServiceDependencies;

    private Builder() {
    }

    public Builder notificationsServiceDependencies(NotificationsServiceDependencies notificationsServiceDependencies) {
      // Rejects null at once with a NullPointerException, so a null can never reach the component
      // constructor through this setter.
      this.notificationsServiceDependencies = Preconditions.checkNotNull(notificationsServiceDependencies);
      return this;
    }

    public NotificationsServiceComponent build() {
      // Throws IllegalStateException when the setter was never called, because the field then
      // stays null.
      Preconditions.checkBuilderRequirement(notificationsServiceDependencies, NotificationsServiceDependencies.class);
      return new DaggerNotificationsServiceComponent(notificationsServiceDependencies);
    }
  }
}
