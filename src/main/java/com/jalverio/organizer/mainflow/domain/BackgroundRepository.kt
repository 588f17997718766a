/*
 * Storage contract behind the background interactor: plain synchronous get and set of the index.
 */
package com.jalverio.organizer.mainflow.domain

interface BackgroundRepository {

    fun getBackgroundIndex(): Int
    fun saveBackgroundIndex(index: Int)

}
