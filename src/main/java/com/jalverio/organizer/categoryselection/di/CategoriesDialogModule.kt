/*
 * Dagger module for the multi-category dialog graph that maps the interactor, holder and
 * repository interfaces to their implementations and supplies the selection channel. Every binding
 * is @Reusable, so Dagger may cache and share an instance instead of creating one per request.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl
import com.jalverio.organizer.categoryselection.domain.CategoriesRepository
import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@Module
abstract class CategoriesDialogModule {

    @Reusable
    @Binds
    abstract fun provideCategoriesInteractor(categoriesInteractorImpl: CategoriesInteractorImpl): CategoriesInteractor

    @Reusable
    @Binds
    abstract fun provideCategoriesHolder(categoriesHolderImpl: CategoriesHolderImpl): CategoriesHolder

    @Reusable
    @Binds
    abstract fun provideCategoriesRepository(categoriesRepositoryImpl: CategoriesRepositoryImpl): CategoriesRepository

    @Module
    companion object {
        @JvmStatic
        @Reusable
        @Provides
        fun provideCategoriesChannel(): CategoriesChannel {
            // The anonymous object satisfies CategoriesChannel by delegating every
            // BroadcastChannel member to a ConflatedBroadcastChannel. That channel keeps only the
            // latest Set<Long> of ids and hands it to new subscribers.
            return object : CategoriesChannel, BroadcastChannel<Set<Long>> by ConflatedBroadcastChannel() {}
        }
    }

}
