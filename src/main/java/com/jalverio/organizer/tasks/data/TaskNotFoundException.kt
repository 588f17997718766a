/*
 * Declares a NetworkException subtype for a missing task, plus a TASK_NOT_FOUND constant whose
 * value matches its name.
 */
package com.jalverio.organizer.tasks.data

import com.jalverio.organizer.network.NetworkException

class TaskNotFoundException : NetworkException()

const val TASK_NOT_FOUND = "TASK_NOT_FOUND"
