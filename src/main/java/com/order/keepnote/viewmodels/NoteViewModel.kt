/*
 * Holds the editing state of one note for a screen and runs its repository work in viewModelScope.
 * The note is read from NotesRepository, and currentDirectory and isEmpty are derived from it.
 * Edit methods write into the same LiveData. executeCommand stores snapshots in NotesHistory that
 * undo and redo read back, and hasHistory and hasTrash are refreshed after each of these calls.
 * Save, copy, delete, archive, export and reminder calls each launch a coroutine and return a Job
 * or LiveData so the caller can follow the result.
 */
package com.order.keepnote.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.data.RemindersRepository
import com.order.keepnote.model.NoteConverter
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.Reminder
import com.order.keepnote.model.State
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import com.order.keepnote.utils.isEmpty
import com.order.keepnote.utils.makeCopy
import com.order.keepnote.utils.updateDate
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NoteViewModel(
    private val repository: NotesRepository,
    private val remindersRepository: RemindersRepository,
    private val noteId: Long
) : ViewModel() {

    private val history = NotesHistory()

    /**
     * Transformations.map returns a MediatorLiveData, so the cast holds and lets edits assign to
     * note directly. A later emission from the repository source, while observed, replaces unsaved
     * local edits.
     */
    val note = Transformations.map(repository.getNote(noteId)) { note -> note }
            as MutableLiveData<Note?>
    /**
     * switchMap resubscribes to the directory each time note changes. A null note gives a null
     * source, so the directory stays unset.
     */
    val currentDirectory = Transformations.switchMap(note) { note ->
        note?.let {
            repository.getDirectory(it.directoryId)
        }
    }

    var lastFocusedElement: Int = -1
    val hasHistory = MutableLiveData(false)
    val hasTrash = MutableLiveData(false)

    val isAttachMenuVisible = MutableLiveData(false)
    val isRightMenuVisible = MutableLiveData(false)

    /**
     * Reports false, not empty, while the note has not loaded.
     */
    val isEmpty
        get() = note.value?.let { it.isEmpty() } ?: false

    /**
     * Yields null when no reminder has this noteId, and the first match if several do.
     */
    val reminder = Transformations.map(remindersRepository.getAllReminders()) {
        it.find { reminder -> reminder.noteId == noteId }
    }

    /**
     * The arguments are evaluated only when note.value is non-null, so the !! cannot throw here.
     * Plain edits are not recorded in history; only executeCommand records them.
     */
    fun editTitle(string: String) {
        note.value = note.value?.copy(title = note.value!!.title.copy(string))
            ?.updateDate()
    }

    fun editText(string: String) {
        note.value = note.value?.copy(text = note.value!!.text.copy(string))
            ?.updateDate()
    }

    /**
     * The snapshot is taken after the command runs, so history holds the changed note. It throws
     * if the note has not loaded.
     */
    fun executeCommand(command: () -> Unit) {
        command()
        history.add(note.value!!)
        updateButtons()
    }

    /**
     * The buttons are refreshed before note is assigned, so observers of hasHistory and hasTrash
     * update first.
     */
    fun undo() {
        val previous = history.pop()
        updateButtons()
        note.value = previous
    }

    fun redo() {
        val restored = history.restore()
        updateButtons()
        note.value = restored
    }

    private fun updateButtons() {
        hasHistory.value = history.hasHistory()
        hasTrash.value = history.hasTrash()
    }

    fun attachMenuClicked() {
        // postValue applies on the main thread later. The !! relies on the initial false value.
        isAttachMenuVisible.postValue(!isAttachMenuVisible.value!!)
    }

    fun attachMenuClose() {
        isAttachMenuVisible.postValue(false)
    }

    fun rightMenuClicked() {
        isRightMenuVisible.postValue(!isRightMenuVisible.value!!)
    }

    fun rightMenuClose() {
        isRightMenuVisible.postValue(false)
    }

    /**
     * The date is stamped when saving, and nothing happens while the note is null.
     */
    fun saveNote() {
        viewModelScope.launch {
            note.value?.let {
                repository.editNote(it.updateDate())
            }
        }
    }

    fun copyNote(): Job {
        return viewModelScope.launch {
            note.value?.let {
                repository.addNote(it.makeCopy())
            }
        }
    }

    /**
     * note.value is read inside the coroutine, so it throws if the note is null when the coroutine
     * runs.
     */
    fun restoreNote() : Job {
        return viewModelScope.launch {
            repository.restoreNote(note.value!!)
        }
    }

    fun deleteNote() : Job {
        return viewModelScope.launch {
            repository.deleteNote(note.value!!)
        }
    }

    fun deleteMaxNote() : Job {
        return viewModelScope.launch {
            repository.deleteMaxNote(note.value!!)
        }
    }

    fun archiveNote() : Job {
        return viewModelScope.launch {
            repository.archiveNote(note.value!!)
        }
    }

    /**
     * The converter is built from the note at call time, so later edits are left out of the
     * export. State moves from Initial to Success once toImage returns.
     */
    fun drawImage(context: Context, file: File): LiveData<State> {
        val state = MutableLiveData<State>(State.Initial)
        val converter = NoteConverter(note.value!!)
        viewModelScope.launch {
            converter.toImage(context, file)
            state.postValue(State.Success)
        }
        return state
    }

    fun drawPdf(context: Context, file: File): LiveData<State> {
        val state = MutableLiveData<State>(State.Initial)
        val converter = NoteConverter(note.value!!)
        viewModelScope.launch {
            converter.toPdf(context, file)
            state.postValue(State.Success)
        }
        return state
    }

    fun addReminder(reminder: Reminder): LiveData<Long> {
        // Holds no value until the insert returns the new id, so observers see the id once.
        val id = MutableLiveData<Long>()
        viewModelScope.launch {
            id.postValue(remindersRepository.addReminder(reminder))
        }
        return id
    }

    /**
     * Binds each created ViewModel to one noteId. It builds a NoteViewModel whatever modelClass is
     * asked for.
     */
    class Factory(
        private val repository: NotesRepository,
        private val remindersRepository: RemindersRepository,
        private val noteId: Long
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NoteViewModel(
                repository,
                remindersRepository,
                noteId
            ) as T
        }
    }

}
