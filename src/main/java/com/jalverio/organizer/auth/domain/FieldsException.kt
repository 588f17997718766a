/*
 * Base for field errors; keeps the fields and builds the message from them.
 */
package com.jalverio.organizer.auth.domain

abstract class FieldsException(val fields: Set<FieldName>) : RuntimeException(
    fields.generateFieldsExceptionMessage()
)
