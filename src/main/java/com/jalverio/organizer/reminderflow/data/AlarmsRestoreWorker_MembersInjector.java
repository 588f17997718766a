/*
 * Gives an AlarmsRestoreWorker its AlarmsRestoreInteractor by field assignment after the worker
 * exists. The injector keeps one provider; injectMembers pulls an interactor from it and passes it
 * to the static injectAlarmsRestoreInteractor.
 */
package com.jalverio.organizer.reminderflow.data;

import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmsRestoreWorker_MembersInjector implements MembersInjector<AlarmsRestoreWorker> {
  private final Provider<AlarmsRestoreInteractor> alarmsRestoreInteractorProvider;

  public AlarmsRestoreWorker_MembersInjector(
      Provider<AlarmsRestoreInteractor> alarmsRestoreInteractorProvider) {
    this.alarmsRestoreInteractorProvider = alarmsRestoreInteractorProvider;
  }

  public static MembersInjector<AlarmsRestoreWorker> create(
      Provider<AlarmsRestoreInteractor> alarmsRestoreInteractorProvider) {
    return new AlarmsRestoreWorker_MembersInjector(alarmsRestoreInteractorProvider);
  }

  @Override
  public void injectMembers(AlarmsRestoreWorker instance) {
    // The provider is queried at injection time, not when the injector is built, so creating the
    // injector early does not create an interactor.
    injectAlarmsRestoreInteractor(instance, alarmsRestoreInteractorProvider.get());
  }

  public static void injectAlarmsRestoreInteractor(AlarmsRestoreWorker instance,
      AlarmsRestoreInteractor alarmsRestoreInteractor) {
    instance.alarmsRestoreInteractor = alarmsRestoreInteractor;
  }
}
