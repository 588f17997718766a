/*
 * Suspends until the Firebase instance-ID task reports, then returns its token or fails with the
 * task's error.
 */
package com.jalverio.organizer.notifications.domain

import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.single

@ExperimentalCoroutinesApi
internal suspend fun getFirebaseToken() = channelFlow {
    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
        offer(it.token)

        channel.close()
    }.addOnFailureListener {
        cancel("Error while getting firebase token", it)
    }

    // Keeps the flow open until one of the listeners closes or cancels it.
    awaitClose()
}.single()
