package com.jalverio.organizer.auth.domain

/**
 * Carries the reported fields, like EmptyFieldsException, with the same message format.
 */
class InvalidFieldsException(fields: Set<FieldName>) : FieldsException(fields)
