/*
 * Generic pairing of any task type with its list of items, used for both inbox and outbox shapes.
 */
package com.jalverio.organizer.tasks.domain

data class TaskWithItems<T, TI>(
    val task: T,
    val items: List<TI>
)
