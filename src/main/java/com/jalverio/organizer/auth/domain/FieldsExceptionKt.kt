/*
 * Builds a field-error message; for example, {EMAIL, PHONE} gives "fields: EMAIL, PHONE".
 */
@file:JvmName("FieldsExceptionKt")

package com.jalverio.organizer.auth.domain

fun Set<FieldName>.generateFieldsExceptionMessage(): String {
    return buildString {
        append("fields: ")
        for (field in this@generateFieldsExceptionMessage) {
            append("${field.name}, ")
        }
        // Removes the trailing ", ". For an empty set this cuts "fields: " down to "fields".
        delete(length - 2, length)
    }
}
