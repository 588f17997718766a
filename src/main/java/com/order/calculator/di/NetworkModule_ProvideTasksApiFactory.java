/*
 * Links the Retrofit provider to NetworkModule.provideTasksApi. The constructor and create only
 * store the provider, and no Retrofit is requested until get().
 */
package com.order.calculator.di;

import com.jalverio.organizer.tasks.data.TasksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the tasks API from Retrofit on each get().
 */
public final class NetworkModule_ProvideTasksApiFactory implements Factory<TasksApi> {
  /**
   * Asked once per get(), so this provider decides whether each call sees the same Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTasksApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TasksApi get() {
    return provideTasksApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTasksApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTasksApiFactory(retrofitProvider);
  }

  public static TasksApi provideTasksApi(Retrofit retrofit) {
    // A null API from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideTasksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
