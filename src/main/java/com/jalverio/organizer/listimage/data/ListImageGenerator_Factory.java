/*
 * Supplies ListImageGenerator objects for Dagger by taking an Android Context from the held
 * provider and passing it to the generator constructor through newInstance.
 */
package com.jalverio.organizer.listimage.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListImageGenerator_Factory implements Factory<ListImageGenerator> {
  private final Provider<Context> contextProvider;

  public ListImageGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListImageGenerator get() {
    // The provider is asked on each call, and each call makes a new generator.
    return newInstance(contextProvider.get());
  }

  public static ListImageGenerator_Factory create(Provider<Context> contextProvider) {
    return new ListImageGenerator_Factory(contextProvider);
  }

  public static ListImageGenerator newInstance(Context context) {
    return new ListImageGenerator(context);
  }
}
