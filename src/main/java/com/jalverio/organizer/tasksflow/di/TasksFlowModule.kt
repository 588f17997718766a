/*
 * Binds the tasks interactor and repository interfaces to their implementations with @PerFlow
 * scope. Each TasksFlowComponent therefore creates one of each, and through tasksInteractor() the
 * task list shares the flow's interactor.
 */
package com.jalverio.organizer.tasksflow.di

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.tasksflow.data.TasksRepositoryImpl
import com.jalverio.organizer.tasksflow.domain.TasksInteractor
import com.jalverio.organizer.tasksflow.domain.TasksInteractorImpl
import com.jalverio.organizer.tasksflow.domain.TasksRepository

import dagger.Binds
import dagger.Module

@Module
interface TasksFlowModule {
    @PerFlow
    @Binds
    fun provideTasksInteractor(tasksInteractorImpl: TasksInteractorImpl): TasksInteractor

    @PerFlow
    @Binds
    fun provideTasksRepository(tasksRepositoryImpl: TasksRepositoryImpl): TasksRepository
}
