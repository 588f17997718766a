/*
 * Holds the directory list and a set of selected directory ids for a screen. Toggling an id
 * updates selectedElements, which drives hasSelected, and deleteChecked removes every selected
 * directory through the repository before clearing the set. Repository writes run in
 * viewModelScope coroutines.
 */
package com.order.keepnote.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.NotesDirectory
import kotlinx.coroutines.launch

class DirectoriesViewModel(private val repository: NotesRepository) : ViewModel() {

    val directories = repository.getAllDirectories()

    val selectedElements = MutableLiveData(hashSetOf<Long>())

    val hasSelected: LiveData<Boolean> = Transformations.map(selectedElements) {
        it.isNotEmpty()
    }

    /**
     * The value is set at construction and only replaced here by a non-null set, so the !! holds.
     */
    fun isChecked(id: Long): Boolean = selectedElements.value!!.contains(id)

    /**
     * Deletes the current checked elements
     * in the [viewModelScope]
     */
    fun deleteChecked() = viewModelScope.launch {
        // Each selected id must match a directory in the loaded list; if that list has not loaded
        // or an id is absent, !! throws.
        selectedElements.value!!.forEach { id ->
            val directory = directories.value!!.find { it.id == id }!!
            repository.deleteDirectory(directory)
        }
        selectedElements.value = hashSetOf()
    }

    /**
     * Toggles the selection of the element
     * with the given [id]
     */
    fun elementChecked(id: Long) {
        selectedElements.value!!.let {
            if (it.contains(id))
                it.remove(id)
            else
                it.add(id)

            // The set is changed in place, so it is reassigned to make LiveData notify observers
            // and recompute hasSelected.
            selectedElements.value = it
        }
    }

    /**
     * Creates new directory with a name "Новая папка"
     * and adds it to the directories room table
     * in [viewModelScope]
     */
    fun addNewDirectory() = viewModelScope.launch {
        val directory = NotesDirectory(name = "Новая папка")
        repository.createDirectory(directory)
    }


    fun editDirectory(directory: NotesDirectory) = viewModelScope.launch {
        repository.editDirectory(directory)
    }

    class Factory(
            private val repository: NotesRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a DirectoriesViewModel, so the cast only holds when
         * that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                DirectoriesViewModel(repository) as T
    }

}
