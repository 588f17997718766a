/*
 * Creates ReminderEditPresenter instances for Dagger from eight providers: three Long ids, a
 * selected LocalDate, a coroutine context, the reminder and speech recognition interactors and a
 * flow router. Each get() resolves every provider once, in field order, and passes the results to
 * newInstance, so a new presenter is built on each call.
 */
package com.jalverio.organizer.reminderflow.presentation;

import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor;
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import org.threeten.bp.LocalDate;

public final class ReminderEditPresenter_Factory implements Factory<ReminderEditPresenter> {
  /**
   * The three id providers share the type Provider<Long>, so type checking cannot catch them being
   * swapped; only their position in create() and the constructor decides which id is which.
   */
  private final Provider<Long> reminderIdProvider;

  private final Provider<Long> affairIdProvider;

  private final Provider<Long> affairReminderIdProvider;

  private final Provider<LocalDate> selectedDateProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<ReminderInteractor> reminderInteractorProvider;

  private final Provider<SpeechRecognitionInteractor> speechRecognitionInteractorProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  public ReminderEditPresenter_Factory(Provider<Long> reminderIdProvider,
      Provider<Long> affairIdProvider, Provider<Long> affairReminderIdProvider,
      Provider<LocalDate> selectedDateProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<ReminderInteractor> reminderInteractorProvider,
      Provider<SpeechRecognitionInteractor> speechRecognitionInteractorProvider,
      Provider<FlowRouter> flowRouterProvider) {
    this.reminderIdProvider = reminderIdProvider;
    this.affairIdProvider = affairIdProvider;
    this.affairReminderIdProvider = affairReminderIdProvider;
    this.selectedDateProvider = selectedDateProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.reminderInteractorProvider = reminderInteractorProvider;
    this.speechRecognitionInteractorProvider = speechRecognitionInteractorProvider;
    this.flowRouterProvider = flowRouterProvider;
  }

  /**
   * The Long values are auto-unboxed into the long parameters of newInstance, so a provider
   * yielding null throws a NullPointerException here, before any presenter exists.
   */
  @Override
  public ReminderEditPresenter get() {
    return newInstance(reminderIdProvider.get(), affairIdProvider.get(), affairReminderIdProvider.get(), selectedDateProvider.get(), foregroundContextProvider.get(), reminderInteractorProvider.get(), speechRecognitionInteractorProvider.get(), flowRouterProvider.get());
  }

  /**
   * Static factory that does the same as the constructor; callers must pass the providers in the
   * declared order, above all the three Long ones.
   */
  public static ReminderEditPresenter_Factory create(Provider<Long> reminderIdProvider,
      Provider<Long> affairIdProvider, Provider<Long> affairReminderIdProvider,
      Provider<LocalDate> selectedDateProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<ReminderInteractor> reminderInteractorProvider,
      Provider<SpeechRecognitionInteractor> speechRecognitionInteractorProvider,
      Provider<FlowRouter> flowRouterProvider) {
    return new ReminderEditPresenter_Factory(reminderIdProvider, affairIdProvider, affairReminderIdProvider, selectedDateProvider, foregroundContextProvider, reminderInteractorProvider, speechRecognitionInteractorProvider, flowRouterProvider);
  }

  /**
   * Uses the same positional rule as the fields: reminderId, affairId and affairReminderId must
   * stay first, second and third to match the ReminderEditPresenter constructor.
   */
  public static ReminderEditPresenter newInstance(long reminderId, long affairId,
      long affairReminderId, LocalDate selectedDate, CoroutineContext foregroundContext,
      ReminderInteractor reminderInteractor,
      SpeechRecognitionInteractor speechRecognitionInteractor, FlowRouter flowRouter) {
    return new ReminderEditPresenter(reminderId, affairId, affairReminderId, selectedDate, foregroundContext, reminderInteractor, speechRecognitionInteractor, flowRouter);
  }
}
