/*
 * Turns calculator key presses into an expression string with a live preview. Each key goes
 * through onButtonClick, append or deleteLast builds the new text, and setExpression stores it and
 * re-evaluates it into result. EQUAL and clear-all take two steps: onEqual or onClearAll set a
 * pending flag and request an animation, and the change itself happens only when
 * onAnimationResultEnded or onAnimationClearStarted is called afterwards. Parser reads the string
 * by recursive descent, evaluate turns NaN and infinite values into ArithmeticException, and
 * evaluateOrNull maps that to null.
 */
package com.order.calculator.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.order.calculator.model.AnimationType
import com.order.calculator.model.ButtonType
import com.order.calculator.model.CustomTheme
import com.order.calculator.model.State

import java.math.BigDecimal
import java.math.MathContext

/**
 * Builds the expression from the ButtonType tokens, shows the running result under it and
 * evaluates it on EQUAL. History lines are "expression=result".
 */
class CalculatorViewModel : ViewModel() {

    var customTheme: CustomTheme = CustomTheme.DARK_THEME

    val expression = MutableLiveData("")
    val result = MutableLiveData("")
    val inverse = MutableLiveData(false)
    val historyOpened = MutableLiveData(false)
    val extraOperatorsOpened = MutableLiveData(false)
    val isRadians = MutableLiveData(false)
    val history = MutableLiveData<ArrayList<String>>(ArrayList())
    val animationType = MutableLiveData<AnimationType>()

    private val keyPressed = MutableLiveData<Boolean>()

    // The expression now holds a result (after EQUAL): a digit starts a new one
    private var resultShown = false
    /**
     * Set by a successful EQUAL and consumed once by onAnimationResultEnded, so an animation end
     * without a pending result adds no history.
     */
    private var resultPending = false
    /**
     * Set by onClearAll and consumed once by onAnimationClearStarted; the expression is emptied
     * only while this is set.
     */
    private var clearPending = false

    /** Emits on every key press. */
    fun isVibrate(): LiveData<Boolean> = keyPressed

    fun initHistory(list: ArrayList<String>) {
        history.value = ArrayList(list.filter { it.isNotEmpty() })
    }

    fun copyHistoryToExpression(position: Int) {
        // An out-of-range position is ignored. The text before the last '=' is reused, so "2+3=5"
        // gives "2+3"; a line without '=' is used whole.
        val line = history.value?.getOrNull(position) ?: return
        setExpression(line.substringBeforeLast("="))
    }

    fun clearHistory() {
        history.value = ArrayList()
    }

    fun onInverse() {
        keyPressed.value = true
        inverse.value = inverse.value != true
    }

    fun inverseRadDeg() {
        keyPressed.value = true
        isRadians.value = isRadians.value != true
        updatePreview(current())
    }

    fun onClearAll(): Boolean {
        keyPressed.value = true
        // The expression is not cleared here; it is emptied once the clear animation starts. The
        // method always returns true.
        clearPending = true
        animationType.value = AnimationType.CLEAR
        return true
    }

    fun onAnimationClearStarted() {
        if (!clearPending) return
        clearPending = false
        setExpression("")
    }

    fun onAnimationResultEnded() {
        if (!resultPending) return
        resultPending = false
        val value = result.value ?: ""
        val lines = ArrayList(history.value ?: ArrayList())
        // The line must be built before setExpression replaces the expression with the value, or
        // "2+3=5" would come out as "5=5".
        lines.add(current() + "=" + value)
        history.value = lines
        setExpression(value)
        // Set after setExpression, which clears it. The preview is now empty because the
        // expression is a plain number.
        resultShown = true
    }

    fun onButtonClick(type: ButtonType) {
        keyPressed.value = true
        val text = current()
        when (type.state) {
            State.EQUAL -> onEqual(text)
            State.CLEAR -> {
                // After a result or an Error, CLEAR wipes everything through the clear animation;
                // otherwise it removes the last token.
                if (resultShown || result.value == ERROR) onClearAll() else setExpression(deleteLast(text))
            }
            State.NOTHING -> {}
            else -> {
                // A result goes on with an operator; anything else starts a new expression
                val start = if (resultShown && type.state != State.BINARY_OPERATOR && type.state != State.UNARY_OPERATOR
                    && type != ButtonType.POW && type != ButtonType.PERCENT) "" else text
                // A null from append means the key cannot follow the text, so the expression and
                // resultShown stay as they are.
                append(start, type)?.let { setExpression(it) }
            }
        }
    }

    private fun current() = expression.value ?: ""

    private fun setExpression(text: String) {
        resultShown = false
        expression.value = text
        updatePreview(text)
    }

    private fun updatePreview(text: String) {
        // A plain number has nothing to show under it
        val value = if (text.toDoubleOrNull() != null) null else evaluateOrNull(text)
        result.value = value?.let { format(it) } ?: ""
    }

