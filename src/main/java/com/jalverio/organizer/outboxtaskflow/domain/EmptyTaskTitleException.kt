/*
 * RuntimeException subclass with no message or cause; callers can tell it apart only by its type.
 */
package com.jalverio.organizer.outboxtaskflow.domain

class EmptyTaskTitleException : RuntimeException()
