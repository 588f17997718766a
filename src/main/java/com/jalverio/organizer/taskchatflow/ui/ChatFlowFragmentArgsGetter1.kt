/*
 * Reads the Long fragment argument stored under the delegated property's name, so it can serve as
 * that property's getter.
 */
package com.jalverio.organizer.taskchatflow.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

object ChatFlowFragmentArgsGetter1 :
    Function2<Fragment, KProperty<*>, Long> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Long {
        val extra = thisRef.arguments?.get(property.name)
        if (extra != null && extra !is Long) {
            throw ClassCastException("Property for ${property.name} has different class type")
        }
        // A missing bundle or key leaves extra null, and this cast then throws.
        return extra as Long
    }
}
