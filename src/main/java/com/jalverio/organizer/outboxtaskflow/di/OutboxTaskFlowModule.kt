/*
 * Binds the repository and interactor interfaces to their implementations under @PerFlow. Each
 * flow component therefore holds one instance of each, and every injection point in that flow
 * shares it.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.outboxtaskflow.data.OutboxTaskRepositoryImpl
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractorImpl
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskRepository

import dagger.Binds
import dagger.Module

@Module interface OutboxTaskFlowModule {

  @PerFlow @Binds fun provideOutboxTaskRepository(
    repository: OutboxTaskRepositoryImpl
  ): OutboxTaskRepository

  @PerFlow @Binds fun provideOutboxTaskInteractor(
    interactor: OutboxTaskInteractorImpl
  ): OutboxTaskInteractor
}
