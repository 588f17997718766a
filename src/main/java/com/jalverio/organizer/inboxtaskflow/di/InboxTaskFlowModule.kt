/*
 * Tells Dagger which concrete classes back the flow's repository and interactor interfaces.
 * PerFlow scoping keeps one instance of each per component, so injection points in the same flow
 * share it.
 */
package com.jalverio.organizer.inboxtaskflow.di

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.inboxtaskflow.data.InboxTaskRepositoryImpl
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractor
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractorImpl
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskRepository
import dagger.Binds
import dagger.Module

@Module
interface InboxTaskFlowModule {
    @PerFlow
    @Binds
    fun provideInboxTaskRepository(inboxTaskRepositoryImpl: InboxTaskRepositoryImpl): InboxTaskRepository

    @PerFlow
    @Binds
    fun provideInboxTaskInteractor(inboxTaskInteractorImpl: InboxTaskInteractorImpl): InboxTaskInteractor
}
