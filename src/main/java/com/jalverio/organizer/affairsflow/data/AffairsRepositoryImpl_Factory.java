/*
 * Builds AffairsRepositoryImpl objects for the dependency graph. The two providers are stored but
 * not resolved when the factory is made. Each get asks both providers for a value, DAO first, and
 * passes them to newInstance, which calls the repository constructor directly. Nothing is cached
 * here, so every get call builds a new repository.
 */
package com.jalverio.organizer.affairsflow.data;

import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.database.dao.AffairDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffairsRepositoryImpl_Factory implements Factory<AffairsRepositoryImpl> {
  private final Provider<AffairDao> affairDaoProvider;

  private final Provider<AffairsChangesChannel> affairsChangesChannelProvider;

  public AffairsRepositoryImpl_Factory(Provider<AffairDao> affairDaoProvider,
      Provider<AffairsChangesChannel> affairsChangesChannelProvider) {
    this.affairDaoProvider = affairDaoProvider;
    this.affairsChangesChannelProvider = affairsChangesChannelProvider;
  }

  @Override
  public AffairsRepositoryImpl get() {
    return newInstance(affairDaoProvider.get(), affairsChangesChannelProvider.get());
  }

  public static AffairsRepositoryImpl_Factory create(Provider<AffairDao> affairDaoProvider,
      Provider<AffairsChangesChannel> affairsChangesChannelProvider) {
    return new AffairsRepositoryImpl_Factory(affairDaoProvider, affairsChangesChannelProvider);
  }

  /**
   * Static so that callers already holding both dependencies can skip the providers entirely.
   */
  public static AffairsRepositoryImpl newInstance(AffairDao affairDao,
      AffairsChangesChannel affairsChangesChannel) {
    return new AffairsRepositoryImpl(affairDao, affairsChangesChannel);
  }
}
