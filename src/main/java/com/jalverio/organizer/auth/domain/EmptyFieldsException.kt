/*
 * Signals that the listed fields were left empty.
 */
package com.jalverio.organizer.auth.domain

class EmptyFieldsException(fields: Set<FieldName>) : FieldsException(fields)
