/*
 * Exposes the repository's reminder list and inserts new reminders on the view model's coroutine
 * scope, returning the new id through LiveData. The nested factory lets the view model be built
 * with a repository.
 */
package com.order.keepnote.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.order.keepnote.data.RemindersRepository
import com.order.keepnote.model.Reminder

import kotlinx.coroutines.launch

class RemindersViewModel(private val repository: RemindersRepository): ViewModel() {

    val reminders = repository.getAllReminders()

    fun addReminder(reminder: Reminder): LiveData<Long> {
        // Holds no value until the repository returns the id, so observers see the id once.
        var result = MutableLiveData<Long>()
        viewModelScope.launch {
            result.postValue(repository.addReminder(reminder))
        }
        return result
    }

    class Factory(private val repository: RemindersRepository):
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The cast ignores modelClass, so this factory returns a RemindersViewModel whatever
            // type is requested.
            return (RemindersViewModel(repository)) as T
        }
    }

}
