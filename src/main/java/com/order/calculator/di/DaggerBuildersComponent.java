/*
 * Maps each injectable application class (App, FlowActivity and the fragments of every feature
 * flow) to the InjectorBuilder that assembles its dependencies, so a caller holding an object can
 * look up the builder by that object's class. Instances come from create() or builder().build().
 * The component keeps no fields, so everything builders() returns comes from the static factory
 * methods it calls. The Builder's per-module setters only reject null and hand back the builder.
 * None of them stores its argument, so the component built afterwards is the same whichever
 * setters were called, and in whatever order.
 */
package com.order.calculator.di;

import com.jalverio.organizer.affairflow.di.AffairComponentBuilderModule;
import com.jalverio.organizer.affairflow.di.AffairEditComponentBuilderModule;
import com.jalverio.organizer.affairflow.di.AffairFlowComponentBuilderModule;
import com.jalverio.organizer.affairflow.di.AffairSettingsComponentBuilderModule;
import com.jalverio.organizer.affairsflow.di.AffairListComponentBuilderModule;
import com.jalverio.organizer.affairsflow.di.AffairsFlowComponentBuilderModule;
import com.jalverio.organizer.authflow.di.AuthFlowComponentBuilderModule;
import com.jalverio.organizer.authflow.di.SignInComponentBuilderModule;
import com.jalverio.organizer.authflow.di.SignUpComponentBuilderModule;
import com.jalverio.organizer.calendarflow.di.CalendarFlowComponentBuilderModule;
import com.jalverio.organizer.categoriesflow.di.CategoriesFlowComponentBuilderModule;
import com.jalverio.organizer.categoriesflow.di.EditCategoryComponentBuilderModule;
import com.jalverio.organizer.categoryselection.di.CategoriesDialogComponentBuilderModule;
import com.jalverio.organizer.categoryselection.di.CategoryDialogComponentBuilderModule;
import com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowComponentBuilderModule;
import com.jalverio.organizer.common.di.InjectorBuilder;
import com.jalverio.organizer.contactsflow.di.ContactsComponentBuilderModule;
import com.jalverio.organizer.contactsflow.di.ContactsFlowComponentBuilderModule;
import com.jalverio.organizer.inboxtaskflow.di.InboxTaskFlowComponentBuilderModule;
import com.jalverio.organizer.mainflow.di.LanguageDialogComponentBuilderModule;
import com.jalverio.organizer.mainflow.di.MainComponentBuilderModule;
import com.jalverio.organizer.mainflow.di.MainFlowComponentBuilderModule;
import com.jalverio.organizer.mainflow.di.NavigationDrawerComponentBuilderModule;
import com.jalverio.organizer.mainflow.di.SubscriptionComponentBuilderModule;
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskComponentBuilderModule;
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskEditComponentBuilderModule;
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskFlowComponentBuilderModule;
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskSettingsComponentBuilderModule;
import com.jalverio.organizer.reminderflow.di.flow.ReminderComponentBuilderModule;
import com.jalverio.organizer.reminderflow.di.flow.ReminderEditComponentBuilderModule;
import com.jalverio.organizer.reminderflow.di.flow.ReminderFlowComponentBuilderModule;
import com.jalverio.organizer.remindersflow.di.ReminderListComponentBuilderModule;
import com.jalverio.organizer.remindersflow.di.RemindersFlowComponentBuilderModule;
import com.jalverio.organizer.taskchatflow.di.ChatFlowComponentBuilderModule;
import com.jalverio.organizer.tasksflow.di.TaskListComponentBuilderModule;
import com.jalverio.organizer.tasksflow.di.TasksFlowComponentBuilderModule;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Holds no state, so each instance is interchangeable with any other and all behaviour lives in
 * builders().
 */
public final class DaggerBuildersComponent implements BuildersComponent {
  /**
   * Private so the only way in is through create() or Builder.build(), keeping construction in one
   * place even though there is nothing to initialise.
   */
  private DaggerBuildersComponent() {
  }

