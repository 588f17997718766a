/*
 * Saves a drawn bitmap as PNG and stores the resulting note through the repository.
 * writeBitmapToFile picks one of three save paths from mediaIndex and the existing attachment URI.
 * Each path writes the image, then derives a Note from the current LiveData value, and updateNote
 * persists it on the IO dispatcher. Nothing is saved until the note LiveData holds a value.
 */
package com.order.keepnote.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.order.keepnote.data.NotesRepository
import com.order.keepnote.model.note.Note
import com.order.keepnote.utils.addAttachment
import com.order.keepnote.utils.updateAttachment
import com.order.keepnote.utils.updateDate
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DoodleViewModel constructor(
    private val repository: NotesRepository,
    noteId: Long,
    private val mediaIndex: Int,
)
    : ViewModel() {
    /**
     * Passes the repository, note id and media index to the view model, because ViewModelProvider
     * cannot construct it without these arguments.
     */
    class Factory(private val repository: NotesRepository, private val noteId: Long, private val mediaIndex: Int) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DoodleViewModel(repository, noteId, mediaIndex) as T
        }
    }

    val note: LiveData<Note> = repository.getNote(noteId)

    fun writeBitmapToFile(saveImage: Bitmap, file: File, context: Context) {
        if (note.value != null) {
            val note = when {
                isNewDoodle() -> saveNewDoodle(context, saveImage, file)
                // For example, if mediaIndex is 2 and its URI contains the provider authority, the
                // file is overwritten in place. Without the authority, the bitmap goes to the
                // given file and attachment 2 gets that file's URI.
                isInternalDoodle(note.value!!.attachmentBlocks[mediaIndex].uri) ->
                    saveInternalDoodle(context, saveImage, note.value!!.attachmentBlocks[mediaIndex].uri)
                else -> saveDoodle(context, saveImage, file)
            }

            updateNote(note)
        }
    }

    private fun isNewDoodle(): Boolean {
        // A value of -1 marks a doodle with no existing attachment, so it is appended rather than
        // replacing one.
        return mediaIndex == -1
    }

    private fun isInternalDoodle(fileUri: Uri): Boolean {
        return fileUri.toString().contains("com.order.calculator.fileprovider")
    }

    private fun saveNewDoodle(context: Context, saveImage: Bitmap, file: File): Note {
        saveBitmap(saveImage, file)

        val fileUri = FileProvider.getUriForFile(context, "com.order.calculator.fileprovider", file)
        return note.value!!.addAttachment(fileUri)
    }

    private fun saveInternalDoodle(context: Context, saveImage: Bitmap, fileUri: Uri): Note {
        // Writes through the content resolver into the attachment's existing URI, so the note
        // keeps that URI and only its date changes.
        val outputStream = context.contentResolver.openOutputStream(fileUri)
        outputStream!!.use { saveImage.compress(Bitmap.CompressFormat.PNG, 100, it) }

        return note.value!!.updateDate()
    }

    private fun saveDoodle(context: Context, saveImage: Bitmap, file: File): Note {
        saveBitmap(saveImage, file)

        val fileUri = FileProvider.getUriForFile(context, "com.order.calculator.fileprovider", file)
        return note.value!!.updateAttachment(fileUri, mediaIndex)
    }

    private fun saveBitmap(saveImage: Bitmap, file: File) {
        FileOutputStream(file).use { saveImage.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Runs the repository write off the main thread; writeBitmapToFile does not await the returned
     * Job.
     */
    private fun updateNote(note: Note): Job
    = GlobalScope.launch(Dispatchers.IO) {repository.editNote(note)}
}
