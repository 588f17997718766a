/*
 * Declares int codes for repeat intervals. YEARLY is 4 while THREE_MONTHLY is 5 and SIX_MONTHLY is
 * 6, so numeric order does not follow interval length.
 */
package com.jalverio.organizer.reminders.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RepeatInterval {
    int PERIOD = 14;
    int HOURLY = 0;
    int DAILY = 1;
    int WEEKLY = 2;
    int MONTHLY = 3;
    int THREE_MONTHLY = 5;
    int SIX_MONTHLY = 6;
    int YEARLY = 4;
}
