/*
 * Supplies the categories flow's domain bindings, each scoped per flow so one component instance
 * shares them. The interactor and repository interfaces are bound to their implementations with
 * @Binds, while the changes channel needs a companion @Provides because it is built as an
 * anonymous object.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.data.CategoriesRepositoryImpl
import com.jalverio.organizer.categoriesflow.domain.CategoriesChangesChannel
import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor
import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractorImpl
import com.jalverio.organizer.categoriesflow.domain.CategoriesRepository
import com.jalverio.organizer.common.di.PerFlow

import dagger.Binds
import dagger.Provides

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@dagger.Module
abstract class CategoriesFlowModule {

    @dagger.Module
    companion object {

        @Provides
        @JvmStatic
        @PerFlow
        fun provideCategoriesChangesChannel(): CategoriesChangesChannel =
                object : CategoriesChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}

    }

    @PerFlow
    @Binds
    abstract fun provideCategoriesInteractor(categoriesInteractorImpl: CategoriesInteractorImpl): CategoriesInteractor

    @PerFlow
    @Binds
    abstract fun provideCategoriesRepository(categoriesRepositoryImpl: CategoriesRepositoryImpl): CategoriesRepository
}
