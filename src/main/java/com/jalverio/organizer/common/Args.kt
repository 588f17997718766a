package com.jalverio.organizer.common

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under the property's name, so it survives
 * recreation. The arguments bundle is created on the first write. A non-null property must be
 * written before it is read.
 */
inline fun <reified T> args(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val name = property.name
            val value = thisRef.arguments?.get(name)
            if (value != null && value !is T) {
                throw ClassCastException("Property for $name has different class type")
            }
            return value as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            arguments.setToBundle(property.name, value)
        }
    }

/**
 * Puts the value under the key with the put method of its type; null removes the key.
 */
fun Bundle.setToBundle(key: String, value: Any?) {
    when (value) {
        null -> remove(key)
        is Long -> putLong(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is LongArray -> putLongArray(key, value)
        is IntArray -> putIntArray(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Type of $key is not supported: ${value.javaClass.name}")
    }
}
