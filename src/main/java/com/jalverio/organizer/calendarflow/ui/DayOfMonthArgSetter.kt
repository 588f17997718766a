package com.jalverio.organizer.calendarflow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.setToBundle
import kotlin.reflect.KProperty

/**
 * Stores the day-of-month Int in the fragment arguments under the property name, first creating a
 * Bundle when the fragment has none.
 */
object DayOfMonthArgSetter: (Fragment, KProperty<*>, Int)-> Unit {

	override fun invoke(thisRef: Fragment, property: KProperty<*>, value: Int)
	{
		if(thisRef.arguments == null) thisRef.arguments = Bundle()
		(thisRef.arguments ?: Bundle()).also {
			it.setToBundle(property.name, value)
		}
	}
}
