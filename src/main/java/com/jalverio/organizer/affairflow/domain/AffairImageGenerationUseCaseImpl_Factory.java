/*
 * Builds AffairImageGenerationUseCaseImpl from three providers: a computation dispatcher, an
 * AffairDao and a ListImageGenerator. create stores the providers, and every get pulls a fresh
 * value from each one and passes them to newInstance. Nothing is cached here, so each get yields a
 * new use case unless the caller wraps this factory in a caching provider.
 */
package com.jalverio.organizer.affairflow.domain;

import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.listimage.data.ListImageGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AffairImageGenerationUseCaseImpl_Factory implements Factory<AffairImageGenerationUseCaseImpl> {
  private final Provider<CoroutineDispatcher> computationDispatcherProvider;

  private final Provider<AffairDao> affairDaoProvider;

  private final Provider<ListImageGenerator> listImageGeneratorProvider;

  public AffairImageGenerationUseCaseImpl_Factory(
      Provider<CoroutineDispatcher> computationDispatcherProvider,
      Provider<AffairDao> affairDaoProvider,
      Provider<ListImageGenerator> listImageGeneratorProvider) {
    this.computationDispatcherProvider = computationDispatcherProvider;
    this.affairDaoProvider = affairDaoProvider;
    this.listImageGeneratorProvider = listImageGeneratorProvider;
  }

  @Override
  public AffairImageGenerationUseCaseImpl get() {
    // The providers are read in constructor order: dispatcher, then DAO, then generator. An
    // exception from any of them propagates, and no instance is built.
    return newInstance(computationDispatcherProvider.get(), affairDaoProvider.get(), listImageGeneratorProvider.get());
  }

  public static AffairImageGenerationUseCaseImpl_Factory create(
      Provider<CoroutineDispatcher> computationDispatcherProvider,
      Provider<AffairDao> affairDaoProvider,
      Provider<ListImageGenerator> listImageGeneratorProvider) {
    return new AffairImageGenerationUseCaseImpl_Factory(computationDispatcherProvider, affairDaoProvider, listImageGeneratorProvider);
  }

  // Lets callers that already hold the three values build the use case directly, skipping the
  // providers.
  public static AffairImageGenerationUseCaseImpl newInstance(
      CoroutineDispatcher computationDispatcher, AffairDao affairDao,
      ListImageGenerator listImageGenerator) {
    return new AffairImageGenerationUseCaseImpl(computationDispatcher, affairDao, listImageGenerator);
  }
}
