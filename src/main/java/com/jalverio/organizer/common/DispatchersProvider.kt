/*
 * Supplies coroutine dispatchers for main-thread, IO and computation work.
 */
package com.jalverio.organizer.common

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersProvider {
    fun main(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
    fun computation(): CoroutineDispatcher
}