  /**
   * Returns a fresh Builder on each call; since the Builder records nothing, chaining module
   * setters on it before build() changes neither the resulting component nor the map it later
   * returns.
   */
  public static Builder builder() {

    return new Builder();
  }

  /**
   * Same result as builder().build(); it needs no module instances because the Builder would
   * discard them anyway.
   */
  public static BuildersComponent create() {
    return new Builder().build();
  }

  /**
   * Nothing caches the map, so every call runs all the factory methods again and assembles a new
   * map from their results.
   */
  @Override
  public Map<Class<?>, InjectorBuilder<?>> builders() {
    // The capacity 39 equals the number of put calls in this chain: 2 for App and FlowActivity
    // plus 37 fragment entries. When a screen is added or removed, change the count to match so
    // the map stays sized for its entries. Keys are Class objects, which compare by identity, so a
    // lookup succeeds only with the exact registered class, never a subclass or superclass of it.
    return MapBuilder.<Class<?>, InjectorBuilder<?>>newMapBuilder(39).put(com.order.calculator.App.class, com.order.calculator.di.AppComponentBuilderModule_ProvideAppComponentBuilderFactory.provideAppComponentBuilder()).put(com.order.calculator.FlowActivity.class, com.order.calculator.di.AppActivityComponentBuilderModule_ProvideAppActivityComponentBuilderFactory.provideAppActivityComponentBuilder()).put(com.jalverio.organizer.authflow.ui.AuthFlowFragment.class, com.jalverio.organizer.authflow.di.AuthFlowComponentBuilderModule_ProvideAuthFlowComponentBuilderFactory.provideAuthFlowComponentBuilder()).put(com.jalverio.organizer.authflow.ui.SignInFragment.class, com.jalverio.organizer.authflow.di.SignInComponentBuilderModule_ProvideSignInComponentBuilderFactory.provideSignInComponentBuilder()).put(com.jalverio.organizer.authflow.ui.SignUpFragment.class, com.jalverio.organizer.authflow.di.SignUpComponentBuilderModule_ProvideSignUpComponentBuilderFactory.provideSignUpComponentBuilder()).put(com.jalverio.organizer.changepasswordflow.ui.ChangePasswordFlowFragment.class, com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowComponentBuilderModule_ProvideChangePasswordFlowComponentBuilderFactory.provideChangePasswordFlowComponentBuilder()).put(com.jalverio.organizer.mainflow.ui.MainFlowFragment.class, com.jalverio.organizer.mainflow.di.MainFlowComponentBuilderModule_ProvideMainFlowComponentBuilderFactory.provideMainFlowComponentBuilder()).put(com.jalverio.organizer.mainflow.ui.MainFragment.class, com.jalverio.organizer.mainflow.di.MainComponentBuilderModule_ProvideMainComponentBuilderFactory.provideMainComponentBuilder()).put(com.jalverio.organizer.mainflow.ui.NavigationDrawerFragment.class, com.jalverio.organizer.mainflow.di.NavigationDrawerComponentBuilderModule_ProviderNavigationDrawerComponentBuilderFactory.providerNavigationDrawerComponentBuilder()).put(com.jalverio.organizer.mainflow.ui.LanguageBottomDialogFragment.class, com.jalverio.organizer.mainflow.di.LanguageDialogComponentBuilderModule_ProvideLanguageDialogComponentBuilderFactory.provideLanguageDialogComponentBuilder()).put(com.jalverio.organizer.mainflow.ui.SubscriptionFragment.class, com.jalverio.organizer.mainflow.di.SubscriptionComponentBuilderModule_ProvidesSubscriptionFlowComponentBuilderFactory.providesSubscriptionFlowComponentBuilder()).put(com.jalverio.organizer.categoriesflow.ui.CategoriesFlowFragment.class, com.jalverio.organizer.categoriesflow.di.CategoriesFlowComponentBuilderModule_ProvideCategoriesFlowComponentBuilderFactory.provideCategoriesFlowComponentBuilder()).put(com.jalverio.organizer.categoriesflow.ui.EditCategoryDialogFragment.class, com.jalverio.organizer.categoriesflow.di.EditCategoryComponentBuilderModule_ProvideEditCategoryComponentBuilderFactory.provideEditCategoryComponentBuilder()).put(com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment.class, com.jalverio.organizer.calendarflow.di.CalendarFlowComponentBuilderModule_ProvideCalendarFlowComponentBuilderFactory.provideCalendarFlowComponentBuilder()).put(com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment.class, com.jalverio.organizer.remindersflow.di.RemindersFlowComponentBuilderModule_ProvideRemindersFlowComponentBuilderFactory.provideRemindersFlowComponentBuilder()).put(com.jalverio.organizer.remindersflow.ui.ReminderListFragment.class, com.jalverio.organizer.remindersflow.di.ReminderListComponentBuilderModule_ProvideReminderListComponentBuilderFactory.provideReminderListComponentBuilder()).put(com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment.class, com.jalverio.organizer.reminderflow.di.flow.ReminderFlowComponentBuilderModule_ProvideReminderFlowComponentBuilderFactory.provideReminderFlowComponentBuilder()).put(com.jalverio.organizer.reminderflow.ui.ReminderEditFragment.class, com.jalverio.organizer.reminderflow.di.flow.ReminderEditComponentBuilderModule_ProvideReminderEditComponentBuilderFactory.provideReminderEditComponentBuilder()).put(com.jalverio.organizer.reminderflow.ui.ReminderFragment.class, com.jalverio.organizer.reminderflow.di.flow.ReminderComponentBuilderModule_ProvideReminderComponentBuilderFactory.provideReminderComponentBuilder()).put(com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment.class, com.jalverio.organizer.affairsflow.di.AffairsFlowComponentBuilderModule_ProvideAffairsFlowComponentBuilderFactory.provideAffairsFlowComponentBuilder()).put(com.jalverio.organizer.affairsflow.ui.AffairListFragment.class, com.jalverio.organizer.affairsflow.di.AffairListComponentBuilderModule_ProvideAffairListComponentBuilderFactory.provideAffairListComponentBuilder()).put(com.jalverio.organizer.affairflow.ui.AffairFlowFragment.class, com.jalverio.organizer.affairflow.di.AffairFlowComponentBuilderModule_ProvideAffairFlowComponentBuilderFactory.provideAffairFlowComponentBuilder()).put(com.jalverio.organizer.affairflow.ui.AffairEditFragment.class, com.jalverio.organizer.affairflow.di.AffairEditComponentBuilderModule_ProvideAffairEditComponentBuilderFactory.provideAffairEditComponentBuilder()).put(com.jalverio.organizer.affairflow.ui.AffairFragment.class, com.jalverio.organizer.affairflow.di.AffairComponentBuilderModule_ProvideAffairComponentBuilderFactory.provideAffairComponentBuilder()).put(com.jalverio.organizer.affairflow.ui.AffairSettingsFragment.class, com.jalverio.organizer.affairflow.di.AffairSettingsComponentBuilderModule_ProvideAffairSettingsComponentBuilderFactory.provideAffairSettingsComponentBuilder()).put(com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment.class, com.jalverio.organizer.categoryselection.di.CategoriesDialogComponentBuilderModule_ProvideCategoriesDialogComponentBuilderFactory.provideCategoriesDialogComponentBuilder()).put(com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment.class, com.jalverio.organizer.categoryselection.di.CategoryDialogComponentBuilderModule_ProvideCategoryDialogComponentBuilderFactory.provideCategoryDialogComponentBuilder()).put(com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment.class, com.jalverio.organizer.contactsflow.di.ContactsFlowComponentBuilderModule_ProvideContactsFlowComponentBuilderFactory.provideContactsFlowComponentBuilder()).put(com.jalverio.organizer.contactsflow.ui.ContactsFragment.class, com.jalverio.organizer.contactsflow.di.ContactsComponentBuilderModule_ProvideContactsComponentBuilderFactory.provideContactsComponentBuilder()).put(com.jalverio.organizer.tasksflow.ui.TasksFlowFragment.class, com.jalverio.organizer.tasksflow.di.TasksFlowComponentBuilderModule_ProvideTasksFlowComponentBuilderFactory.provideTasksFlowComponentBuilder()).put(com.jalverio.organizer.tasksflow.ui.TaskListFragment.class, com.jalverio.organizer.tasksflow.di.TaskListComponentBuilderModule_ProvideTaskListComponentBuilderFactory.provideTaskListComponentBuilder()).put(com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment.class, com.jalverio.organizer.inboxtaskflow.di.InboxTaskFlowComponentBuilderModule_ProvideInboxTaskFlowComponentBuilderFactory.provideInboxTaskFlowComponentBuilder()).put(com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowFragment.class, com.jalverio.organizer.outboxtaskflow.di.OutboxTaskFlowComponentBuilderModule_ProvideOutboxTaskFlowComponentBuilderFactory.provideOutboxTaskFlowComponentBuilder()).put(com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskEditFragment.class, com.jalverio.organizer.outboxtaskflow.di.OutboxTaskEditComponentBuilderModule_ProvideOutboxTaskEditComponentBuilderFactory.provideOutboxTaskEditComponentBuilder()).put(com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFragment.class, com.jalverio.organizer.outboxtaskflow.di.OutboxTaskComponentBuilderModule_ProvideOutboxTaskComponentBuilderFactory.provideOutboxTaskComponentBuilder()).put(com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskSettingsFragment.class, com.jalverio.organizer.outboxtaskflow.di.OutboxTaskSettingsComponentBuilderModule_ProvideOutboxTaskSettingsComponentBuilderFactory.provideOutboxTaskSettingsComponentBuilder()).put(com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment.class, com.jalverio.organizer.taskchatflow.di.ChatFlowComponentBuilderModule_ProvidesChatFlowComponentBuilderFactory.providesChatFlowComponentBuilder()).put(com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment.class, com.jalverio.organizer.taskchatflow.di.ChatFlowComponentBuilderModule_ProvidesTaskInfoFlowComponentBuilderFactory.providesTaskInfoFlowComponentBuilder()).put(com.jalverio.organizer.taskchatflow.ui.DocViewFragment.class, com.jalverio.organizer.taskchatflow.di.ChatFlowComponentBuilderModule_ProvidesDocViewFlowComponentBuilderFactory.providesDocViewFlowComponentBuilder()).build();
  }

