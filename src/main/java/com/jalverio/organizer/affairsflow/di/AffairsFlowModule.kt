/*
 * Binds the flow's repository and interactor interfaces to their implementations, each scoped
 * @PerFlow, so everything injected within one flow component shares a single repository and a
 * single interactor instance.
 */
package com.jalverio.organizer.affairsflow.di

import com.jalverio.organizer.affairsflow.data.AffairsRepositoryImpl
import com.jalverio.organizer.affairsflow.domain.AffairsInteractor
import com.jalverio.organizer.affairsflow.domain.AffairsInteractorImpl
import com.jalverio.organizer.affairsflow.domain.AffairsRepository
import com.jalverio.organizer.common.di.PerFlow
import dagger.Binds
import dagger.Module

@Module
interface AffairsFlowModule {
    @Binds
    @PerFlow
    fun provideAffairsRepository(affairsRepositoryImpl: AffairsRepositoryImpl): AffairsRepository

    @Binds
    @PerFlow
    fun provideAffairsInteractor(affairsInteractorImpl: AffairsInteractorImpl): AffairsInteractor
}
