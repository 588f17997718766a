/*
 * Gives four themes numbers 0 to 3; fromInt finds one through a map filled once, else null.
 */
package com.order.calculator.model

enum class ThemeType(val value: Int) {
    BLACK(0),
    DARK(1),
    LIGHT(2),
    OTHER(3);

    companion object {
        private val map = mutableMapOf<Int,ThemeType>()

        init {
            values().forEach { type ->
                map[type.value] = type
            }
        }

        fun fromInt(type: Int) = map[type]
    }
}
