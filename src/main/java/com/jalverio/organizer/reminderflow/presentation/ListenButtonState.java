/*
 * Source-only annotation holding two int constants, START as 0 and STOP as 1.
 */
package com.jalverio.organizer.reminderflow.presentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListenButtonState {
    int START = 0;
    int STOP = 1;
}
