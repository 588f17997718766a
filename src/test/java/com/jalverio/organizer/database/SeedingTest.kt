/*
 * Opens OrganizerDatabase from a deleted file so it is created anew, then checks that creation
 * seeds the four categories with ids 1 to 4. The categories flow is read with first { it.size == 4
 * }, so emissions before seeding ends are skipped. withTimeout fails the test after 10 seconds if
 * the four never arrive.
 */
package com.jalverio.organizer.database

import com.jalverio.organizer.database.entity.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeedingTest {

    @Test
    fun creatingTheDatabaseSeedsTheFourCategories() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("organizer.db")
        val db = OrganizerDatabase.getInstance(context, DatabasePrepopulationHelper(Dispatchers.Unconfined, context))

        val categories = withTimeout(10_000) {
            db.categoryDao().getCategories().first { it.size == 4 }
        }
        assertEquals(
            listOf(Category(1, "Purchases"), Category(2, "Family"), Category(3, "Personal"), Category(4, "Work")),
            categories.sortedBy { it.id }
        )
        db.close()
    }
}
