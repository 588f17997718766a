/*
 * Hands the Context given at construction to any binding in the graph that needs one.
 */
package com.jalverio.organizer.common.di

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class ContextModule(private val context: Context) {
    @Provides
    fun provideContext(): Context {
        return context
    }
}
