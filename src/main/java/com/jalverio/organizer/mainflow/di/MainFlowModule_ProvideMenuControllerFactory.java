/*
 * Supplies a MenuController from the static MainFlowModule.provideMenuController method. The
 * factory itself is stateless, so one shared instance serves every caller.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.mainflow.presentation.MenuController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFlowModule_ProvideMenuControllerFactory implements Factory<MenuController> {
  @Override
  public MenuController get() {
    return provideMenuController();
  }

  public static MainFlowModule_ProvideMenuControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method on every use, so whether callers share one MenuController depends on
   * that method. A null result throws NullPointerException.
   */
  public static MenuController provideMenuController() {
    return Preconditions.checkNotNull(MainFlowModule.provideMenuController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainFlowModule_ProvideMenuControllerFactory INSTANCE = new MainFlowModule_ProvideMenuControllerFactory();
  }
}
