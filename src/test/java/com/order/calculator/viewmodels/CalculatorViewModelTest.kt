/*
 * Drives CalculatorViewModel with button presses, as a user would, and checks its LiveData:
 * expression, result, history, animationType, inverse and isRadians. calc() clears the model,
 * presses the keys and then EQUAL, and reads the result line. The clear only takes effect in two
 * steps, onClearAll and then onAnimationClearStarted. Likewise, a result moves into the expression
 * and history only once onAnimationResultEnded is called. Modes such as radians and inverse stay
 * set across calc() calls within one test.
 */
package com.order.calculator.viewmodels

import android.app.Application
import com.order.calculator.model.AnimationType
import com.order.calculator.model.ButtonType
import com.order.calculator.model.ButtonType.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalculatorViewModelTest {

    private val vm = CalculatorViewModel()

    /** Presses the buttons, then "=", and gives what the result line shows. */
    private fun calc(vararg keys: ButtonType): String {
        vm.onClearAll()
        // The expression empties only when the clear animation starts, so without this call the
        // keys would be appended to the previous input.
        vm.onAnimationClearStarted()
        keys.forEach { vm.onButtonClick(it) }
        vm.onButtonClick(EQUAL)
        return vm.result.value!!
    }

    @Test
    fun precedence() {
        // Multiplication goes first: 3*4=12, then 2+12=14.
        assertEquals("14", calc(TWO, ADDITION, THREE, MULTIPLICATION, FOUR))
        // 6/2=3 is taken first, then left to right: 17-9=8, and 8-3=5.
        assertEquals("5", calc(ONE, SEVEN, SUBTRACTION, NINE, SUBTRACTION, SIX, DIVISION, TWO))
        // Powers group from the right: 3^2=9 and 2^9=512, where left grouping would give 64.
        assertEquals("512", calc(TWO, POW, THREE, POW, TWO))
        // The leading minus applies after the power: -(2^2)=-4.
        assertEquals("-4", calc(SUBTRACTION, TWO, POW, TWO))
        // 0.1+0.2 shows as 0.3, with no binary rounding tail.
        assertEquals("0.3", calc(ZERO, DELIMITER, ONE, ADDITION, ZERO, DELIMITER, TWO))
        // an operator after an operator takes its place
        assertEquals("6", calc(TWO, ADDITION, MULTIPLICATION, THREE))
    }

    @Test
    fun brackets() {
        // The first BRACKETS opens a bracket and the second closes it, giving (2+3)*4=20.
        assertEquals("20", calc(BRACKETS, TWO, ADDITION, THREE, BRACKETS, MULTIPLICATION, FOUR))
        assertEquals("(2+3)*4", vm.expression.value)
        // a bracket or a constant after a number multiplies
        assertEquals("10", calc(TWO, BRACKETS, FIVE, BRACKETS))
        // A bracket left open makes the result Error.
        assertEquals("Error", calc(BRACKETS, TWO, ADDITION, THREE))
    }

    @Test
    fun percent() {
        // A lone percent divides by 100, so 50% gives 0.5.
        assertEquals("0.5", calc(FIVE, ZERO, PERCENT))
        // After + or -, the percent is taken of the left operand: 200+20=220 and 200-20=180; after
        // *, 10% is simply 0.1, so 200*0.1=20.
        assertEquals("220", calc(TWO, ZERO, ZERO, ADDITION, ONE, ZERO, PERCENT))
        assertEquals("180", calc(TWO, ZERO, ZERO, SUBTRACTION, ONE, ZERO, PERCENT))
        assertEquals("20", calc(TWO, ZERO, ZERO, MULTIPLICATION, ONE, ZERO, PERCENT))
    }

    @Test
    fun functionsInDegreesAndRadians() {
        // Degrees are the default mode.
        assertEquals(false, vm.isRadians.value)
        assertEquals("0.5", calc(SIN, THREE, ZERO, BRACKETS))
        assertEquals("0.5", calc(COS, SIX, ZERO, BRACKETS))
        assertEquals("1", calc(TAN, FOUR, FIVE, BRACKETS))
        // sin 180° shows 0, so the floating-point remainder is rounded away in the shown result.
        assertEquals("0", calc(SIN, ONE, EIGHT, ZERO, BRACKETS))
        assertEquals("4", calc(SQRT, ONE, SIX, BRACKETS))
        assertEquals("2", calc(LOG, ONE, ZERO, ZERO, BRACKETS))
        assertEquals("1", calc(LN, E, BRACKETS))
        assertEquals("1", calc(EXP, ZERO, BRACKETS))
        // 2π is shown rounded to 11 decimal places.
        assertEquals("6.28318530718", calc(TWO, PI))
        // From here on the angles are in radians.
        vm.inverseRadDeg()
        assertEquals("1", calc(SIN, PI, DIVISION, TWO, BRACKETS))
        assertEquals("-1", calc(COS, PI, BRACKETS))
    }

    @Test
    fun inverseFunctions() {
        // onInverse toggles the mode, so the second call at the end turns it off again.
        vm.onInverse()
        assertEquals(true, vm.inverse.value)
        assertEquals("30", calc(ARCSIN, ZERO, DELIMITER, FIVE, BRACKETS))
        assertEquals("60", calc(ARCCOS, ZERO, DELIMITER, FIVE, BRACKETS))
        assertEquals("45", calc(ARCTAN, ONE, BRACKETS))
        vm.inverseRadDeg()
        // In radians, arcsin 1 is π/2, shown to 11 decimal places.
        assertEquals("1.57079632679", calc(ARCSIN, ONE, BRACKETS))
        vm.onInverse()
        assertEquals(false, vm.inverse.value)
    }

    @Test
    fun errors() {
        assertEquals("Error", calc(ONE, DIVISION, ZERO))
        assertEquals("Error", calc(SQRT, SUBTRACTION, ONE, BRACKETS))
        assertEquals("Error", calc(LOG, ZERO, BRACKETS))
        // tan 90° has no finite value, so it shows Error.
        assertEquals("Error", calc(TAN, NINE, ZERO, BRACKETS))
        assertEquals("Error", calc(ARCSIN, TWO, BRACKETS))
        // no result animation after an error
        assertEquals(AnimationType.CLEAR, vm.animationType.value)
    }

    @Test
    fun resultMovesIntoExpressionAndHistory() {
        // Afterwards the result animation is pending, and nothing has moved into the expression
        // yet.
        calc(TWO, ADDITION, THREE)
        assertEquals("5", vm.result.value)
        assertEquals(AnimationType.RESULT, vm.animationType.value)
        // Ending the animation puts the result into the expression and appends "expression=result"
        // to the history.
        vm.onAnimationResultEnded()
        assertEquals("5", vm.expression.value)
        assertEquals(arrayListOf("2+3=5"), vm.history.value)
        // an operator goes on from the result, a digit starts anew
        vm.onButtonClick(MULTIPLICATION)
        vm.onButtonClick(TWO)
        assertEquals("5*2", vm.expression.value)
        // The result line updates as keys are pressed, before EQUAL.
        assertEquals("10", vm.result.value)
        vm.onButtonClick(EQUAL)
        vm.onAnimationResultEnded()
        // After the second result, a digit replaces the expression, where the operator above
        // extended it.
        vm.onButtonClick(SEVEN)
        assertEquals("7", vm.expression.value)
    }

    @Test
    fun clearDeletesLastTokenAndClearAllEmpties() {
        // SIN enters as one token, so a single CLEAR removes it whole.
        listOf(TWO, MULTIPLICATION, SIN).forEach { vm.onButtonClick(it) }
        vm.onButtonClick(CLEAR)
        assertEquals("2*", vm.expression.value)
        vm.onButtonClick(CLEAR)
        assertEquals("2", vm.expression.value)
        // onClearAll reports true and starts the clear animation, but the expression stays until
        // the animation starts.
        assertEquals(true, vm.onClearAll())
        assertEquals(AnimationType.CLEAR, vm.animationType.value)
        vm.onAnimationClearStarted()
        assertEquals("", vm.expression.value)
    }

    @Test
    fun historyIsReused() {
        // The blank entry is dropped when the history is loaded.
        vm.initHistory(arrayListOf("", "2*3=6", "1+1=2"))
        assertEquals(arrayListOf("2*3=6", "1+1=2"), vm.history.value)
        // Entry 0, "2*3=6", goes back as expression "2*3" and result "6".
        vm.copyHistoryToExpression(0)
        assertEquals("2*3", vm.expression.value)
        assertEquals("6", vm.result.value)
        vm.clearHistory()
        assertEquals(0, vm.history.value!!.size)
    }
}
