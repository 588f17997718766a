/*
 * Wraps the required directory id for the directory screen as a navigation argument, stored in a
 * Bundle under the key "id". fromBundle throws IllegalArgumentException when the key is absent,
 * because the id has no default.
 */
package com.order.keepnote.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class DirectoryFragmentArgs(val id: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectoryFragmentArgs {
            val __id: Long
            // Lets parcelled contents unmarshal with this class's loader.
            bundle.setClassLoader(DirectoryFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException(
                    """Required argument "id" is missing and does not have an android:defaultValue"""
                )
            }
            return DirectoryFragmentArgs(__id)
        }
    }
}
