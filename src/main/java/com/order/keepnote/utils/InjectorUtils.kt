/*
 * Builds ViewModel factories for the app's screens: each provide method fetches the repositories
 * it needs through the two private helpers and passes them, with any screen arguments such as a
 * note or directory id, to that factory's constructor. Every repository is built from DAOs taken
 * from AppDatabase.getInstance on the application context, so the context a caller passes is used
 * only to reach the database.
 */
package com.order.keepnote.utils

import android.content.Context
import com.order.keepnote.data.AppDatabase
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.data.RemindersRepository
import com.order.keepnote.viewmodels.DirectoriesViewModel
import com.order.keepnote.viewmodels.DirectoryViewModel
import com.order.keepnote.viewmodels.DoodleViewModel
import com.order.keepnote.viewmodels.HomeViewModel
import com.order.keepnote.viewmodels.NoteViewModel
import com.order.keepnote.viewmodels.RemindersViewModel

object InjectorUtils {

    private fun getNotesRepository(context: Context): NotesRepository {
        // Passing applicationContext keeps the caller's own context, such as an Activity, out of
        // the database call; both DAOs come from the same getInstance call pattern.
        return NotesRepository.getInstance(
            AppDatabase.getInstance(context.applicationContext).noteDao(),
            AppDatabase.getInstance(context.applicationContext).notesDirectoriesDao()
        )
    }

    private fun getRemindersRepository(context: Context): RemindersRepository {
        return RemindersRepository.getInstance(
            AppDatabase.getInstance(context.applicationContext).remindersDao()
        )
    }

    /**
     * The note screen is the only one here that needs both repositories; noteId goes to the
     * factory unchanged.
     */
    fun provideNewNoteViewModelFactory(context: Context, noteId: Long): NoteViewModel.Factory {
        val notesRepository = getNotesRepository(context)
        val remindersRepository = getRemindersRepository(context)
        return NoteViewModel.Factory(notesRepository, remindersRepository, noteId)
    }

    fun provideRemindersViewModelFactory(context: Context): RemindersViewModel.Factory {
        val remindersRepository = getRemindersRepository(context)
        return RemindersViewModel.Factory(remindersRepository)
    }

    fun provideDirectoriesViewModelFactory(context: Context): DirectoriesViewModel.Factory {
        val notesRepository = getNotesRepository(context)
        return DirectoriesViewModel.Factory(notesRepository)
    }

    fun provideHomeViewModelFactory(context: Context): HomeViewModel.Factory {
        val notesRepository = getNotesRepository(context)
        return HomeViewModel.Factory(notesRepository)
    }

    fun provideDirectoryViewModelFactory(context: Context, directoryId: Long): DirectoryViewModel.Factory {
        val notesRepository = getNotesRepository(context)
        return DirectoryViewModel.Factory(notesRepository, directoryId)
    }

    /**
     * noteId and mediaIndex are passed to the factory as given; nothing here checks them against
     * the note's attachments.
     */
    fun provideDoodleViewModelFactory(context: Context, noteId: Long, mediaIndex: Int): DoodleViewModel.Factory {
        val notesRepository = getNotesRepository(context)
        return DoodleViewModel.Factory(notesRepository, noteId, mediaIndex)
    }
}
