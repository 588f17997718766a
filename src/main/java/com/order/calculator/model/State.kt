package com.order.calculator.model

/**
 * What kind of input a button gives the expression (see ButtonType.state).
 */
enum class State {
    NUMERIC,
    BINARY_OPERATOR,
    UNARY_OPERATOR,
    FUNCTION,
    DELIMITER,
    EQUAL,
    CLEAR,
    NOTHING
}
