/*
 * Converts users between the domain, network data and database entity forms.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.tasks.data.UserData
import com.jalverio.organizer.tasks.domain.User
import com.jalverio.organizer.database.entity.User as UserEntity

fun User.toEntity(): UserEntity {
    return UserEntity(
        email = email,
        name = name,
    )
}

fun UserEntity.toUser(): User {
    return User(
        email = email,
        name = name
    )
}

/**
 * A null email or username becomes an empty string. username is stored as name.
 */
fun UserData.toEntity(): UserEntity {
    return UserEntity(
        email = email ?: "",
        name = username ?: "",
    )
}
