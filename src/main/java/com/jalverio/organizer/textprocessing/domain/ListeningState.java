/*
 * Source-only annotation holding four int listening states, numbered 0 to 3 from STARTED to PAUSE.
 */
package com.jalverio.organizer.textprocessing.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListeningState {
  int STARTED = 0;
  int STOPPED = 1;
  int STOPPING = 2;
  int PAUSE = 3;
}
