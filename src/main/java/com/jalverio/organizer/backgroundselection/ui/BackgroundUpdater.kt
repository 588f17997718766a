/*
 * Contract for applying a default background and switching to one by index.
 */
package com.jalverio.organizer.backgroundselection.ui

interface BackgroundUpdater {

    fun initDefaultBackground()

    fun updateBackground(backgroundIndex: Int)
}
