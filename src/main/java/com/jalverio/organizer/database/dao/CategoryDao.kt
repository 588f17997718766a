/*
 * Room data access for categories: inserts that skip conflicting rows, an update, lookup and
 * deletion by id, and a Flow of all rows. The Flow emits again whenever the category table
 * changes.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.jalverio.organizer.database.entity.Category
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    /**
     * With IGNORE, a row that clashes with an existing key is dropped without error, which also
     * makes a repeated prepopulation harmless.
     */
    @Insert(onConflict = IGNORE)
    suspend fun insertCategory(category: Category)

    @Insert(onConflict = IGNORE)
    suspend fun insertCategories(categories: List<Category>)

    @Update(onConflict = REPLACE)
    suspend fun updateCategory(category: Category)

    @Query("SELECT * FROM Category WHERE Category.id = :id LIMIT 1")
    suspend fun getCategory(id: Long): Category

    @Query("SELECT * FROM category")
    fun getCategories(): Flow<List<Category>>

    @Query("DELETE FROM category WHERE id = :id")
    suspend fun deleteCategory(id: Long)

}
