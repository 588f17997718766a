/*
 * Keeps the search text in a conflated broadcast channel that starts with an empty string.
 * getSearchText reads the latest value at once, and subscribers get only the most recent text.
 */
package com.jalverio.organizer.common.presentation

import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchHolderImpl @Inject constructor() : SearchHolder {

    private val searchTextChannel = ConflatedBroadcastChannel("")

    override fun getSearchText(): String = searchTextChannel.value

    /**
     * distinctUntilChanged drops repeats, so setting the same text twice emits only once.
     */
    override fun getSearchTextFlow(): Flow<String> = searchTextChannel.asFlow().distinctUntilChanged()

    override fun onSearchText(searchText: String) {
        // On a conflated channel, trySend replaces the stored value and does not suspend; the
        // result is ignored.
        searchTextChannel.trySend(searchText)
    }
}
