/*
 * Routes requests for SearchHolder to SearchHolderImpl; Reusable lets Dagger share an instance
 * when convenient but does not guarantee it.
 */
package com.jalverio.organizer.common.di

import com.jalverio.organizer.common.presentation.SearchHolder
import com.jalverio.organizer.common.presentation.SearchHolderImpl
import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
interface SearchHolderModule {
    @Reusable
    @Binds
    fun provideSearchHolder(
        searchHolderImpl: SearchHolderImpl
    ): SearchHolder
}
