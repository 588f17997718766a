/*
 * Room data access for users, looked up by email. insertOrUpdateUser inserts or updates a single
 * user, and insertUsers writes a whole collection, replacing rows that conflict.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalverio.organizer.database.entity.User

@Dao
abstract class UserDao {

    /**
     * Runs the lookup and the write in one transaction, so no other write can come between them. A
     * user found by email is updated, and otherwise the user is inserted.
     */
    @Transaction
    open suspend fun insertOrUpdateUser(user: User) {
        getUser(user.email)?. let {
            updateUser(user)
        } ?: insertUser(user)
    }

    @Insert(onConflict = IGNORE)
    abstract suspend fun insertUser(user: User)

    @Update(onConflict = REPLACE)
    abstract suspend fun updateUser(user: User)

    @Query("SELECT * FROM USERS WHERE email = :email LIMIT 1")
    abstract suspend fun getUser(email: String): User?

    @Insert(onConflict = REPLACE)
    abstract suspend fun insertUsers(users: Collection<User>)
}
