package com.jalverio.organizer.calendarflow.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the year delegate property from the fragment arguments by property name; a non-Int value
 * throws ClassCastException, and a missing value fails at the cast.
 */
object YearArgGetter : (Fragment, KProperty<*>) -> Int {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        val name = property.name
        val value = thisRef.arguments?.get(name)
        if (value != null && value !is Int) throw ClassCastException("Property for $name has different class type")
        return value as Int
    }
}
