/*
 * Backs the home screen by exposing the repository's notes and directories as LiveData and
 * tracking which note ids the user has selected. Bulk actions look each selected id up in the
 * currently loaded notes list, send that note to the repository inside viewModelScope, and then
 * reset the selection to a new empty set. New notes are built here and inserted in the background,
 * and the generated id comes back through a LiveData that starts out null.
 */
package com.order.keepnote.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.model.note.TextOptions
import com.order.keepnote.utils.addAttachment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(private val repository: NotesRepository) : ViewModel() {

    /**
     * Ignores modelClass and always builds a HomeViewModel around the given repository.
     */
    class Factory(private val repository: NotesRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(repository) as T
        }
    }

    val notes: LiveData<List<Note>> = repository.getAllNotes()
    val directories: LiveData<List<NotesDirectory>> = repository.getAllDirectories()

    // ids of the notes selected for bulk delete, archive or move
    val selectedElements = MutableLiveData<HashSet<Long>>(hashSetOf())
    /**
     * Recomputed whenever selectedElements is assigned, so it flips to false when a bulk action
     * resets the selection.
     */
    val hasSelected: LiveData<Boolean> = Transformations.map(selectedElements) { it.isNotEmpty() }

    fun isChecked(id: Long): Boolean {
        return selectedElements.value!!.contains(id)
    }

    /**
     * Deletes all the selected notes.
     */
    fun deleteChecked(): Job = viewModelScope.launch {
        // Needs notes to be loaded and to contain every selected id, otherwise the !! operators
        // throw.
        selectedElements.value!!.forEach {
            val note = notes.value!!.find { n -> n.id == it }!!
            repository.deleteNote(note)
        }
        // Assigning a fresh set clears the selection and notifies observers of both
        // selectedElements and hasSelected.
        selectedElements.value = hashSetOf()
    }

    /**
     * Archives all the selected notes.
     */
    fun archiveChecked(): Job = viewModelScope.launch {
        selectedElements.value!!.forEach {
            val note = notes.value!!.find { n -> n.id == it }!!
            repository.archiveNote(note)
        }
        selectedElements.value = hashSetOf()
    }

    /**
     * Moves all the selected notes to the directory with the given id.
     */
    fun moveChecked(noteDirectoryId: Long): Job = viewModelScope.launch {
        selectedElements.value!!.forEach {
            val note = notes.value!!.find { n -> n.id == it }!!
            // Only directoryId changes, and the copy is saved through editNote rather than
            // inserted.
            val newNote = note.copy(directoryId = noteDirectoryId)
            repository.editNote(newNote)
        }
        selectedElements.value = hashSetOf()
    }

    /**
     * Toggles the id, so calling this twice with the same id leaves the selection unchanged.
     */
    fun elementChecked(id: Long) {
        val set = selectedElements.value!!
        if (set.contains(id)) {
            set.remove(id)
        } else {
            set.add(id)
        }
        // Reassigning the same mutated set is what triggers observers, because the in-place add or
        // remove alone does not notify LiveData.
        selectedElements.value = set
    }

    /**
     * The title is styled at size 24 and the Uri is attached to the new note.
     */
    fun addNewNoteWith(uri: Uri, title: String = "") =
        addNewNote(Note(title = Text(title, TextOptions(size = 24F))).addAttachment(uri))

    fun addNewNoteWith(title: String = "", text: String) =
        addNewNote(Note(title = Text(title, TextOptions(size = 24F)), text = Text(text)))

    fun addNewNote(note: Note = Note()): LiveData<Long> {
        // Observers see null first, then the id returned by addNote once the coroutine finishes.
        val result = MutableLiveData<Long>(null)
        viewModelScope.launch {
            result.postValue(repository.addNote(note))
        }
        return result
    }
}
