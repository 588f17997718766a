/*
 * Declares durations in milliseconds as long constants. With SOURCE retention the annotation is
 * dropped at compile time, but the fields are compile-time constants and are inlined where used.
 */
package com.jalverio.organizer.reminders.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IntervalBefore {
    long PERIOD = 66;

    long ZERO = 0L;
    long FIFTEEN_MINUTES = 15L * 60 * 1000; //15L * 60 * 1000
    long ONE_HOUR = FIFTEEN_MINUTES * 4; //(FIFTEEN_MINUTES * 2 * 2) = 3.6e6 ms
    long THREE_HOURS = ONE_HOUR * 3;
    long EIGHT_HOURS = ONE_HOUR * 8;
    long ONE_DAY = ONE_HOUR * 24;
    long SEVEN_DAYS = ONE_DAY * 7;
    /**
     * Comes to 2,419,200,000 ms, already above the int maximum of 2,147,483,647, so these must be
     * long; THIRTY_ONE_DAYS reaches 2,678,400,000.
     */
    long TWENTY_EIGHT_DAYS = ONE_DAY * 28;
    long TWENTY_NINE_DAYS = ONE_DAY * 29;
    long THIRTY_DAYS = ONE_DAY * 30;
    long THIRTY_ONE_DAYS = ONE_DAY * 31;
    /**
     * 900,000 / 3 gives exactly 300,000 ms, so TEN_MINUTES comes to 600,000 ms.
     */
    long FIVE_MINUTES = FIFTEEN_MINUTES / 3;
    long TEN_MINUTES = FIFTEEN_MINUTES - FIVE_MINUTES;
}
