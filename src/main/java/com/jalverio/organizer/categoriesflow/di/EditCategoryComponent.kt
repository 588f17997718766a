/*
 * Declares the per-fragment Dagger component that injects EditCategoryDialogFragment, built from
 * EditCategoryDependencies plus the coroutine and presenter modules.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.ui.EditCategoryDialogFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment

import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
        dependencies = [EditCategoryDependencies::class],
        modules = [
            CoroutinesModule::class,
            EditCategoryModule::class])
interface EditCategoryComponent : Injector<EditCategoryDialogFragment> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun categoryId(categoryId: Long): Builder

        fun editCategoryDependencies(editCategoryDependencies: EditCategoryDependencies): Builder

        fun build(): EditCategoryComponent
    }
}
