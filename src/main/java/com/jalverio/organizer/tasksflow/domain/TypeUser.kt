/*
 * The two roles a TaskForList records through its typeUser field.
 */
package com.jalverio.organizer.tasksflow.domain

enum class TypeUser {
    ASSIGNEE,
    REPORTER
}
