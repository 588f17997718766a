/*
 * Lists what a host must expose for the single-category dialog: the common dependencies plus a
 * CategoriesInteractor.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.CommonDependencies

interface CategoryDialogDependencies : CommonDependencies {
    fun categoriesInteractor(): CategoriesInteractor
}
