/*
 * Source-only annotation holding two distinct negative long constants, -2 and -1.
 */
package com.jalverio.organizer.reminderflow.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SaveReminderError {
    long TIME_PASSED = -2;
    long EMPTY_CONTENT = -1;
}
