/*
 * Domain contract for reading and storing the selected background's integer index.
 */
package com.jalverio.organizer.mainflow.domain

interface BackgroundInteractor {

    fun getBackgroundIndex(): Int
    suspend fun saveBackgroundIndex(index: Int)

}
