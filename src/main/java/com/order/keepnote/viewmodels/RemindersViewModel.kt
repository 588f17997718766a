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
        // Starts as null, so observers see null first and then the id returned by the repository
        // once the insert finishes.
        var result = MutableLiveData<Long>(null)
        viewModelScope.launch {
            result.postValue(repository.addReminder(reminder))
        }
        return result
    }

    class Factory(private val repository: RemindersRepository):
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass; every request gets a RemindersViewModel.
            return (RemindersViewModel(repository)) as T
        }
    }

}
