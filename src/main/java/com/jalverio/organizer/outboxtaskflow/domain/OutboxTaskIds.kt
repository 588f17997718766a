/*
 * Mutable holder of a local and a public id; as a data class, it is compared by both values.
 */
package com.jalverio.organizer.outboxtaskflow.domain

data class OutboxTaskIds(
  var localId: Long,
  var publicId: Long
)
