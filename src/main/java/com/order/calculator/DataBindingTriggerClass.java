/*
 * Declares an empty public class with no fields or methods.
 */
package com.order.calculator;

public class DataBindingTriggerClass {
}
