/*
 * Stores a calculator theme as one Room row in the saved_themes table, with every color and button
 * image kept as a string, and turns that row into a CustomTheme for the UI. Both conversions fill
 * the CustomTheme constructor in the same positional order. The online one passes each image value
 * through ThemesApi.getLinkToImage before Uri.parse, while the offline one parses the stored
 * strings as URIs directly. Color columns go through Color.parseColor in both, so they must hold a
 * form it accepts, such as "#RRGGBB" or "#AARRGGBB", or the call throws IllegalArgumentException.
 */
package com.order.calculator.network

import android.graphics.Color
import android.net.Uri

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.order.calculator.R
import com.order.calculator.model.CustomTheme

/**
 * Each theme is keyed by userView, so the table holds at most one row per userView value; every
 * other column is a plain string, and no format is checked until one of the conversions runs.
 */
@Entity(tableName = "saved_themes")
data class ThemesResponse(
    @PrimaryKey @ColumnInfo(name = "user_view") val userView: String,
    @ColumnInfo(name = "base_theme") val baseTheme: String,
    @ColumnInfo(name = "expr_bg_color") val expressionBackgroundColor: String,
    @ColumnInfo(name = "display_text_color") val displayTextColor: String,
    @ColumnInfo(name = "num_btn_bg") val numberButtonBackground: String,
    @ColumnInfo(name = "num_btn_bg_pressed") val numberButtonBackgroundPressed: String,
    @ColumnInfo(name = "num_btn_text_color") val numberButtonTextColor: String,
    @ColumnInfo(name = "eq_btn_bg") val equalButtonBackground: String,
    @ColumnInfo(name = "eq_btn_bg_pressed") val equalButtonBackgroundPressed: String,
    @ColumnInfo(name = "eq_btn_text_color") val equalButtonTextColor: String,
    @ColumnInfo(name = "op_btn_bg") val operatorButtonBackground: String,
    @ColumnInfo(name = "op_btn_bg_pressed") val operatorButtonBackgroundPressed: String,
    @ColumnInfo(name = "op_btn_text_color") val operatorButtonTextColor: String,
    @ColumnInfo(name = "cl_btn_bg") val clearButtonBackground: String,
    @ColumnInfo(name = "cl_btn_bg_pressed") val clearButtonBackgroundPressed: String,
    @ColumnInfo(name = "cl_btn_text_color") val clearButtonTextColor: String,
    @ColumnInfo(name = "buttons_bg") val buttonsBackground: String

) {
    /**
     * A baseTheme of exactly "dark" picks DarkTheme and menu_navigation_bar_selector; any other
     * value, including "Dark" or an empty string, falls back to LightTheme and the blue theme
     * selector.
     */
    fun toCustomOnlineTheme(): CustomTheme{
        // Arguments are positional, so swapping two Uri or two Int arguments still compiles but
        // puts an image or color on the wrong button.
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
     * The image columns are expected to already hold full URI strings, so no link is built for
     * them; the style still comes from whether baseTheme equals "dark".
     */
    fun toCustomOfflineTheme(): CustomTheme{
        // If any color string fails Color.parseColor, the exception ends the call and no theme is
        // returned, not even with the valid colors.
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