    private fun onEqual(text: String) {
        // An empty or plain-number expression gives no error, no animation and no history line.
        if (text.isEmpty() || text.toDoubleOrNull() != null) return
        val value = evaluateOrNull(text)
        if (value == null) {
            result.value = ERROR
            return
        }
        result.value = format(value)
        resultPending = true
        animationType.value = AnimationType.RESULT
    }

    private fun evaluateOrNull(text: String): Double? = try {
        evaluate(text, isRadians.value == true)
    } catch (e: ArithmeticException) {
        null
    }

    /** The new expression, or null when the button can't follow what is there. */
    private fun append(text: String, type: ButtonType): String? {
        val last = text.lastOrNull()
        val lastIsOperand = last != null && (last.isDigit() || last in ".)%πe")
        return when {
            type == ButtonType.BRACKETS -> {
                // Counts unmatched opening brackets: "(2+3" has one and ends in a digit, so it
                // becomes "(2+3)"; "2*" gets "(" instead.
                val open = text.count { it == '(' } - text.count { it == ')' }
                if (open > 0 && lastIsOperand) "$text)" else "$text("
            }
            // Percent needs an operand before it and is never doubled, so a second % after "10%"
            // is ignored.
            type == ButtonType.PERCENT -> if (lastIsOperand && last != '%') text + type.value else null
            type == ButtonType.POW || type.state == State.BINARY_OPERATOR -> when {
                lastIsOperand -> text + type.value
                // A trailing operator is swapped for the new one unless it is the only character
                // or follows "(". A leading sign such as the one in "(-" therefore stays, and the
                // key is ignored.
                last != null && last in OPERATORS && text.length > 1 && text[text.length - 2] != '(' ->
                    text.dropLast(1) + type.value
                else -> null
            }
            type.state == State.UNARY_OPERATOR -> when (last) {
                '+', '-' -> text.dropLast(1) + type.value
                else -> text + type.value
            }
            type.state == State.DELIMITER -> {
                val number = text.takeLastWhile { it.isDigit() || it == '.' }
                when {
                    // One point per number, so "1.5" refuses another. A delimiter after a
                    // non-number gets a leading zero, so "2+" becomes "2+0" followed by the
                    // delimiter.
                    number.contains('.') -> null
                    number.isEmpty() -> text + "0" + type.value
                    else -> text + type.value
                }
            }
            type.state == State.NUMERIC && type.value[0].isDigit() -> {
                // A lone leading zero is replaced, so "0" then "5" gives "5"
                val number = text.takeLastWhile { it.isDigit() || it == '.' }
                // Only the trailing number is checked, so a digit after "2+0" replaces the 0,
                // while "0.5" and "10" are kept.
                if (number == "0") text.dropLast(1) + type.value else text + type.value
            }
            else -> text + type.value
        }
    }

    /** Removes the last token: a function name goes with its bracket. */
    private fun deleteLast(text: String): String {
        if (text.isEmpty()) return text
        // Keys are tried in map order, and asin, acos and atan come before sin, cos and tan.
        // "2*asin(" therefore loses the whole "asin(" instead of becoming "2*a".
        FUNCTIONS.keys.forEach { if (text.endsWith("$it(")) return text.dropLast(it.length + 1) }
        return text.dropLast(1)
    }

    companion object {
        const val ERROR = "Error"

        private const val OPERATORS = "+-*/^"

        /**
         * The parser accepts these names only when "(" follows directly. The arc functions convert
         * their result to degrees unless radians are on, and sin, cos and tan convert their input.
         */
        private val FUNCTIONS: Map<String, (Double, Boolean) -> Double> = linkedMapOf(
            "asin" to { x, rad -> fromRadians(Math.asin(x), rad) },
            "acos" to { x, rad -> fromRadians(Math.acos(x), rad) },
            "atan" to { x, rad -> fromRadians(Math.atan(x), rad) },
            "sin" to { x, rad -> sin(toRadians(x, rad)) },
            "cos" to { x, rad -> cos(toRadians(x, rad)) },
            "tan" to { x, rad ->
                val c = cos(toRadians(x, rad))
                // cos is rounded, so at 90 degrees c is exactly 0, and the NaN makes evaluate
                // throw instead of returning a huge number.
                if (c == 0.0) Double.NaN else sin(toRadians(x, rad)) / c
            },
            "sqrt" to { x, _ -> Math.sqrt(x) },
            "exp" to { x, _ -> Math.exp(x) },
            "log" to { x, _ -> Math.log10(x) },
            "ln" to { x, _ -> Math.log(x) }
        )

        private fun toRadians(x: Double, rad: Boolean) = if (rad) x else Math.toRadians(x)

        private fun fromRadians(x: Double, rad: Boolean) = if (rad) x else Math.toDegrees(x)

        // Rounded to 15 places so that sin(180°) is 0 and sin(30°) is 0.5
        private fun sin(x: Double) = round15(Math.sin(x))

        private fun cos(x: Double) = round15(Math.cos(x))

        /**
         * Math.cos at 90 degrees gives about 6.1e-17; times 1e15 that is 0.06, which rounds to 0
         * and divides back to 0.0.
         */
        private fun round15(x: Double) = Math.round(x * 1e15) / 1e15

        /** The value as the display shows it: 12 significant digits, no exponent. */
        fun format(value: Double): String {
            // BigDecimal takes the exact binary value, and MathContext(12) rounds it half up, so
            // 0.1+0.2 shows "0.3" and 1/3 shows "0.333333333333". stripTrailingZeros turns 100
            // into 1E+2, and toPlainString writes it back as "100".
            val text = BigDecimal(value).round(MathContext(12)).stripTrailingZeros().toPlainString()
            return if (text == "-0") "0" else text
        }

        /**
         * Evaluates the expression: + - lowest, then * / and implied products (2π, 3(4)), then
         * unary minus, then ^ (right to left), then % and function calls. "a+b%" and "a-b%" add or
         * take b percent of a; elsewhere b% is b/100. Throws ArithmeticException for anything that
         * can't be evaluated (syntax, unbalanced brackets, division by zero, out of domain).
         */
        fun evaluate(text: String, isRadians: Boolean): Double {
            val value = Parser(text, isRadians).parse()
            // sqrt(-1), asin(2), log(0) and overflow such as 10^400 give NaN or infinity without
            // an exception, so they are rejected here.
            if (value.isNaN() || value.isInfinite()) throw ArithmeticException("no value")
            return value
        }
    }

