/*
 * Turns two caller-supplied lambdas into a ReadWriteProperty, so each read or write of a delegated
 * property runs getValueBlock or setValueBlock with the owning object and the property.
 */
package com.jalverio.organizer.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReadWriteBundleDelegate<R, T : Any?>(
    private val getValueBlock: (r: R, property: KProperty<*>) -> T,
    private val setValueBlock: (r: R, property: KProperty<*>, value: T) -> Unit
) : ReadWriteProperty<R, T> {

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        setValueBlock(thisRef, property, value)
    }

    override fun getValue(thisRef: R, property: KProperty<*>) = getValueBlock(thisRef, property)
}
