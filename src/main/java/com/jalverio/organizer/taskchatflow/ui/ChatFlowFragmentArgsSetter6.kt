/*
 * Stores a Long under the property's name in the fragment's arguments, so a matching getter can
 * read it back by that name.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.setToBundle
import kotlin.reflect.KProperty

object ChatFlowFragmentArgsSetter6 :
    Function3<Fragment, KProperty<*>, Long, Unit> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>, value: Long) {
        // Ensures the fragment owns a bundle first; setToBundle then writes the value into it.
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        (thisRef.arguments ?: Bundle()).apply {
            this.setToBundle(property.name, value)
        }
    }
}
