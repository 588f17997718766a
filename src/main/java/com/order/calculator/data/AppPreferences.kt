/*
 * Wraps one private SharedPreferences file as typed properties. Each getter reads its key with a
 * default, and each setter writes through the core-ktx edit block, which applies asynchronously.
 * Custom themes are stored as JSON produced by a Gson instance configured with the theme's own
 * serializer and deserializer.
 */
package com.order.calculator.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.order.calculator.model.CustomTheme
import com.order.calculator.model.ThemeType
import com.order.calculator.utils.getStringArrayList
import com.order.calculator.utils.putStringArrayList

class AppPreferences(context: Context) {

    private val preferences: SharedPreferences
    private val gson: Gson

    init {
        preferences =
            context.getSharedPreferences(CALCULATOR_PREFERENCE, Context.MODE_PRIVATE)
        gson = Gson()
            .newBuilder()
            .registerTypeAdapter(CustomTheme::class.java, CustomTheme.Deserializer())
            .registerTypeAdapter(CustomTheme::class.java, CustomTheme.Serializer())
            .create()
    }

    /**
     * Defaults to true when the key has never been written.
     */
    var isVibration
        get() = preferences.getBoolean(VIBRATION_PREF, true)
        set(vibrationTheme) = preferences.edit {
            putBoolean(VIBRATION_PREF, vibrationTheme)
        }

    /**
     * Stored as the enum's int value. A missing key falls back to DARK's value, and an int that
     * fromInt does not map also yields DARK.
     */
    var themeType
        get() = ThemeType
            .fromInt(preferences.getInt(THEME_PREF, ThemeType.DARK.value)) ?: ThemeType.DARK
        set(themePreferences) = preferences.edit {
            putInt(THEME_PREF, themePreferences.value)
        }

    var history
        get() = preferences.getStringArrayList(HISTORY_PREF, ArrayList())!!
        set(historyString) = preferences.edit {
            putStringArrayList(HISTORY_PREF, historyString)
        }

    var applicationLaunchesNumber
        get() = preferences.getInt(LAUNCHES_PREF, 0)
        set(launchesPref) = preferences.edit {
            putInt(LAUNCHES_PREF, launchesPref)
        }

    var customTheme
        get() = preferences.getString(CUSTOM_THEME_PREF, "").let {
            if (it.isNullOrEmpty()) CustomTheme.DARK_THEME
            else gson.fromJson(it, CustomTheme::class.java)!!
        }
        set(customThemePref) = preferences.edit {
            putString(CUSTOM_THEME_PREF, gson.toJson(customThemePref))
        }

    var numberOfStarts
        get() = preferences.getInt(NUMBER_OF_STARTS, 0)
        set(numberOfStarts) = preferences.edit {
            putInt(NUMBER_OF_STARTS, numberOfStarts)
        }

    var isRated
        get() = preferences.getBoolean(IS_RATED, false)
        set(isRated) = preferences.edit {
            putBoolean(IS_RATED, isRated)
        }

    /**
     * These names are the stored keys, so renaming one orphans values already saved under the old
     * name.
     */
    companion object {
        private const val CALCULATOR_PREFERENCE = "calculator_preference"
        private const val VIBRATION_PREF = "vibration_theme"
        private const val THEME_PREF = "theme_preferences"
        private const val HISTORY_PREF = "history_string"
        private const val LAUNCHES_PREF = "launches_pref"
        private const val CUSTOM_THEME_PREF = "custom_theme_pref"
        private const val NUMBER_OF_STARTS = "number_of_starts"
        private const val IS_RATED = "is_rated"
    }


}
