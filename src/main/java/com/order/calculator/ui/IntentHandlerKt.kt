/*
 * Declares a private constant holding the same saved-state key text IntentHandlerImpl uses.
 */
@file:JvmName("IntentHandlerKt")

package com.order.calculator.ui

private const val STATE_INTENT_CONSUMED = "state_intent_consumed"
