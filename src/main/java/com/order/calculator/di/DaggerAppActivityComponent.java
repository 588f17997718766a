/*
 * Builds a component that fills a FlowActivity's fields from an AppActivityDependencies object.
 * The builder must receive that dependencies object before build, and inject then copies four
 * values from it into the activity.
 */
package com.order.calculator.di;

import com.order.calculator.FlowActivity;
import com.order.calculator.FlowActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAppActivityComponent implements AppActivityComponent {
  private final AppActivityDependencies appActivityDependencies;

  private DaggerAppActivityComponent(AppActivityDependencies appActivityDependenciesParam) {

    this.appActivityDependencies = appActivityDependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FlowActivity activity) {
    injectFlowActivity(activity);
  }

  /**
   * Pulls the navigator holder, router, background manager and intent handler in that order,
   * asking the dependencies object afresh on each call; a null from any of them throws
   * NullPointerException and leaves the activity partly injected.
   */
  private FlowActivity injectFlowActivity(FlowActivity instance) {
    FlowActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNull(appActivityDependencies.navigatorHolder(), "Cannot return null from a non-@Nullable component method"));
    FlowActivity_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(appActivityDependencies.router(), "Cannot return null from a non-@Nullable component method"));
    FlowActivity_MembersInjector.injectBackgroundManager(instance, Preconditions.checkNotNull(appActivityDependencies.backgroundManager(), "Cannot return null from a non-@Nullable component method"));
    FlowActivity_MembersInjector.injectIntentHandler(instance, Preconditions.checkNotNull(appActivityDependencies.intentHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppActivityDependencies appActivityDependencies;

    private Builder() {
    }

    /**
     * Null is refused at once here, so build can only fail when this setter was never called.
     */
    public Builder appActivityDependencies(AppActivityDependencies appActivityDependencies) {
      this.appActivityDependencies = Preconditions.checkNotNull(appActivityDependencies);
      return this;
    }

    public AppActivityComponent build() {
      // Throws IllegalStateException if the dependencies were never set.
      Preconditions.checkBuilderRequirement(appActivityDependencies, AppActivityDependencies.class);
      return new DaggerAppActivityComponent(appActivityDependencies);
    }
  }
}
