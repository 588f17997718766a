/*
 * Maps sign-up data to a registration request, joining the names with one space: first "X" and
 * last "Y" give "X Y".
 */
@file:JvmName("RegisterRequestKt")

package com.jalverio.organizer.auth.data.request

import com.jalverio.organizer.auth.domain.SignUpData

fun SignUpData.toRegisterData() =
    RegisterRequest(
        username = "$firstName $lastName",
        email = email,
        phone = phone,
        password = password,
        firebase_token = fcmToken
    )
