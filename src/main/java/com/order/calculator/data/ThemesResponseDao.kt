/*
 * Room DAO for the theme table, whose two queries return LiveData that re-emits on table changes
 * while writes are plain blocking calls. Single insert uses the default abort strategy, so a
 * duplicate key throws, whereas bulk insert replaces existing rows.
 */
package com.order.calculator.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.order.calculator.network.ThemesResponse

@Dao
interface ThemesResponseDao {
    /**
     * Emits null when no row has that base theme.
     */
    @Query("SELECT * FROM themesresponse WHERE base_theme = :baseTheme")
    fun getTheme(baseTheme: String): LiveData<ThemesResponse?>

    @Query("SELECT * FROM themesresponse")
    fun getAllThemes(): LiveData<List<ThemesResponse>>

    @Insert
    fun insertTheme(theme: ThemesResponse): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertThemes(themes: List<ThemesResponse>)

    @Delete
    fun deleteTheme(theme: ThemesResponse)

    @Query("DELETE FROM themesresponse")
    fun deleteAllThemes()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateTheme(theme: ThemesResponse)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateThemes(themes: List<ThemesResponse>)
}
