/*
 * Declares the Retrofit call that fetches the theme list, and builds image links on the same
 * server.
 */
package com.order.calculator.network

import retrofit2.Call
import retrofit2.http.GET

interface ThemesApi {
    companion object {
        /**
         * Uses the themes.server.url system property when set, else the built-in root.
         */
        fun getLinkToImage(name : String) =
            System.getProperty("themes.server.url", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/") + "images%2F$name?alt=media&token=YOUR_ACCESS_TOKEN"
    }

    @GET("themes.json?alt=media")
    fun getThemes() : Call<List<ThemesResponse>>
}
