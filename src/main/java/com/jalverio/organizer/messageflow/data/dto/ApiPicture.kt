package com.jalverio.organizer.messageflow.data.dto

/**
 * A frame picture as PresetsApi.loadPresets lists it.
 */
data class ApiPicture(
    val name: String,
    val url: String
)
