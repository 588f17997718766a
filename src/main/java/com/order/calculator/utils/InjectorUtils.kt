/*
 * Builds the theme repository from the shared network theme API and the database theme DAO, so
 * callers need only a Context.
 */
package com.order.calculator.utils

import android.content.Context

import com.order.calculator.data.AppDatabase
import com.order.calculator.data.CustomThemesRepository
import com.order.calculator.network.NetworkService
import com.order.calculator.network.ThemesApi

/**
 *  Static methods used to inject classes needed for various Activities and Fragments.
 */
object InjectorUtils {


    fun provideCustomThemesRepository(context: Context): CustomThemesRepository {
        // Both dependencies and the repository come from getInstance factories rather than new
        // objects.
        return CustomThemesRepository.getInstance(provideThemesApi(), AppDatabase.getInstance(context).themeResponseDao())
    }

    private fun provideThemesApi(): ThemesApi {
        return NetworkService.getInstance().getThemesApi()
    }
}
