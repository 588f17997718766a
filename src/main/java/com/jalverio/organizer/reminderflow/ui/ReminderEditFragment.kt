package com.jalverio.organizer.reminderflow.ui

/**
 * Must match the request code used by the permissions dispatcher.
 */
private const val REQUEST_ONLISTENCLICK = 0

const val SPEECH_REQUEST_CODE = 4
