/*
 * Declares what the edit-category component takes from its parent: the CategoriesInteractor, plus
 * the common dependencies.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.CommonDependencies

interface EditCategoryDependencies : CommonDependencies {
    fun categoriesInteractor(): CategoriesInteractor
}
