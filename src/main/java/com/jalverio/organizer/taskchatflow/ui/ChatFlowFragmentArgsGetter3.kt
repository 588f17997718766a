/*
 * Property getter that looks up the fragment's arguments by the property's name and returns the
 * stored Long.
 */
package com.jalverio.organizer.taskchatflow.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

object ChatFlowFragmentArgsGetter3 :
    Function2<Fragment, KProperty<*>, Long> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Long {
        val bundle = thisRef.arguments
        val name = property.name
        val extra = bundle?.get(name)
        // A non-null value of any other type is rejected with a ClassCastException naming the key.
        if (extra != null && extra !is Long) {
            throw ClassCastException("Property for $name has different class type")
        }
        return extra as Long
    }
}
