/*
 * Moshi adapters that convert ZonedDateTime to and from ISO zoned strings and pass null through
 * unchanged, while an unparsable string throws during parsing.
 */
package com.order.calculator.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class TypeAdapters {

    @FromJson
    fun zonedDateTimeFromJson(value: String?): ZonedDateTime? =
        value?.let { ZonedDateTime.parse(value) }

    @ToJson
    fun zonedDateTimeToJson(value: ZonedDateTime?): String? =
        value?.let { DateTimeFormatter.ISO_ZONED_DATE_TIME.format(value) }

}
