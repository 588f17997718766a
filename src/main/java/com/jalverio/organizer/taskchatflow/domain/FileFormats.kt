/*
 * Groups up to four sized FileAttach variants, each nullable; since FileAttach holds a
 * FileFormats, the two types can nest.
 */
package com.jalverio.organizer.taskchatflow.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FileFormats(
    val thumbnail: FileAttach?= null,
    val small: FileAttach?= null,
    val medium: FileAttach?= null,
    val large: FileAttach?= null
) : Parcelable, Serializable
