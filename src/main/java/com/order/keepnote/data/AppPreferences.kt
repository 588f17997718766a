/*
 * Reads and writes two values in the private keepnote_preference SharedPreferences file; each
 * setter writes with apply(), which changes the in-memory value at once and saves to disk in the
 * background.
 */
package com.order.keepnote.data

import android.content.Context

/**
 * The notebook's own start counter and rated flag, kept apart from the calculator's.
 */
class AppPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Both getters fall back to defaults until a setter has stored a value: false for the rated
     * flag and 0 for the start count.
     */
    fun isRated(): Boolean = preferences.getBoolean(KEY_IS_RATED, false)

    fun setRated(rated: Boolean) {
        preferences.edit().putBoolean(KEY_IS_RATED, rated).apply()
    }

    fun getNumberOfStarts(): Int = preferences.getInt(KEY_NUMBER_OF_STARTS, 0)

    fun setNumberOfStarts(number: Int) {
        preferences.edit().putInt(KEY_NUMBER_OF_STARTS, number).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "keepnote_preference"
        private const val KEY_IS_RATED = "is_rated"
        private const val KEY_NUMBER_OF_STARTS = "number_of_starts"
    }
}
