/*
 * Dagger component, scoped per fragment, that injects the multi-category bottom dialog using
 * CoroutinesModule and a host-supplied CategoriesDialogDependencies, built through its Builder.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment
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
        CategoriesDialogDependencies::class
    ]
)
interface CategoriesDialogComponent : Injector<CategoriesBottomDialogFragment> {

    @Component.Builder
    interface Builder {

        /**
         * Puts the dialog's selected ids array into the graph so injected classes can request the
         * LongArray directly.
         */
        @BindsInstance
        fun selectedCategoryIds(selectedCategoryIds: LongArray): Builder

        fun categoriesDialogDependencies(categoriesDialogDependencies: CategoriesDialogDependencies): Builder

        fun build(): CategoriesDialogComponent
    }
}
