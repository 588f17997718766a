/*
 * A string with its styling options; contentIsSame compares both.
 */
package com.order.keepnote.model.note

data class Text(
    var string: String = "",
    var options: TextOptions = TextOptions()
) {
    fun contentIsSame(another: Text) : Boolean {
        return this.string == another.string && options.contentIsSame(another.options)
    }
}
