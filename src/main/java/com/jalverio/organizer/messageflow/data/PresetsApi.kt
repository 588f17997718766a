/*
 * Declares Retrofit suspend GET calls that load fill colours as strings and frame presets as
 * ApiPicture objects.
 */
package com.jalverio.organizer.messageflow.data

import com.jalverio.organizer.messageflow.data.dto.ApiPicture

import retrofit2.http.GET

interface PresetsApi {

    @GET("/fill_colors")
    suspend fun loadFillColors(): List<String>

    @GET("/frames")
    suspend fun loadPresets(): List<ApiPicture>
}
