/*
 * Supplies an InputConnectionHolder by calling the static
 * TextProcessingModule.provideInputConnectionHolder, with no inputs and no companion instance.
 * Because the factory holds no state, create() hands out one shared instance.
 */
package com.order.calculator.di;

import com.jalverio.organizer.textprocessing.data.InputConnectionHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextProcessingModule_ProvideInputConnectionHolderFactory implements Factory<InputConnectionHolder> {
  @Override
  public InputConnectionHolder get() {
    return provideInputConnectionHolder();
  }

  public static TextProcessingModule_ProvideInputConnectionHolderFactory create() {
    // Returns the lazily built shared factory instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static InputConnectionHolder provideInputConnectionHolder() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(TextProcessingModule.provideInputConnectionHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TextProcessingModule_ProvideInputConnectionHolderFactory INSTANCE = new TextProcessingModule_ProvideInputConnectionHolderFactory();
  }
}
