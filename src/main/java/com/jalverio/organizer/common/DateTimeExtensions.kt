/*
 * Adds extension helpers that convert between epoch millis, Calendar and threeten types and format
 * dates and times for display. Most zoned helpers first shift the value into the system default
 * zone, so the text matches the device clock. Formatters are built once at file level and reused.
 */
package com.jalverio.organizer.common

import java.util.Calendar
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

/**
 * Uses the current default Calendar instance with its millis set to the receiver.
 */
fun Long.toCalendar() = Calendar.getInstance().also { it.timeInMillis = this }

// Takes a zero-based month, as used by the old Calendar API
fun LocalDateFromOldApi(year: Int, month: Int, dayOfMonth: Int): LocalDate = LocalDate.of(year, month + 1, dayOfMonth)

/**
 * The instant is kept and only the zone changes, so the output is the same moment as local
 * wall-clock time.
 */
fun DateTimeFormatter.formatWithLocalZone(zonedDateTime: ZonedDateTime): String =
		format(zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()))

private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
fun LocalTime.format(): String = TIME_FORMATTER.format(this)

/**
 * The day comes first, unpadded, so 5 prints as "5" and not "05". It is followed by a space and
 * the month as full text in the formatter's default locale.
 */
val DAY_MONTH_FORMATTER = DateTimeFormatterBuilder().appendValue(ChronoField.DAY_OF_MONTH).appendLiteral(' ')
		.appendText(ChronoField.MONTH_OF_YEAR).toFormatter()
fun LocalDate.format(): String = DAY_MONTH_FORMATTER.format(this)

private val TASK_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy / HH:mm")
fun LocalDateTime.formatTask(): String = TASK_FORMATTER.format(this)

// Nullable LocalDate and LocalTime combined to LocalDateTime if both are not null, null otherwise
operator fun LocalDate?.plus(time: LocalTime?): LocalDateTime? = if (this != null && time != null) LocalDateTime.of(this, time) else null

/**
 * The comparison is strict, so a value equal to now is not in the future. now() is taken in the
 * system default zone.
 */
fun LocalDateTime.isInFuture() = this > LocalDateTime.now()

fun Instant.isInFuture() = this > Instant.now()
fun Instant.atDefaultZone(): ZonedDateTime = atZone(ZoneId.systemDefault())

fun ZonedDateTime.formattedLocalTime(): String = withZoneSameInstant(ZoneId.systemDefault()).toLocalTime().format()
fun ZonedDateTime.formattedLocalDate(): String = withZoneSameInstant(ZoneId.systemDefault()).toLocalDate().format()
fun ZonedDateTime.formattedTaskLocalDate(): String = withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().formatTask()
fun ZonedDateTime.toSystemZoneLocalDate() = withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()

/**
 * Treats the receiver as epoch milliseconds, and the zone defaults to the system zone.
 */
fun Long.toZonedDateTime(zone: ZoneId  = ZoneId.systemDefault()): ZonedDateTime =
	Instant.ofEpochMilli(this).atZone(zone)
