package com.order.keepnote.utils

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.speech.RecognizerIntent
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

private const val FILE_PROVIDER_AUTHORITY = "com.order.calculator.fileprovider"

/**
 * Picks one image from the gallery; the result's data is the image uri.
 */
fun getPhotoIntent(): Intent =
    Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

/**
 * Free-form speech in the device language; the result carries RecognizerIntent.EXTRA_RESULTS.
 */
fun getSpeechIntent(): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
    }

fun getSendPhotoIntent(context: Context, file: File): Intent = getSendFileIntent(context, file, "image/png")

fun getSendPdfIntent(context: Context, file: File): Intent = getSendFileIntent(context, file, "application/pdf")

/**
 * Sends the file through the app's FileProvider, with read access granted to the receiver.
 */
private fun getSendFileIntent(context: Context, file: File, mimeType: String): Intent =
    Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