  /**
   * Fluent builder for the component: each public setter matches one module type and only
   * validates its argument, while build() uses none of them.
   */
  public static final class Builder {
    /**
     * Private so Builder instances come only from DaggerBuildersComponent.builder().
     */
    private Builder() {
    }

    /**
     * Deprecated like every setter below. The module passed in is only null-checked and then
     * dropped, because builders() reaches each module's builder through a static factory call
     * rather than through a module instance.
     */
    @Deprecated
    public Builder appComponentBuilderModule(AppComponentBuilderModule appComponentBuilderModule) {
      // Passing null fails here with a NullPointerException even though the value is never used
      // afterwards; this check is the call's only effect.
      Preconditions.checkNotNull(appComponentBuilderModule);
      // Returning this lets calls be chained, e.g.
      // builder().appComponentBuilderModule(m).appActivityComponentBuilderModule(n).build(), which
      // gives the same result as create().
      return this;
    }

    /**
     * Pairs with the FlowActivity entry in builders(), which takes its builder from the
     * AppActivityComponentBuilderModule factory, not from the instance passed here.
     */
    @Deprecated
    public Builder appActivityComponentBuilderModule(AppActivityComponentBuilderModule appActivityComponentBuilderModule) {
      Preconditions.checkNotNull(appActivityComponentBuilderModule);
      return this;
    }

