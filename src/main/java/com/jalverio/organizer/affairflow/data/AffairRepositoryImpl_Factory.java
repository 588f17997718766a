/*
 * Builds `AffairRepositoryImpl` objects from four providers, one for each constructor argument.
 * The constructor and `create` only store the providers, and nothing is resolved until `get` runs.
 * Each `get` call asks every provider for a value and hands the four to `newInstance`, so a new
 * repository comes back on every call. Whether its inputs are shared between repositories depends
 * on the providers passed in.
 */
package com.jalverio.organizer.affairflow.data;

import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel;
import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.database.dao.AffairDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffairRepositoryImpl_Factory implements Factory<AffairRepositoryImpl> {
  /**
   * Provider fields hold the sources of the constructor arguments; each is read only when `get` is
   * called.
   */
  private final Provider<AffairDao> affairDaoProvider;

  private final Provider<AffairsChangesChannel> affairsChangesChannelProvider;

  private final Provider<AffairUpdatesChannel> affairUpdatesChannelProvider;

  private final Provider<AffairBackgroundChangeChannel> affairBackgroundChangeChannelProvider;

  public AffairRepositoryImpl_Factory(Provider<AffairDao> affairDaoProvider,
      Provider<AffairsChangesChannel> affairsChangesChannelProvider,
      Provider<AffairUpdatesChannel> affairUpdatesChannelProvider,
      Provider<AffairBackgroundChangeChannel> affairBackgroundChangeChannelProvider) {
    this.affairDaoProvider = affairDaoProvider;
    this.affairsChangesChannelProvider = affairsChangesChannelProvider;
    this.affairUpdatesChannelProvider = affairUpdatesChannelProvider;
    this.affairBackgroundChangeChannelProvider = affairBackgroundChangeChannelProvider;
  }

  @Override
  public AffairRepositoryImpl get() {
    // Values are fetched left to right in constructor-parameter order; if any provider throws, no
    // repository is created.
    return newInstance(affairDaoProvider.get(), affairsChangesChannelProvider.get(), affairUpdatesChannelProvider.get(), affairBackgroundChangeChannelProvider.get());
  }

  public static AffairRepositoryImpl_Factory create(Provider<AffairDao> affairDaoProvider,
      Provider<AffairsChangesChannel> affairsChangesChannelProvider,
      Provider<AffairUpdatesChannel> affairUpdatesChannelProvider,
      Provider<AffairBackgroundChangeChannel> affairBackgroundChangeChannelProvider) {
    return new AffairRepositoryImpl_Factory(affairDaoProvider, affairsChangesChannelProvider, affairUpdatesChannelProvider, affairBackgroundChangeChannelProvider);
  }

  /**
   * Constructs the repository directly from ready values, with no providers involved, so callers
   * that already hold all four can skip the factory.
   */
  public static AffairRepositoryImpl newInstance(AffairDao affairDao,
      AffairsChangesChannel affairsChangesChannel, AffairUpdatesChannel affairUpdatesChannel,
      AffairBackgroundChangeChannel affairBackgroundChangeChannel) {
    return new AffairRepositoryImpl(affairDao, affairsChangesChannel, affairUpdatesChannel, affairBackgroundChangeChannel);
  }
}
