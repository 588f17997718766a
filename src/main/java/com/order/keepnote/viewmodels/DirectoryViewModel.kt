/*
 * Backs a screen for one notes directory: it exposes repository LiveData for notes, directories
 * and the current directory, and keeps a set of selected note ids. elementChecked toggles ids in
 * that set. deleteChecked and moveChecked look up each selected id in the loaded notes list, call
 * the repository in a coroutine, and then reset the selection. New notes go into this directory,
 * and their inserted id arrives later through a returned LiveData.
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
import kotlinx.coroutines.launch

class DirectoryViewModel(private val repository: NotesRepository, private val directoryId: Long) : ViewModel() {

    val notes: LiveData<List<Note>> = repository.getAllNotes()
    val directories: LiveData<List<NotesDirectory>> = repository.getAllDirectories()
    val currentDirectory: LiveData<NotesDirectory> = repository.getDirectory(directoryId)

    /**
     * Starts as an empty set, so the non-null reads below never find it null before any click.
     */
    val selectedElements = MutableLiveData<HashSet<Long>>(HashSet())
    /**
     * True while at least one id is selected; it is recomputed only when selectedElements is
     * reassigned.
     */
    val hasSelected: LiveData<Boolean> = Transformations.map(selectedElements) { mapSet ->
        mapSet.isNotEmpty()
    }

    fun isChecked(id: Long): Boolean {
        return (selectedElements.value!!.contains(id))
    }

    fun deleteChecked() = viewModelScope.launch {
        // directory 2 deletes the selected notes in a single batch call
        if(directoryId == 2L){
            // Needs notes to be loaded already; ids with no matching note are skipped here.
            val l: List<Note> = notes.value!!.filter { note ->
                selectedElements.value!!.contains(note.id)
            }
            repository.deleteNotes(l)
        }else{
            selectedElements.value!!.forEach {
                val note = notes.value!!.find { note ->
                    note.id == it
                }!!
                repository.deleteNote(note)
            }
        }
        // A fresh empty set clears the selection, so hasSelected becomes false.
        selectedElements.value = HashSet<Long>()

    }

    fun moveChecked(noteDirectoryId: Long) = viewModelScope.launch {
        selectedElements.value!!.forEach {

            val note = notes.value!!.find { note ->
                note.id.equals(it)
            }!!.copy(directoryId = noteDirectoryId)

            repository.editNote(note)
        }
        selectedElements.value = HashSet<Long>()
    }

    fun elementChecked(id: Long) {
        var mapSet = selectedElements.value!!
        if (mapSet.contains(id)) {
            mapSet.remove(id)
        } else {
            mapSet.add(id)
        }
        // The set is changed in place, so it is reassigned to notify observers; toggling id 5
        // twice adds it and then removes it.
        selectedElements.value = mapSet
    }

    fun addNewNoteWith(uri: Uri, title:String = "") = addNewNote(Note(title = Text(title, TextOptions(size = 24f)), directoryId = directoryId).addAttachment(uri))
    fun addNewNoteWith(text: String, title:String = "") = addNewNote(Note(title = Text(title, TextOptions(size = 24f)), text = Text(text), directoryId = directoryId))
    /**
     * Returns at once holding null, and the id from addNote is posted when the insert completes.
     */
    fun addNewNote(note: Note = Note(directoryId = directoryId)): LiveData<Long> {
        val elementID = MutableLiveData<Long>(null)
        viewModelScope.launch {
            elementID.postValue(repository.addNote(note))
        }
        return elementID
    }


    class Factory(private val repository: NotesRepository, private val directoryId: Long) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a DirectoryViewModel for the given repository
            // and directory.
            return DirectoryViewModel(repository, directoryId) as T
        }
    }

}
