/*
 * Sealed set of operation states: initial, integer progress, success, or error message.
 */
package com.order.keepnote.model

sealed class State {
    object Initial : State()
    data class Progress(val progress: Int) : State()
    object Success : State()
    data class Error(val message: String) : State()
}
