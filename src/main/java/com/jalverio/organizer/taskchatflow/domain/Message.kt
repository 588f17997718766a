/*
 * Holds one chat message and passes it between components as a Parcelable, with JSON names mapped
 * through Moshi annotations. Identity rests on id alone. writeToParcel and createFromParcel are a
 * pair that must handle the same fields in the same sequence. Each nullable Long and the
 * attachment are preceded by an int flag, 1 when present and 0 when absent.
 */
package com.jalverio.organizer.taskchatflow.domain

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class Message(
    var id: Long,
    var text: String,
    @Json(name = "created_at") val date: ZonedDateTime,
    var status: String? = "",
    val author: Long,
    val relatedMessage: Long?,
    val chat: Long,
    val task_item: Long?,
    val file: FileAttach? = null,
    var postpone_until: ZonedDateTime? = null,
    var authorName: String? = null
) : Parcelable, Serializable {
    /**
     * Only id is compared, so two messages with id 7 and different text are equal. A copy with
     * edited text also still equals its source.
     */
    override fun equals(other: Any?): Boolean = if (other is Message) {
        id.equals(other.id)
    } else false

    // Must agree with equals, which compares only the id.
    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
        parcel.writeSerializable(date)
        parcel.writeString(status)
        parcel.writeLong(author)
        // Writes must stay in the same order as the reads in createFromParcel. A new field has to
        // go in the same position in both.
        if (relatedMessage != null) {
            parcel.writeInt(1)
            parcel.writeLong(relatedMessage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(chat)
        if (task_item != null) {
            parcel.writeInt(1)
            parcel.writeLong(task_item)
        } else {
            parcel.writeInt(0)
        }
        if (file != null) {
            parcel.writeInt(1)
            file.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(postpone_until)
        parcel.writeString(authorName)
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Reads follow the write order exactly, and text and date are asserted non-null. The
            // attachment is rebuilt through the FileAttach CREATOR field, found by reflection,
            // only when its flag is nonzero.
            return Message(parcel.readLong(), parcel.readString()!!, parcel.readSerializable()!! as
                    ZonedDateTime, parcel.readString(), parcel.readLong(), if (parcel.readInt() !=
                    0) parcel.readLong() else null, parcel.readLong(), if (parcel.readInt() != 0)
                parcel.readLong() else null, if (parcel.readInt() != 0) (FileAttach::class.java.getField("CREATOR").get(null)
                    as Parcelable.Creator<*>).createFromParcel(parcel) as FileAttach else null, parcel.readSerializable() as ZonedDateTime?, parcel
                    .readString())
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
