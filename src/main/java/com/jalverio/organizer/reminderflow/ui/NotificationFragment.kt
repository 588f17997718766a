/*
 * Shows a reminder's text with two action buttons in one of three randomly picked visual themes,
 * and passes each button press to its parent fragment. create stores the text in the fragment
 * arguments through a bundle-backed delegate, so the text travels with the fragment rather than
 * living only in a field. onActivityCreated runs after onCreateView has inflated the layout. It
 * reads the text back, applies the theme through setTheme and wires both buttons. The hosting
 * parent must implement OnClickListener.
 */
package com.jalverio.organizer.reminderflow.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.ReadWriteBundleDelegate
import com.jalverio.organizer.common.setToBundle
import com.jalverio.organizer.reminderflow.R
import kotlin.random.Random
import kotlin.reflect.KProperty

class NotificationFragment : Fragment() {

    // Stored in the fragment arguments under the property name
    private var content: String by ReadWriteBundleDelegate(
        { thisRef: Fragment, property: KProperty<*> ->
            val arguments = thisRef.arguments
            val name = property.name
            // A missing arguments bundle or key gives null, which the final cast rejects, so
            // content must be set before it is read. A stored value that is not a String throws
            // ClassCastException naming the property.
            val value = arguments?.get(name)
            if (value != null && value !is String) {
                throw ClassCastException("Property for $name has different class type")
            }
            value as String
        },
        { thisRef: Fragment, property: KProperty<*>, value: String ->
            if (thisRef.arguments == null) {
                // Creates the arguments bundle on first write so setToBundle has a bundle to store
                // the value in, keyed by the property name (here "content").
                thisRef.arguments = Bundle()
            }
            val arguments = thisRef.arguments ?: Bundle()
            arguments.setToBundle(property.name, value)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_notification, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The upper bound is exclusive, so i is 1, 2 or 3 and exactly one branch below runs.
        val i = Random.nextInt(1, 4)
        when(i) {
            1 -> setTheme(R.drawable.notif_background_1, R.drawable.ic_notif_bell, R.drawable.notif_image_1, R.color.nepal)
            2 -> setTheme(R.drawable.notif_background_2, R.drawable.ic_notif_bell_2, R.drawable.notif_image_2, R.color.americano)
            3 -> setTheme(R.drawable.notif_background_3, R.drawable.ic_notif_bell_3, R.drawable.notif_image_3, R.color.lavender_purple)
        }

        // The cast throws before any text or button setup if the parent fragment is missing or
        // does not implement OnClickListener.
        val listener = parentFragment as OnClickListener

        // With a scrolling movement method, a long message scrolls inside the TextView.
        requireView().findViewById<TextView>(R.id.messageTV).movementMethod =  ScrollingMovementMethod()
        requireView().findViewById<TextView>(R.id.messageTV).text = content

        requireView().findViewById<Button>(R.id.delayBtn).setOnClickListener {
            listener.onDeferClick()
        }

        requireView().findViewById<Button>(R.id.completeBtn).setOnClickListener {
            listener.onCompleteClick()
        }
    }

    /**
     * Looks views up with requireView, so it must run after onCreateView. Both buttons get the
     * same bottom color.
     */
    private fun setTheme(background: Int, bell: Int, image: Int, bottomColor: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.need_defer_layout)
            .background = ContextCompat.getDrawable(requireContext(), background)

        requireView().findViewById<ImageView>(R.id.need_defer_bell)
            .setImageResource(bell)

        requireView().findViewById<ImageView>(R.id.need_defer_image)
            .setImageResource(image)

        requireView().findViewById<Button>(R.id.completeBtn)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), bottomColor))
        requireView().findViewById<Button>(R.id.delayBtn)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), bottomColor))
    }

    /**
     * Implemented by the parent fragment, with one call per button press: completeBtn calls
     * onCompleteClick and delayBtn calls onDeferClick.
     */
    interface OnClickListener {
        fun onCompleteClick()
        fun onDeferClick()
    }
    
    companion object {
        
        /**
         * Sets content before the fragment is attached, so the text is already in its arguments
         * when onActivityCreated reads it.
         */
        fun create(content: String): NotificationFragment {
            val fragment = NotificationFragment()
            fragment.content = content
            return fragment
        }
    }
}
