/*
 * Declares the shared string key "taskId" used to pass a task's id.
 */
package com.jalverio.organizer.tasks.data

const val KEY_TASK_ID = "taskId"
