/*
 * Supplies MenuController instances from a held MainFlowModule.Companion, going through
 * provideMenuController on every get() call.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.mainflow.presentation.MenuController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFlowModule_Companion_ProvideMenuControllerFactory implements Factory<MenuController> {
  private final MainFlowModule.Companion module;

  public MainFlowModule_Companion_ProvideMenuControllerFactory(MainFlowModule.Companion module) {
    this.module = module;
  }

  @Override
  public MenuController get() {
    return provideMenuController(module);
  }

  /**
   * Builds a new factory on each call rather than sharing one, since each instance is tied to the
   * module passed in.
   */
  public static MainFlowModule_Companion_ProvideMenuControllerFactory create(
      MainFlowModule.Companion module) {
    return new MainFlowModule_Companion_ProvideMenuControllerFactory(module);
  }

  public static MenuController provideMenuController(MainFlowModule.Companion module) {
    // A null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideMenuController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
