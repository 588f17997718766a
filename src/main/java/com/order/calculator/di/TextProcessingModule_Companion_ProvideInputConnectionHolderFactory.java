/*
 * Supplies an InputConnectionHolder by calling provideInputConnectionHolder on the
 * TextProcessingModule.Companion instance given at construction. get() needs no other inputs and
 * repeats the companion call each time, and a null result is rejected.
 */
package com.order.calculator.di;

import com.jalverio.organizer.textprocessing.data.InputConnectionHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextProcessingModule_Companion_ProvideInputConnectionHolderFactory implements Factory<InputConnectionHolder> {
  /**
   * The companion instance is held directly rather than through a Provider, because the provide
   * method is an instance method on it.
   */
  private final TextProcessingModule.Companion module;

  public TextProcessingModule_Companion_ProvideInputConnectionHolderFactory(
      TextProcessingModule.Companion module) {
    this.module = module;
  }

  @Override
  public InputConnectionHolder get() {
    return provideInputConnectionHolder(module);
  }

  public static TextProcessingModule_Companion_ProvideInputConnectionHolderFactory create(
      TextProcessingModule.Companion module) {
    return new TextProcessingModule_Companion_ProvideInputConnectionHolderFactory(module);
  }

  public static InputConnectionHolder provideInputConnectionHolder(
      TextProcessingModule.Companion instance) {
    // Throws NullPointerException with this message when the companion returns null.
    return Preconditions.checkNotNull(instance.provideInputConnectionHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
