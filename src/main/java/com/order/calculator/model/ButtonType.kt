/*
 * Lists every calculator key with three properties: value, a machine-style string such as "*" or
 * "sin(", text, the symbol such as × or sin, and a State that groups keys by role.
 */
package com.order.calculator.model

enum class ButtonType(val value : String, val text: String , val state : State) {
    ZERO("0","0",State.NUMERIC),
    ONE("1","1",State.NUMERIC),
    TWO("2","2",State.NUMERIC),
    THREE("3","3",State.NUMERIC),
    FOUR("4","4",State.NUMERIC),
    FIVE("5","5",State.NUMERIC),
    SIX("6","6",State.NUMERIC),
    SEVEN("7","7",State.NUMERIC),
    EIGHT("8","8",State.NUMERIC),
    NINE("9","9",State.NUMERIC),
    MULTIPLICATION("*","\u00D7",State.BINARY_OPERATOR),
    DIVISION("/","\u00F7",State.BINARY_OPERATOR),
    ADDITION("+","+",State.BINARY_OPERATOR),
    /**
     * SUBTRACTION is the only operator with UNARY_OPERATOR, not BINARY_OPERATOR.
     */
    SUBTRACTION("-","-",State.UNARY_OPERATOR),
    EQUAL("=","=",State.EQUAL),
    /**
     * The value uses a dot while the text uses a comma.
     */
    DELIMITER(".",",",State.DELIMITER),
    CLEAR("C","\u0421",State.CLEAR),
    /**
     * INVERSE, DEGREES and RADIANS alone carry State.NOTHING.
     */
    INVERSE("INV","INV",State.NOTHING),
    DEGREES("deg","deg",State.NOTHING),
    RADIANS("rad","rad",State.NOTHING),
    PERCENT("%","%",State.NUMERIC),
    SIN("sin(","sin",State.FUNCTION),
    ARCSIN("asin(","arcsin",State.FUNCTION),
    COS("cos(","cos",State.FUNCTION),
    ARCCOS("acos(","arccos",State.FUNCTION),
    TAN("tan(","tan",State.FUNCTION),
    ARCTAN("atan(","arctan",State.FUNCTION),
    LN("ln(","ln",State.FUNCTION),
    EXP("exp(","exp",State.FUNCTION),
    LOG("log(","log",State.FUNCTION),
    /**
     * POW is a FUNCTION whose value has no opening bracket.
     */
    POW("^","^",State.FUNCTION),
    SQRT("sqrt(","\u221A",State.FUNCTION),
    PI("\u03C0","\u03C0",State.NUMERIC),
    E("e","e",State.NUMERIC),
    BRACKETS("()","()",State.FUNCTION)
}
