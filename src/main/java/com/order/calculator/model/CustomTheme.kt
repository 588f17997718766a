/*
 * CustomTheme holds the colors, resource ids and drawable URIs that style the calculator screen,
 * and its companion offers three ready-made presets. Presets point at drawables in the app package
 * through android.resource URIs built by getUriToDrawable. Serializer flattens a theme into a flat
 * JSON object keyed by property name, writing each Uri as its string form. Deserializer reads the
 * same keys back and parses the strings into Uris, so key names and value types must stay in step
 * between the two. When Deserializer receives null JSON it returns DARK_THEME.
 */
package com.order.calculator.model

import android.graphics.Color
import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.order.calculator.R
import java.lang.reflect.Type

/**
 * Int color fields hold packed ARGB ints as produced by Color.parseColor, Uri fields address
 * drawables, and baseTheme and menuNavigationBarIconRes hold resource ids; as a data class,
 * equality compares all 17 values.
 */
data class CustomTheme(
        val baseTheme: Int,
        val expressionBackgroundColor: Int,
        val displayTextColor: Int,
        val numberButtonBackground: Uri,
        val numberButtonBackgroundPressed: Uri,
        val numberButtonTextColor: Int,
        val equalButtonBackground: Uri,
        val equalButtonBackgroundPressed: Uri,
        val equalButtonTextColor: Int,
        val operatorButtonBackground: Uri,
        val operatorButtonBackgroundPressed: Uri,
        val operatorButtonTextColor: Int,
        val clearButtonBackground: Uri,
        val clearButtonBackgroundPressed: Uri,
        val clearButtonTextColor: Int,
        val menuNavigationBarIconRes: Int,
        val buttonsBackground: Uri) {


    /**
     * The presets are built when the companion is initialized; calling the private
     * getUriToDrawable declared below them is valid because it is a function, not a property.
     */
    companion object {
        /**
         * Uses the same "dark" and "dark_pressed" drawable pair for all four button kinds, with
         * white text on every button and the LightTheme base style.
         */
        val BLACK_THEME = CustomTheme(
                R.style.LightTheme,
                Color.parseColor("#ffffff"),
                Color.parseColor("#3c3c3c"),
                getUriToDrawable("dark"),
                getUriToDrawable("dark_pressed"),
                Color.parseColor("#ffffff"),
                getUriToDrawable("dark"),
                getUriToDrawable("dark_pressed"),
                Color.parseColor("#ffffff"),
                getUriToDrawable("dark"),
                getUriToDrawable("dark_pressed"),
                Color.parseColor("#ffffff"),
                getUriToDrawable("dark"),
                getUriToDrawable("dark_pressed"),
                Color.parseColor("#ffffff"),
                R.drawable.menu_navigation_bar_selector,
                getUriToDrawable("dark_buttons_background")
        )

        /**
         * Gives each button kind its own normal and pressed drawable and black button text; the
         * base style is LightTheme, as in the other presets.
         */
        val LIGHT_THEME = CustomTheme(
            R.style.LightTheme,
            Color.parseColor("#7ac7db"),
            Color.parseColor("#757575"),
            getUriToDrawable("button_background_numeric"),
            getUriToDrawable("button_background_numeric_pressed"),
            Color.parseColor("#000000"),
            getUriToDrawable("button_background_eq"),
            getUriToDrawable("button_background_eq_pressed"),
            Color.parseColor("#000000"),
            getUriToDrawable("button_background_operator"),
            getUriToDrawable("button_background_operator_pressed"),
            Color.parseColor("#000000"),
            getUriToDrawable("button_background_clear"),
            getUriToDrawable("button_background_clear_pressed"),
            Color.parseColor("#000000"),
            R.drawable.menu_navigation_bar_selector,
            getUriToDrawable("calculator_buttons_background")
        )

        /**
         * Matches LIGHT_THEME except that number buttons use the grey_theme drawables and all
         * button text is white; it is also the Deserializer's fallback value.
         */
        val DARK_THEME = CustomTheme(
            R.style.LightTheme,
            Color.parseColor("#7ac7db"),
            Color.parseColor("#757575"),
            getUriToDrawable("button_background_numeric_grey_theme"),
            getUriToDrawable("button_background_numeric_grey_theme_pressed"),
            Color.parseColor("#ffffff"),
            getUriToDrawable("button_background_eq"),
            getUriToDrawable("button_background_eq_pressed"),
            Color.parseColor("#ffffff"),
            getUriToDrawable("button_background_operator"),
            getUriToDrawable("button_background_operator_pressed"),
            Color.parseColor("#ffffff"),
            getUriToDrawable("button_background_clear"),
            getUriToDrawable("button_background_clear_pressed"),
            Color.parseColor("#ffffff"),
            R.drawable.menu_navigation_bar_selector,
            getUriToDrawable("calculator_buttons_background")
        )

        private fun getUriToDrawable(drawableName: String): Uri {
            return Uri.parse("android.resource://com.order.calculator/drawable/" + drawableName)
        }
    }

    /**
     * Writes every field under a key equal to its property name, which is the exact key set
     * Deserializer expects.
     */
    class Serializer : JsonSerializer<CustomTheme> {
        override fun serialize(
            src: CustomTheme?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Backticks are needed because object is a Kotlin keyword.
            val `object` = JsonObject()
            // A null src skips the block and yields an empty JSON object; inside apply the bare
            // field names resolve to src's properties.
            src?.apply {
                `object`.addProperty("baseTheme", baseTheme)
                `object`.addProperty("expressionBackgroundColor", expressionBackgroundColor)
                `object`.addProperty("displayTextColor", displayTextColor)
                // Uris are stored as strings so Deserializer can rebuild them with Uri.parse; the
                // Int fields are written as JSON numbers.
                `object`.addProperty("numberButtonBackground", numberButtonBackground.toString())
                `object`.addProperty("numberButtonBackgroundPressed", numberButtonBackgroundPressed.toString())
                `object`.addProperty("numberButtonTextColor", numberButtonTextColor)
                `object`.addProperty("equalButtonBackground", equalButtonBackground.toString())
                `object`.addProperty("equalButtonBackgroundPressed", equalButtonBackgroundPressed.toString())
                `object`.addProperty("equalButtonTextColor", equalButtonTextColor)
                `object`.addProperty("operatorButtonBackground", operatorButtonBackground.toString())
                `object`.addProperty("operatorButtonBackgroundPressed", operatorButtonBackgroundPressed.toString())
                `object`.addProperty("operatorButtonTextColor", operatorButtonTextColor)
                `object`.addProperty("clearButtonBackground", clearButtonBackground.toString())
                `object`.addProperty("clearButtonBackgroundPressed", clearButtonBackgroundPressed.toString())
                `object`.addProperty("clearButtonTextColor", clearButtonTextColor)
                `object`.addProperty("menuNavigationBarIconRes", menuNavigationBarIconRes)
                `object`.addProperty("buttonsBackground", buttonsBackground.toString())
            }
            return `object`
        }
    }

    /**
     * Rebuilds a CustomTheme from the object layout written by Serializer.
     */
    class Deserializer : JsonDeserializer<CustomTheme> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CustomTheme {

            if (json != null) {
                // asJsonObject throws if the element is not a JSON object, and each get below
                // returns null for a missing key, so the following asInt or asString call then
                // fails instead of using a default.
                val jsonObject: JsonObject = json.asJsonObject
                val baseTheme: Int = jsonObject.get("baseTheme").asInt
                val expressionBackgroundColor: Int = jsonObject.get("expressionBackgroundColor").asInt
                val displayTextColor: Int = jsonObject.get("displayTextColor").asInt
                // Each Uri is rebuilt from the string written by Serializer, so a stored
                // android.resource URI round-trips unchanged.
                val numberButtonBackground: Uri = Uri.parse(jsonObject.get("numberButtonBackground").asString)
                val numberButtonBackgroundPressed: Uri = Uri.parse(jsonObject.get("numberButtonBackgroundPressed").asString)
                val numberButtonTextColor: Int = jsonObject.get("numberButtonTextColor").asInt
                val equalButtonBackground: Uri = Uri.parse(jsonObject.get("equalButtonBackground").asString)
                val equalButtonBackgroundPressed: Uri = Uri.parse(jsonObject.get("equalButtonBackgroundPressed").asString)
                val equalButtonTextColor: Int = jsonObject.get("equalButtonTextColor").asInt
                val operatorButtonBackground: Uri = Uri.parse(jsonObject.get("operatorButtonBackground").asString)
                val operatorButtonBackgroundPressed: Uri = Uri.parse(jsonObject.get("operatorButtonBackgroundPressed").asString)
                val operatorButtonTextColor: Int = jsonObject.get("operatorButtonTextColor").asInt
                val clearButtonBackground: Uri = Uri.parse(jsonObject.get("clearButtonBackground").asString)
                val clearButtonBackgroundPressed: Uri = Uri.parse(jsonObject.get("clearButtonBackgroundPressed").asString)
                val clearButtonTextColor: Int = jsonObject.get("clearButtonTextColor").asInt
                val menuNavigationBarIconRes: Int = jsonObject.get("menuNavigationBarIconRes").asInt
                val buttonsBackground: Uri = Uri.parse(jsonObject.get("buttonsBackground").asString)
                // Arguments are positional, so their order must match the constructor's parameter
                // order; swapping two Int colors would still compile.
                return CustomTheme(baseTheme, expressionBackgroundColor, displayTextColor,
                    numberButtonBackground, numberButtonBackgroundPressed, numberButtonTextColor,
                    equalButtonBackground, equalButtonBackgroundPressed, equalButtonTextColor,
                    operatorButtonBackground, operatorButtonBackgroundPressed, operatorButtonTextColor,
                    clearButtonBackground, clearButtonBackgroundPressed, clearButtonTextColor,
                    menuNavigationBarIconRes, buttonsBackground)
            }

                // Reached only when json is null, returning the shared preset instance rather than
                // a new object.
                return DARK_THEME
        }
    }
}
