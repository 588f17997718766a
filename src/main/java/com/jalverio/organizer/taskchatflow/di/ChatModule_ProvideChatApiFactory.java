/*
 * Builds a ChatApi for Dagger from a Retrofit. get() fetches Retrofit from the held provider and
 * hands it to the static provideChatApi, which calls ChatModule and rejects null.
 * DaggerChatFlowComponent wraps create() in DoubleCheck, so it keeps one ChatApi.
 */
package com.jalverio.organizer.taskchatflow.di;

import com.jalverio.organizer.taskchatflow.data.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_ProvideChatApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(retrofitProvider.get());
  }

  public static ChatModule_ProvideChatApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ChatModule_ProvideChatApiFactory(retrofitProvider);
  }

  /**
   * Has no caching of its own; a null from ChatModule.provideChatApi throws NullPointerException
   * with this message.
   */
  public static ChatApi provideChatApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ChatModule.provideChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
