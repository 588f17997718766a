/*
 * Maps each DispatchersProvider role onto the matching standard coroutine dispatcher: main thread,
 * blocking I/O, and the shared pool for CPU-bound work.
 */
package com.order.calculator

import com.jalverio.organizer.common.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class AppDispatchersProvider @Inject constructor() : DispatchersProvider {
    override fun main(): MainCoroutineDispatcher = Dispatchers.Main

    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun computation(): CoroutineDispatcher = Dispatchers.Default
}
