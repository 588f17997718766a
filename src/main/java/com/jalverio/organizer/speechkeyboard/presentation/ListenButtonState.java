/*
 * Source-only annotation whose int constants, START 0 and STOP 1, mark listen button states.
 */
package com.jalverio.organizer.speechkeyboard.presentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListenButtonState {
  int START = 0;
  int STOP = 1;
}
