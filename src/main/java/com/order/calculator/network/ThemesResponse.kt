package com.order.calculator.network

import android.graphics.Color
import android.net.Uri

import com.order.calculator.R
import com.order.calculator.model.CustomTheme

/**
 * Every color field must be a string that Color.parseColor accepts, such as "#RRGGBB" or
 * "#AARRGGBB". Otherwise either conversion throws IllegalArgumentException.
 */
data class ThemesResponse(
    val userView: String,
    val baseTheme: String,
    val expressionBackgroundColor: String,
    val displayTextColor: String,
    val numberButtonBackground: String,
    val numberButtonBackgroundPressed: String,
    val numberButtonTextColor: String,
    val equalButtonBackground: String,
    val equalButtonBackgroundPressed: String,
    val equalButtonTextColor: String,
    val operatorButtonBackground: String,
    val operatorButtonBackgroundPressed: String,
    val operatorButtonTextColor: String,
    val clearButtonBackground: String,
    val clearButtonBackgroundPressed: String,
    val clearButtonTextColor: String,
    val buttonsBackground: String

) {
    /**
     * Image fields hold values that go through ThemesApi.getLinkToImage before being parsed into a
     * Uri.
     */
    fun toCustomOnlineTheme(): CustomTheme{
        // Arguments are positional, so their order must follow CustomTheme's parameters. baseTheme
        // must equal "dark" exactly (case-sensitive). Any other value, including empty, gives
        // LightTheme and the blue selector.
        return CustomTheme(
            if (baseTheme == "dark") R.style.DarkTheme else R.style.LightTheme,
            Color.parseColor(expressionBackgroundColor),
            Color.parseColor(displayTextColor),
            Uri.parse(ThemesApi.getLinkToImage(numberButtonBackground)),
            Uri.parse(ThemesApi.getLinkToImage(numberButtonBackgroundPressed)),
            Color.parseColor(numberButtonTextColor),
            Uri.parse(ThemesApi.getLinkToImage(equalButtonBackground)),
            Uri.parse(ThemesApi.getLinkToImage(equalButtonBackgroundPressed)),
            Color.parseColor(equalButtonTextColor),
            Uri.parse(ThemesApi.getLinkToImage(operatorButtonBackground)),
            Uri.parse(ThemesApi.getLinkToImage(operatorButtonBackgroundPressed)),
            Color.parseColor(operatorButtonTextColor),
            Uri.parse(ThemesApi.getLinkToImage(clearButtonBackground)),
            Uri.parse(ThemesApi.getLinkToImage(clearButtonBackgroundPressed)),
            Color.parseColor(clearButtonTextColor),
            if (baseTheme == "dark") R.drawable.menu_navigation_bar_selector else R.drawable.menu_navigation_bar_blue_theme_selector,
            Uri.parse(ThemesApi.getLinkToImage(buttonsBackground))
        )
    }

    /**
     * Image fields are parsed as complete URI strings, with no link lookup.
     */
    fun toCustomOfflineTheme(): CustomTheme{
        // Here the selector depends on baseTheme equal to "light". So "light" gives
        // menu_navigation_bar_selector, and every other value gives the blue selector.
        return CustomTheme(
            if (baseTheme == "dark") R.style.DarkTheme else R.style.LightTheme,
            Color.parseColor(expressionBackgroundColor),
            Color.parseColor(displayTextColor),
            Uri.parse(numberButtonBackground),
            Uri.parse(numberButtonBackgroundPressed),
            Color.parseColor(numberButtonTextColor),
            Uri.parse(equalButtonBackground),
            Uri.parse(equalButtonBackgroundPressed),
            Color.parseColor(equalButtonTextColor),
            Uri.parse(operatorButtonBackground),
            Uri.parse(operatorButtonBackgroundPressed),
            Color.parseColor(operatorButtonTextColor),
            Uri.parse(clearButtonBackground),
            Uri.parse(clearButtonBackgroundPressed),
            Color.parseColor(clearButtonTextColor),
            if (baseTheme == "light") R.drawable.menu_navigation_bar_selector else R.drawable.menu_navigation_bar_blue_theme_selector,
            Uri.parse(buttonsBackground)
        )
    }
}
