/*
 * Dagger module for the single-category dialog that binds the interactor and repository interfaces
 * to their implementations as @Reusable, so instances may be cached. Unlike the multi-category
 * module, it declares no holder or channel.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl
import com.jalverio.organizer.categoryselection.domain.CategoriesRepository
import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
abstract class CategoryDialogModule {

    @Reusable
    @Binds
    abstract fun provideCategoriesInteractor(categoriesInteractorImpl: CategoriesInteractorImpl): CategoriesInteractor

    @Reusable
    @Binds
    abstract fun provideCategoriesRepository(categoriesRepositoryImpl: CategoriesRepositoryImpl): CategoriesRepository

}
