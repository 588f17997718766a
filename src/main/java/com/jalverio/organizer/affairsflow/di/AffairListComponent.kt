/*
 * Declares the per-fragment Dagger component that injects AffairListFragment, drawing on
 * AffairListDependencies and CoroutinesModule.
 */
package com.jalverio.organizer.affairsflow.di

import com.jalverio.organizer.affairsflow.ui.AffairListFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
    dependencies = [AffairListDependencies::class],
    modules = [CoroutinesModule::class]
)
interface AffairListComponent : Injector<AffairListFragment> {

    @Component.Builder
    interface Builder {

        fun affairListDependencies(affairListDependencies: AffairListDependencies): Builder

        /**
         * Makes the Boolean itself injectable, so each list fragment's component carries that
         * fragment's own active value.
         */
        @BindsInstance
        fun active(active: Boolean): Builder

        fun build(): AffairListComponent
    }
}
