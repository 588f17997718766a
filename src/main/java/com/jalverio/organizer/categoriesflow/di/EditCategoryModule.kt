/*
 * Builds one EditCategoryPresenter per fragment component from the coroutine context, the bound
 * category id and the interactor supplied by the categories flow.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor
import com.jalverio.organizer.categoriesflow.presentation.EditCategoryPresenter
import com.jalverio.organizer.common.di.PerFragment

import dagger.Provides

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic

/**
 * Module for [EditCategoryPresenter].
 */
@dagger.Module
object EditCategoryModule {

    @JvmStatic
    @Provides
    @PerFragment
    fun provideEditCategoryPresenter(
            foregroundContext: CoroutineContext,
            categoryId: Long,
            categoriesInteractor: CategoriesInteractor
    ): EditCategoryPresenter =
            EditCategoryPresenter(foregroundContext, categoryId, categoriesInteractor)
}
