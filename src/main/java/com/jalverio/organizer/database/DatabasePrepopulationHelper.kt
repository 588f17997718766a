/*
 * Seeds the database with four default categories whose names come from string resources.
 * OrganizerDatabase's onCreate callback calls prepopulateDatabase when the database file is first
 * created. The insert then runs in a coroutine launched in the context given to the constructor,
 * so it finishes after that call has returned.
 */
package com.jalverio.organizer.database

import android.content.Context
import com.jalverio.organizer.common.R
import com.jalverio.organizer.database.entity.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DatabasePrepopulationHelper(foregroundContext: CoroutineContext, private val context: Context)
    : CoroutineScope {

    override val coroutineContext = foregroundContext

    /**
     * Built lazily on first access, so the category names are read from the resources only when
     * prepopulation first runs.
     */
    private val categories: List<Category> by lazy {
            listOf(
                Category(1, context.getString(R.string.purchases)),
                Category(2, context.getString(R.string.family)),
                Category(3, context.getString(R.string.personal)),
                Category(4, context.getString(R.string.work))
            )
    }

    fun prepopulateDatabase(organizerDatabase: OrganizerDatabase) {
        launch {
            organizerDatabase.categoryDao().insertCategories(categories)
        }
    }

}
