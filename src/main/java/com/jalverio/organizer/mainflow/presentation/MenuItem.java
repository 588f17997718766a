/*
 * Holds six distinct int menu-entry constants, 0 through 5; SOURCE retention means uses of the
 * annotation vanish after compilation.
 */
package com.jalverio.organizer.mainflow.presentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MenuItem {
    int AUTH = 0;
    int CHANGE_PASSWORD = 1;
    int CATEGORIES = 2;
    int BACKGROUND = 3;
    int LANGUAGE = 4;
    int SUBSCRIPTION = 5;
}
