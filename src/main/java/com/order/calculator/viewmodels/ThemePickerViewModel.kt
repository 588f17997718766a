package com.order.calculator.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.order.calculator.data.CustomThemesRepository
import com.order.calculator.network.ThemesResponse

import java.io.File

import kotlinx.coroutines.launch

class ThemePickerViewModel (private val repository: CustomThemesRepository) : ViewModel(){

    class Factory(private val repository: CustomThemesRepository) : ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ThemePickerViewModel(repository) as T
        }
    }

    val offlineThemes: LiveData<List<ThemesResponse>> = repository.getThemesFromDB()
    val onlineThemes: LiveData<List<ThemesResponse>> = repository.getThemesFromServer()

    /**
     * Фунция, отвечающая за загрузку темы приложения в указанный каталог. Возвращает
     * Pair, который содержит ThemesResponse и булевый флаг успеха: если все загрузилось успешно,
     * то в паре загруженная тема и true, если вышло исключение, то null и false
     */
    fun downloadTheme(theme : ThemesResponse, dir : File) : LiveData<Pair<ThemesResponse?, Boolean?>>{
        val result = MutableLiveData<Pair<ThemesResponse?, Boolean?>>(null to null)
        viewModelScope.launch {
            try{
                dir.mkdirs()
                val newItem = repository.downloadTheme(theme, dir)
                result.postValue(newItem to true)
            } catch (e : Exception){
                result.postValue(null to false)
            }
        }
        return result
    }


    /**
     * Удаляет тему по локальной ссылке
     */
    fun deleteTheme(theme: ThemesResponse, dir: File) : LiveData<Boolean>{
        val result = MutableLiveData<Boolean>(null)
        viewModelScope.launch {
            try{
                dir.deleteRecursively()
                repository.deleteTheme(theme)
                result.postValue(true)
            } catch (e : Exception) {
                result.postValue(false)
            }
        }
        return result
    }
}