    /**
     * Recursive descent with a single cursor, pos, shared by all levels. Each method parses its
     * level and leaves pos just after the text it used.
     */
    private class Parser(private val text: String, private val isRadians: Boolean) {
        private var pos = 0

        fun parse(): Double {
            val value = sum()
            if (pos != text.length) throw ArithmeticException("unexpected '${text[pos]}'")
            return value
        }

        private fun peek() = text.getOrNull(pos)

        private fun take(c: Char): Boolean {
            if (peek() != c) return false
            pos++
            return true
        }

        private fun sum(): Double {
            var value = product()
            while (true) {
                val op = peek()
                if (op != '+' && op != '-') return value
                pos++
                val start = pos
                val right = product()
                // "200+10%" is 200 plus 10 percent of 200
                val operand = if (text[pos - 1] == '%' && isPlainPercent(start)) value * right else right
                value = if (op == '+') value + operand else value - operand
            }
        }

        // The operand is one number with % and no other operator: "10%", not "2*10%"
        private fun isPlainPercent(start: Int) =
            text.substring(start, pos - 1).all { it.isDigit() || it == '.' }

        private fun product(): Double {
            var value = unary()
            while (true) {
                val c = peek() ?: return value
                value = when {
                    c == '*' -> { pos++; value * unary() }
                    c == '/' -> {
                        pos++
                        val divisor = unary()
                        if (divisor == 0.0) throw ArithmeticException("division by zero")
                        value / divisor
                    }
                    // Implied product: an operand right after a value multiplies, so "2π", "3(4)"
                    // and "2sin(30)" work. It binds like power, so "2(3)^2" is 2*9 = 18.
                    startsOperand(c) -> value * power()
                    else -> return value
                }
            }
        }

        private fun startsOperand(c: Char) = c.isDigit() || c == '.' || c == '(' || c == 'π' || c.isLetter()

        /**
         * Minus binds looser than ^: "-2^2" is -(2^2) = -4, and "--2" is 2.
         */
        private fun unary(): Double = if (take('-')) -unary() else power()

        private fun power(): Double {
            val base = postfix()
            // The exponent is read through unary, which calls power again, so ^ groups right to
            // left: "2^3^2" is 2^9 = 512, and "2^-1" is 0.5.
            return if (take('^')) Math.pow(base, unary()) else base
        }

        private fun postfix(): Double {
            var value = primary()
            while (take('%')) value /= 100
            return value
        }

        private fun primary(): Double {
            val c = peek() ?: throw ArithmeticException("missing operand")
            when {
                c.isDigit() || c == '.' -> {
                    val start = pos
                    while (peek()?.let { it.isDigit() || it == '.' } == true) pos++
                    return text.substring(start, pos).toDoubleOrNull()
                        ?: throw ArithmeticException("bad number")
                }
                c == '(' -> {
                    pos++
                    val value = sum()
                    if (!take(')')) throw ArithmeticException("unbalanced brackets")
                    return value
                }
                c == 'π' -> { pos++; return Math.PI }
            }
            FUNCTIONS.forEach { (name, function) ->
                if (text.startsWith("$name(", pos)) {
                    pos += name.length + 1
                    val argument = sum()
                    if (!take(')')) throw ArithmeticException("unbalanced brackets")
                    return function(argument, isRadians)
                }
            }
            // Checked after the functions, so "exp(" is read as a call and not as e followed by
            // "xp".
            if (take('e')) return Math.E
            throw ArithmeticException("unexpected '$c'")
        }
    }
}
