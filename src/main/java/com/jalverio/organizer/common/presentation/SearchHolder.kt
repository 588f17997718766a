/*
 * Contract for keeping the current search text and watching its changes as a flow.
 */
package com.jalverio.organizer.common.presentation

import kotlinx.coroutines.flow.Flow

interface SearchHolder {

    fun onSearchText(searchText: String)

    fun getSearchText(): String

    fun getSearchTextFlow(): Flow<String>
}
