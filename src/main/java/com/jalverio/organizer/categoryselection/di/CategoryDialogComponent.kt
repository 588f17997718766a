/*
 * Dagger component, scoped per fragment, that injects the single-category bottom dialog using
 * CoroutinesModule and a host-supplied CategoryDialogDependencies. Both inputs go in through the
 * Builder before build.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
    modules = [
        CoroutinesModule::class
    ],
    dependencies = [
        CategoryDialogDependencies::class
    ]
)
interface CategoryDialogComponent: Injector<CategoryBottomDialogFragment> {

    @Component.Builder
    interface Builder {

        /**
         * Puts the selected id into the graph as a plain Long.
         */
        @BindsInstance
        fun selectedCategoryId(selectedCategoryId: Long): Builder

        fun categoryDialogDependencies(categoryDialogDependencies: CategoryDialogDependencies): Builder

        fun build(): CategoryDialogComponent
    }
}
