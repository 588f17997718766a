/*
 * Lets Room store ZonedDateTime values as ISO zoned text and Instant values as epoch milliseconds,
 * converting in both directions. Every function passes null through unchanged, so nullable columns
 * stay null.
 */
package com.jalverio.organizer.database.converter

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateConverter {

    /**
     * Parses the same ISO zoned format that zonedDateTimeToString writes, so stored strings
     * convert back to the same kind of value.
     */
    @TypeConverter
    fun fromString(dateString: String?): ZonedDateTime? =
        dateString?.let { ZonedDateTime.parse(it) }

    @TypeConverter
    fun zonedDateTimeToString(zonedDateTime: ZonedDateTime?): String? =
        zonedDateTime?.let { DateTimeFormatter.ISO_ZONED_DATE_TIME.format(it) }

    @TypeConverter
    fun instantFromTimestamp(timestamp: Long?): Instant? =
        timestamp?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun instantToTimestamp(instant: Instant?): Long? =
        instant?.let { it.toEpochMilli() }
}
