/*
 * Keeps the chosen background as one integer in SharedPreferences; apply() saves asynchronously,
 * and reads before any save return -1.
 */
package com.jalverio.organizer.mainflow.data

import android.content.SharedPreferences

class BackgroundManager(private val prefs: SharedPreferences) {

    companion object {
        private const val BACKGROUND_KEY = "background_key"
    }

    fun getBackgroundIndex(): Int {
        return prefs.getInt(BACKGROUND_KEY, -1)
    }

    fun saveBackgroundIndex(backgroundIndex: Int) {
        prefs.edit().putInt(BACKGROUND_KEY, backgroundIndex).apply()
    }
}