    /**
     * This and the later setters share the parameter name flowComponentBuilderModule, but each
     * accepts only its own module type, so passing a module of the wrong kind is rejected at
     * compile time.
     */
    @Deprecated
    public Builder authFlowComponentBuilderModule(AuthFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder signInComponentBuilderModule(SignInComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder signUpComponentBuilderModule(SignUpComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder changePasswordFlowComponentBuilderModule(ChangePasswordFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder mainFlowComponentBuilderModule(MainFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder mainComponentBuilderModule(MainComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * The map entry for NavigationDrawerFragment calls a factory spelled
     * providerNavigationDrawerComponentBuilder, unlike the provide... spelling of its neighbours;
     * search for that exact name when tracing this module's entry.
     */
    @Deprecated
    public Builder navigationDrawerComponentBuilderModule(NavigationDrawerComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder languageDialogComponentBuilderModule(LanguageDialogComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * The SubscriptionFragment entry likewise breaks the naming pattern: it calls
     * providesSubscriptionFlowComponentBuilder, so its factory name does not follow the module
     * name.
     */
    @Deprecated
    public Builder subscriptionComponentBuilderModule(SubscriptionComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder categoriesFlowComponentBuilderModule(CategoriesFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder editCategoryComponentBuilderModule(EditCategoryComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder calendarFlowComponentBuilderModule(CalendarFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder remindersFlowComponentBuilderModule(RemindersFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder reminderListComponentBuilderModule(ReminderListComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder reminderFlowComponentBuilderModule(ReminderFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder reminderEditComponentBuilderModule(ReminderEditComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * ReminderFragment, ReminderEditFragment and ReminderFlowFragment all take builders from
     * modules in the reminderflow.di.flow package, even though the first two fragments sit in
     * reminderflow.ui rather than reminderflow.ui.flow.
     */
    @Deprecated
    public Builder reminderComponentBuilderModule(ReminderComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder affairsFlowComponentBuilderModule(AffairsFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder affairListComponentBuilderModule(AffairListComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * The affairflow package holds the AffairFlow, AffairEdit, Affair and AffairSettings modules,
     * one map key each, while affairsflow, with an s, holds AffairsFlow and AffairList. The two
     * packages differ by one letter, so check the import when adding a screen.
     */
    @Deprecated
    public Builder affairFlowComponentBuilderModule(AffairFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder affairEditComponentBuilderModule(AffairEditComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder affairComponentBuilderModule(AffairComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder affairSettingsComponentBuilderModule(AffairSettingsComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder categoriesDialogComponentBuilderModule(CategoriesDialogComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * The singular categoryDialog module pairs with CategoryBottomDialogFragment and the plural
     * categoriesDialog module with CategoriesBottomDialogFragment. Both setters behave the same
     * here, so only their parameter types tell them apart.
     */
    @Deprecated
    public Builder categoryDialogComponentBuilderModule(CategoryDialogComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder contactsFlowComponentBuilderModule(ContactsFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder contactsComponentBuilderModule(ContactsComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder tasksFlowComponentBuilderModule(TasksFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder taskListComponentBuilderModule(TaskListComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder inboxTaskFlowComponentBuilderModule(InboxTaskFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * OutboxTaskFlow, OutboxTaskEdit, OutboxTask and OutboxTaskSettings each back one fragment in
     * outboxtaskflow.ui: four setters for four map keys.
     */
    @Deprecated
    public Builder outboxTaskFlowComponentBuilderModule(OutboxTaskFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder outboxTaskEditComponentBuilderModule(OutboxTaskEditComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder outboxTaskComponentBuilderModule(OutboxTaskComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    @Deprecated
    public Builder outboxTaskSettingsComponentBuilderModule(OutboxTaskSettingsComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * This one setter serves three map entries, since ChatFlowFragment, TaskInfoViewFragment and
     * DocViewFragment all take their builders from ChatFlowComponentBuilderModule factories. That
     * is why 37 setters cover 39 keys.
     */
    @Deprecated
    public Builder chatFlowComponentBuilderModule(ChatFlowComponentBuilderModule flowComponentBuilderModule) {
      Preconditions.checkNotNull(flowComponentBuilderModule);
      return this;
    }

    /**
     * Always returns a new component regardless of which setters were called; components built
     * this way behave the same, each producing its own map from builders().
     */
    public BuildersComponent build() {
      // Nothing from the Builder reaches the constructor, which takes no arguments.
      return new DaggerBuildersComponent();
    }
  }
}
