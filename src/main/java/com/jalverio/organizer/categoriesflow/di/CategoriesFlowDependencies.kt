/*
 * Declares what the categories flow takes from its parent holder: a CategoryDao.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.database.dao.CategoryDao

interface CategoriesFlowDependencies : FlowDependencies {
    fun categoryDao(): CategoryDao

}
