package com.order.calculator.utils

import android.content.SharedPreferences

/**
 * Elements are joined with "|", so an element that itself contains "|" comes back split into
 * several.
 */
fun SharedPreferences.Editor.putStringArrayList(key: String, value : ArrayList<String> ) : SharedPreferences.Editor {
    return this.putString(key,value.joinToString("|"))
}

fun SharedPreferences.getStringArrayList(key: String, defaultValue: ArrayList<String>?) : ArrayList<String>? {
    val r = this.getString(key, null)
    return r?.let {
        // Without a "|" the value is read as a single element. A stored empty list therefore reads
        // back as an empty list.
        return@let if (it.isNotEmpty() && it.contains('|'))
            ArrayList(r.split('|'))
        else
            ArrayList<String>().apply {
                if (r.isNotEmpty()) add(r)
            }
    } ?: defaultValue
}
