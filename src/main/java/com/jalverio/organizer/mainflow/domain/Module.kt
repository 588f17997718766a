/*
 * Lists the main-screen modules and flags each by whether it needs authorization; their positions
 * serve as stored identifiers.
 */
package com.jalverio.organizer.mainflow.domain

enum class Module(val isAuthorizationRequired: Boolean) {
    MESSAGES(false),
    MY_AFFAIRS(false),
    NOTEBOOK(false),
    /**
     * The only module here that requires authorization.
     */
    TASKS(true),
    CALENDAR(false),
    FINANCE(false),
    CALCULATOR(false),
    REMINDERS(false)
}
