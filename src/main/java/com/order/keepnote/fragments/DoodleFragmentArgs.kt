/*
 * Carries the note id and media index for the doodle screen, both optional with a default of -1.
 * They are stored in a Bundle under "noteId" and "mediaIndex". toBundle always writes both keys,
 * while fromBundle defaults each missing key on its own.
 */
package com.order.keepnote.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class DoodleFragmentArgs(val noteId: Long = -1L, val mediaIndex: Int = -1) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("noteId", this.noteId)
        result.putInt("mediaIndex", this.mediaIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoodleFragmentArgs {
            val __noteId: Long
            val __mediaIndex: Int
            // Lets parcelled contents unmarshal with this class's loader.
            bundle.setClassLoader(DoodleFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getLong("noteId")
            } else {
                __noteId = -1L
            }
            // Checked separately from noteId, so a bundle holding only noteId 7 yields
            // DoodleFragmentArgs(7, -1).
            if (bundle.containsKey("mediaIndex")) {
                __mediaIndex = bundle.getInt("mediaIndex")
            } else {
                __mediaIndex = -1
            }
            return DoodleFragmentArgs(__noteId, __mediaIndex)
        }
    }
}
