/*
 * Holds one attached file's id, name, url, extension, mime type, optional preview url and formats;
 * it can be parcelled, Java-serialized and read or written as JSON with Moshi.
 */
package com.jalverio.organizer.taskchatflow.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FileAttach(
    val id: Long = 0,
    val name: String = "",
    val url: String = "",
    val ext: String = "",
    val mime: String = "",
    var previewUrl: String?= "",
    val formats: FileFormats ?= null
) : Parcelable, Serializable
