/*
 * Wires the reminder editing screen: a ReminderEditDependencies object supplies ids, a selected
 * date, a dispatcher, interactors and a router, each wrapped in a Provider and fed to one cached
 * presenter. Each ReminderEditFragment passed to inject receives that presenter and, separately,
 * an input connection holder fetched directly from the dependencies. The builder must be given the
 * dependencies before build; initialize then assembles providers in the order their consumers need
 * them. Because the presenter is cached, its ids and date are fixed at first injection for the
 * life of the component.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor;
import com.jalverio.organizer.reminderflow.presentation.ReminderEditPresenter;
import com.jalverio.organizer.reminderflow.presentation.ReminderEditPresenter_Factory;
import com.jalverio.organizer.reminderflow.ui.ReminderEditFragment;
import com.jalverio.organizer.reminderflow.ui.ReminderEditFragment_MembersInjector;
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import org.threeten.bp.LocalDate;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReminderEditComponent implements ReminderEditComponent {
  // Kept as a field, unlike in the read-only providers, because injectReminderEditFragment reads
  // inputConnectionHolder from it directly on each injection.
  private final ReminderEditDependencies reminderEditDependencies;

  private Provider<Long> reminderIdProvider;

  private Provider<Long> affairIdProvider;

  // Three separate Long providers are used because the presenter factory takes them positionally;
  // swapping two would compile yet mix up reminder and affair ids.
  private Provider<Long> affairReminderIdProvider;

  private Provider<LocalDate> selectedDateProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  // SingleCheck memoizes the context without locking, so racing first calls could create more than
  // one.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<ReminderInteractor> reminderInteractorProvider;

  private Provider<SpeechRecognitionInteractor> speechRecognitionInteractorProvider;

  private Provider<FlowRouter> flowRouterProvider;

  // DoubleCheck guarantees one presenter per component, built lazily on the first inject.
  private Provider<ReminderEditPresenter> reminderEditPresenterProvider;

  // Stores the dependencies before initialize runs, so both the field and the providers see the
  // same object.
  private DaggerReminderEditComponent(ReminderEditDependencies reminderEditDependenciesParam) {
    this.reminderEditDependencies = reminderEditDependenciesParam;
    initialize(reminderEditDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The dispatcher provider has to be assigned before the context factory wraps it, and the
  // presenter factory must be last since it consumes all eight providers.
  private void initialize(final ReminderEditDependencies reminderEditDependenciesParam) {
    this.reminderIdProvider = new ReminderIdProvider(reminderEditDependenciesParam);
    this.affairIdProvider = new AffairIdProvider(reminderEditDependenciesParam);
    this.affairReminderIdProvider = new AffairReminderIdProvider(reminderEditDependenciesParam);
    this.selectedDateProvider = new SelectedDateProvider(reminderEditDependenciesParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(reminderEditDependenciesParam);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.reminderInteractorProvider = new ReminderInteractorProvider(reminderEditDependenciesParam);
    this.speechRecognitionInteractorProvider = new SpeechRecognitionInteractorProvider(reminderEditDependenciesParam);
    this.flowRouterProvider = new FlowRouterProvider(reminderEditDependenciesParam);
    // Argument order must match the presenter factory parameters: reminder id, affair id, affair
    // reminder id, date, context, reminder interactor, speech interactor, router.
    this.reminderEditPresenterProvider = DoubleCheck.provider(ReminderEditPresenter_Factory.create(reminderIdProvider, affairIdProvider, affairReminderIdProvider, selectedDateProvider, provideForegroundContextProvider, reminderInteractorProvider, speechRecognitionInteractorProvider, flowRouterProvider));
  }

  @Override
  public void inject(ReminderEditFragment fragment) {
    injectReminderEditFragment(fragment);
  }

  private ReminderEditFragment injectReminderEditFragment(ReminderEditFragment instance) {
    // The presenter is injected first; on a second fragment it is the same cached instance.
    ReminderEditFragment_MembersInjector.injectPresenter(instance, reminderEditPresenterProvider.get());
    // Unlike the presenter, the holder is not cached here: inputConnectionHolder is called again
    // for every fragment, and a null result throws NullPointerException.
    ReminderEditFragment_MembersInjector.injectInputConnectionHolder(instance, Preconditions.checkNotNull(reminderEditDependencies.inputConnectionHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ReminderEditDependencies reminderEditDependencies;

    private Builder() {
    }

    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder reminderEditDependencies(ReminderEditDependencies reminderEditDependencies) {
      // Rejects null immediately with a NullPointerException.
      this.reminderEditDependencies = Preconditions.checkNotNull(reminderEditDependencies);
      return this;
    }

    public ReminderEditComponent build() {
      // Throws IllegalStateException if reminderEditDependencies was never supplied.
      Preconditions.checkBuilderRequirement(reminderEditDependencies, ReminderEditDependencies.class);
      return new DaggerReminderEditComponent(reminderEditDependencies);
    }
  }

  // This and the affair id, affair reminder id and date providers below pass values through with
  // no null check, so a null id or date from the dependencies reaches the presenter factory
  // unchanged.
  private static class ReminderIdProvider implements Provider<Long> {
    private final ReminderEditDependencies reminderEditDependencies;

    ReminderIdProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public Long get() {
      return reminderEditDependencies.reminderId();
    }
  }

  private static class AffairIdProvider implements Provider<Long> {
    private final ReminderEditDependencies reminderEditDependencies;

    AffairIdProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public Long get() {
      return reminderEditDependencies.affairId();
    }
  }

  private static class AffairReminderIdProvider implements Provider<Long> {
    private final ReminderEditDependencies reminderEditDependencies;

    AffairReminderIdProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public Long get() {
      return reminderEditDependencies.affairReminderId();
    }
  }

  // Queried only when the presenter is first created; a later selection is not picked up by that
  // presenter.
  private static class SelectedDateProvider implements Provider<LocalDate> {
    private final ReminderEditDependencies reminderEditDependencies;

    SelectedDateProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public LocalDate get() {
      return reminderEditDependencies.selectedDate();
    }
  }

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ReminderEditDependencies reminderEditDependencies;

    ForegroundDispatcherProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null dispatcher fails here with this message; the interactor and router providers below
      // follow the same rule.
      return Preconditions.checkNotNull(reminderEditDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReminderInteractorProvider implements Provider<ReminderInteractor> {
    private final ReminderEditDependencies reminderEditDependencies;

    ReminderInteractorProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public ReminderInteractor get() {
      return Preconditions.checkNotNull(reminderEditDependencies.reminderInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SpeechRecognitionInteractorProvider implements Provider<SpeechRecognitionInteractor> {
    private final ReminderEditDependencies reminderEditDependencies;

    SpeechRecognitionInteractorProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public SpeechRecognitionInteractor get() {
      // Checked like the other object providers, so a missing speech interactor fails when the
      // presenter is first built rather than later during use.
      return Preconditions.checkNotNull(reminderEditDependencies.speechRecognitionInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final ReminderEditDependencies reminderEditDependencies;

    FlowRouterProvider(ReminderEditDependencies reminderEditDependencies) {
      this.reminderEditDependencies = reminderEditDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(reminderEditDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
