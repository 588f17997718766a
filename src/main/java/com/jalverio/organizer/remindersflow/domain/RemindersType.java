package com.jalverio.organizer.remindersflow.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation is used to identify type of reminders
 * (either active or completed reminders)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RemindersType {
  /** active reminders */
  int ACTIVE = 0;

  /** completed reminders */
  int COMPLETED = 1;
}
