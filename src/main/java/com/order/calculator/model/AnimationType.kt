/*
 * Names two animation kinds, CLEAR and RESULT, with no data.
 */
package com.order.calculator.model

enum class AnimationType{
    CLEAR,
    RESULT
}
