/*
 * Populates a NotificationsService with nine collaborators drawn from Dagger providers: an auth
 * interactor, a token-sending use case, an activity class, a current-flow holder, and five update
 * or change channels for inbox tasks, outbox tasks and chat. The constructor and create only store
 * the providers. injectMembers then calls get on each provider in a fixed order and passes each
 * result to its own static setter, which writes the matching field of the service directly.
 */
package com.jalverio.organizer.notifications;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsService_MembersInjector implements MembersInjector<NotificationsService> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider;

  /**
   * This provider supplies a Class object, not an instance; the only bound is that the class
   * extends AppCompatActivity, and the binding decides which subclass is given.
   */
  private final Provider<Class<? extends AppCompatActivity>> activityClassProvider;

  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  /**
   * Inbox and outbox each have two providers, one typed as a changes channel and one as an updates
   * channel, and each of the four goes to its own field through its own setter.
   */
  private final Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider;

  private final Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider;

  private final Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  private final Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider;

  private final Provider<ChatUpdatesChannel> chatUpdatesChannelProvider;

  /**
   * Takes the providers in the same order as create, and both pass them through unchanged; no
   * provider is called here, so building the injector does not touch the bindings.
   */
  public NotificationsService_MembersInjector(Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider,
      Provider<Class<? extends AppCompatActivity>> activityClassProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
      Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider,
      Provider<ChatUpdatesChannel> chatUpdatesChannelProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.firebaseTokenSendUseCaseProvider = firebaseTokenSendUseCaseProvider;
    this.activityClassProvider = activityClassProvider;
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
    this.inboxTasksChangesChannelProvider = inboxTasksChangesChannelProvider;
    this.inboxTaskUpdatesChannelProvider = inboxTaskUpdatesChannelProvider;
    this.outboxTasksChangesChannelProvider = outboxTasksChangesChannelProvider;
    this.outboxTaskUpdatesChannelProvider = outboxTaskUpdatesChannelProvider;
    this.chatUpdatesChannelProvider = chatUpdatesChannelProvider;
  }

  public static MembersInjector<NotificationsService> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider,
      Provider<Class<? extends AppCompatActivity>> activityClassProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
      Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider,
      Provider<ChatUpdatesChannel> chatUpdatesChannelProvider) {
    return new NotificationsService_MembersInjector(authInteractorProvider, firebaseTokenSendUseCaseProvider, activityClassProvider, currentFlowInfoHolderProvider, inboxTasksChangesChannelProvider, inboxTaskUpdatesChannelProvider, outboxTasksChangesChannelProvider, outboxTaskUpdatesChannelProvider, chatUpdatesChannelProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether the service shares objects with
   * other injections depends on how each provider was bound. If any get throws, the fields set
   * before it keep their new values and the rest stay unset.
   */
  @Override
  public void injectMembers(NotificationsService instance) {
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectFirebaseTokenSendUseCase(instance, firebaseTokenSendUseCaseProvider.get());
    // The activity class is set third, after the auth interactor and the token use case. The order
    // is fixed here, but no setter reads another field, so no setter depends on another.
    injectActivityClass(instance, activityClassProvider.get());
    injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
    injectInboxTasksChangesChannel(instance, inboxTasksChangesChannelProvider.get());
    injectInboxTaskUpdatesChannel(instance, inboxTaskUpdatesChannelProvider.get());
    injectOutboxTasksChangesChannel(instance, outboxTasksChangesChannelProvider.get());
    injectOutboxTaskUpdatesChannel(instance, outboxTaskUpdatesChannelProvider.get());
    injectChatUpdatesChannel(instance, chatUpdatesChannelProvider.get());
  }

  /**
   * Each static setter assigns one field with no check, so a null argument is stored as it is. The
   * setters can also be called directly to place a single collaborator without going through the
   * providers.
   */
  public static void injectAuthInteractor(NotificationsService instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectFirebaseTokenSendUseCase(NotificationsService instance,
      FirebaseTokenSendUseCase firebaseTokenSendUseCase) {
    instance.firebaseTokenSendUseCase = firebaseTokenSendUseCase;
  }

  /**
   * Stores the class reference itself, not an activity; nothing is created here.
   */
  public static void injectActivityClass(NotificationsService instance,
      Class<? extends AppCompatActivity> activityClass) {
    instance.activityClass = activityClass;
  }

  public static void injectCurrentFlowInfoHolder(NotificationsService instance,
      CurrentFlowInfoHolder currentFlowInfoHolder) {
    instance.currentFlowInfoHolder = currentFlowInfoHolder;
  }

  public static void injectInboxTasksChangesChannel(NotificationsService instance,
      InboxTasksChangesChannel inboxTasksChangesChannel) {
    instance.inboxTasksChangesChannel = inboxTasksChangesChannel;
  }

  public static void injectInboxTaskUpdatesChannel(NotificationsService instance,
      InboxTaskUpdatesChannel inboxTaskUpdatesChannel) {
    instance.inboxTaskUpdatesChannel = inboxTaskUpdatesChannel;
  }

  public static void injectOutboxTasksChangesChannel(NotificationsService instance,
      OutboxTasksChangesChannel outboxTasksChangesChannel) {
    instance.outboxTasksChangesChannel = outboxTasksChangesChannel;
  }

  public static void injectOutboxTaskUpdatesChannel(NotificationsService instance,
      OutboxTaskUpdatesChannel outboxTaskUpdatesChannel) {
    instance.outboxTaskUpdatesChannel = outboxTaskUpdatesChannel;
  }

  /**
   * Last of the nine setters; within injectMembers the chat channel is assigned after all four
   * task channels.
   */
  public static void injectChatUpdatesChannel(NotificationsService instance,
      ChatUpdatesChannel chatUpdatesChannel) {
    instance.chatUpdatesChannel = chatUpdatesChannel;
  }
}
