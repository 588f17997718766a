/*
 * Keeps undo and redo stacks of note snapshots, each stored as a Gson JSON string that uses the
 * custom AttachmentBlock adapters. add pushes a snapshot unless it looks like only a small edit of
 * the last one, and any pushed snapshot empties the redo stack. pop moves the newest snapshot onto
 * the trash stack and restore moves it back, and both decode and return the snapshot that was
 * moved.
 */
package com.order.keepnote.viewmodels

import android.util.Log
import com.google.gson.Gson
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import kotlin.math.abs

class NotesHistory {

    /**
     * Both adapters are registered so that AttachmentBlock fields survive the round trip from note
     * to JSON and back.
     */
    private val gson = Gson().newBuilder()
        .registerTypeAdapter(AttachmentBlock::class.java, AttachmentBlock.Deserializer())
        .registerTypeAdapter(AttachmentBlock::class.java, AttachmentBlock.Serializer())
        .create()

    /* Example
    H -> History - [1,2,3,4,5]
    * - new state, TRASH is cleared unless restore is called
    + - to the front
    - - to the back

    Events:
        ADD:
            H -> [1,2,3,4,5]
            TRASH -> []
            H + 6 ->
            H -> [1,2,3,4,5,6]

        POP (`undo`)
            H: [1,2,3,4,5,6]
            t = H last - 6 ->
            H: [1,2,3,4,5,]
            TRASH + t-
            TRASH: [6,]

            -> 6

        RESTORE (`redo`)
            TRASH: [7,6]
            t = TRASH last - 6 ->
            TRASH: [7]
            H + t-
            H: [1,2,3,4,5,6]

            -> 6
     */

    private val history = arrayListOf<String>()
    private val trash = arrayListOf<String>()

    fun hasHistory() = history.isNotEmpty()
    fun hasTrash() = trash.isNotEmpty()

    fun pop(): Note? {
        val last = history.lastOrNull()
        if (last != null) {
            trash.add(last)
            history.removeAt(history.lastIndex)
        }
        Log.d("NOTES_HISTORY", "pop")
        // Gson returns null for a null string, so popping an empty history yields null.
        return gson.fromJson(last, Note::class.java)
    }

    fun add(note: Note) {
        val now = gson.toJson(note)
        val last = history.lastOrNull()

        // The first snapshot is always stored.
        if (last == null) {
            history.add(now)
            trash.clear()
        } else {
            if (last.compareTo(now) != 0) {
                // Small edits are merged. For example, if the last snapshot is 100 characters long
                // and the new one is 105, with equal counts of commas, periods and spaces, nothing
                // is stored. Typing a space changes the count, so a new snapshot is kept.
                if ( abs(last.length - now.length) <= 7
                    && last.count { it == ',' } == now.count { it == ',' }
                    && last.count { it == '.' } == now.count { it == '.' }
                    && last.count { it == ' ' } == now.count { it == ' ' })
                    return
                history.add(now)
                trash.clear()

                Log.d("NOTES_HISTORY", "add")
            }
        }
    }

    fun restore(): Note? {
        val last = trash.lastOrNull()
        if (last != null) {
            history.add(last)
            trash.removeAt(trash.lastIndex)
        }
        Log.d("NOTES_HISTORY", "restore")
        return gson.fromJson(last, Note::class.java)
    }

    fun clear() {
        history.clear()
        trash.clear()
    }
}
