/*
 * Returns the Long stored in the fragment's arguments under the property's name, for use as a
 * delegated getter.
 */
package com.jalverio.organizer.taskchatflow.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

object ChatFlowFragmentArgsGetter5 :
    Function2<Fragment, KProperty<*>, Long> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Long {
        val extra = thisRef.arguments?.get(property.name)
        // A value of the wrong type throws, a Long is returned unchanged, and null reaches the
        // last branch, where the cast throws.
        return if (extra != null && extra !is Long) {
            throw ClassCastException("Property for ${property.name} has different class type")
        } else if (extra is Long) {
            extra
        } else {
            extra as Long
        }
    }
}
