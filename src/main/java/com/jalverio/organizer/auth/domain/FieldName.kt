/*
 * Names the form fields that field exceptions can report.
 */
package com.jalverio.organizer.auth.domain

enum class FieldName {
    EMAIL, PASSWORD, PASSWORD_CONFIRMATION, FIRST_NAME, LAST_NAME, PHONE
}
