/*
 * Builds a ChatApi for Dagger through the ChatModule.Companion object. The constructor keeps the
 * companion and a Retrofit provider. get() pulls a Retrofit and passes both to the static
 * provideChatApi, which calls the companion and rejects null.
 */
package com.jalverio.organizer.taskchatflow.di;

import com.jalverio.organizer.taskchatflow.data.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatModule_Companion_ProvideChatApiFactory implements Factory<ChatApi> {
  private final ChatModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_Companion_ProvideChatApiFactory(ChatModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    // A Retrofit is requested from retrofitProvider on every call, and nothing is cached; any
    // single-instance behaviour has to come from a wrapper such as DoubleCheck.
    return provideChatApi(module, retrofitProvider.get());
  }

  public static ChatModule_Companion_ProvideChatApiFactory create(ChatModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatModule_Companion_ProvideChatApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the companion's method becomes a NullPointerException with the message below.
   */
  public static ChatApi provideChatApi(ChatModule.Companion instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
