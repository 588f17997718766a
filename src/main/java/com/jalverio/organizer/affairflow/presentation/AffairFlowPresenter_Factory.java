/*
 * Creates AffairFlowPresenter instances for Dagger from four providers: an affair id, a foreground
 * CoroutineContext, an AffairInteractor and an AffairBackgroundChangeChannel. get() resolves all
 * four and hands them to newInstance, which runs the presenter constructor. create() only wraps
 * the providers in a new factory and does not call any of them.
 */
package com.jalverio.organizer.affairflow.presentation;

import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel;
import com.jalverio.organizer.affairflow.domain.AffairInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AffairFlowPresenter_Factory implements Factory<AffairFlowPresenter> {
  /**
   * Unboxed to the primitive affairId in get(), so a null Long from this provider ends in
   * NullPointerException.
   */
  private final Provider<Long> affairIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<AffairInteractor> affairInteractorProvider;

  private final Provider<AffairBackgroundChangeChannel> affairBackgroundChangeChannelProvider;

  public AffairFlowPresenter_Factory(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<AffairInteractor> affairInteractorProvider,
      Provider<AffairBackgroundChangeChannel> affairBackgroundChangeChannelProvider) {
    this.affairIdProvider = affairIdProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.affairInteractorProvider = affairInteractorProvider;
    this.affairBackgroundChangeChannelProvider = affairBackgroundChangeChannelProvider;
  }

  @Override
  public AffairFlowPresenter get() {
    // Every call reads each provider once, in argument order, and constructs a fresh presenter, so
    // whether the interactor or channel is shared depends only on what those providers return.
    return newInstance(
        affairIdProvider.get(),
        foregroundContextProvider.get(),
        affairInteractorProvider.get(),
        affairBackgroundChangeChannelProvider.get());
  }

  public static AffairFlowPresenter_Factory create(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<AffairInteractor> affairInteractorProvider,
      Provider<AffairBackgroundChangeChannel> affairBackgroundChangeChannelProvider) {
    return new AffairFlowPresenter_Factory(
        affairIdProvider,
        foregroundContextProvider,
        affairInteractorProvider,
        affairBackgroundChangeChannelProvider);
  }

  /**
   * Can be called directly with already resolved values, bypassing the providers entirely.
   */
  public static AffairFlowPresenter newInstance(long affairId, CoroutineContext foregroundContext,
      AffairInteractor affairInteractor,
      AffairBackgroundChangeChannel affairBackgroundChangeChannel) {
    return new AffairFlowPresenter(affairId, foregroundContext, affairInteractor, affairBackgroundChangeChannel);
  }
}
