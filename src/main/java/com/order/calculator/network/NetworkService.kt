package com.order.calculator.network

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.sink

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkService private constructor() {
    companion object {
        private const val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/"

        /**
         * Volatile lets other threads see the instance only once it is fully built.
         */
        @Volatile
        private var instance: NetworkService? = null
        fun getInstance(): NetworkService =
                instance ?: synchronized(this){
                    instance ?: NetworkService().also { instance = it }
                }

        /**
         * execute() blocks, so the call runs on the IO dispatcher. Returns false when the server
         * answers with an error status or the response has no body, and true once all bytes are
         * written.
         */
        suspend fun downloadImage(url: URL, file: File) = withContext(Dispatchers.IO) {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder()
                    .url(url)
                    .build()
            val response = okHttpClient.newCall(request).execute()
            response.use {
                if (!response.isSuccessful)
                    return@withContext false
                val sink = file.sink().buffer()

                sink.use {
                    if (response.body != null) {
                        response.body?.source()?.let {
                            sink.writeAll(it)
                        }
                    } else
                        return@withContext false
                }
            }

            return@withContext true
        }
    }

    /**
     * Retrofit needs the base URL to end with "/" so relative paths like "themes.json" resolve
     * beneath it.
     */
    private val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("themes.server.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit gives them on a device: the repository sets
            // LiveData values in them.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

    fun getThemesApi() : ThemesApi {
        return retrofit.create(ThemesApi::class.java)
    }
}
