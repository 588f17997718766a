/*
 * Defines five integer task item status codes, 0 to 4, inside an annotation that is discarded
 * after compilation.
 */
package com.jalverio.organizer.tasks.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskItemStatus {
  int CREATED = 0;
  int READ = 1;
  int DONE = 2;
  int AGREED = 3;
  int REJECTED = 4;
}
