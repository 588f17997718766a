/*
 * Carries an optional note id for the note screen in a Bundle under "noteId". toBundle always
 * writes the key, and fromBundle falls back to -1 when it is absent, so an empty Bundle gives
 * NoteFragmentArgs(-1).
 */
package com.order.keepnote.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class NoteFragmentArgs(val noteId: Long = -1L) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("noteId", this.noteId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteFragmentArgs {
            val __noteId: Long
            bundle.setClassLoader(NoteFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getLong("noteId")
            } else {
                __noteId = -1L
            }
            return NoteFragmentArgs(__noteId)
        }
    }
}
