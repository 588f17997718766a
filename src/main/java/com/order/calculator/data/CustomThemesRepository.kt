/*
 * Supplies calculator themes from two sources: a local database through the DAO and a remote
 * service through the API. Server themes arrive asynchronously in a LiveData. downloadTheme saves
 * a theme's ten images into a given directory, points the theme's image fields at those files and
 * stores it through the DAO, so getThemesFromDB then serves the local copy. Downloads and database
 * writes run on the IO dispatcher, and getInstance builds one shared instance.
 */
package com.order.calculator.data

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.order.calculator.network.NetworkService
import com.order.calculator.network.ThemesApi
import com.order.calculator.network.ThemesResponse
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The private constructor makes callers go through getInstance, so every caller shares one API and
 * DAO pair.
 */
class CustomThemesRepository private constructor(private val themesApi: ThemesApi,
                                                 private val dao: ThemesResponseDao
                                            ) {

    /**
     * Returns the DAO's LiveData as is, so observers also see themes later saved by downloadTheme.
     */
    fun getThemesFromDB(): LiveData<List<ThemesResponse>> = dao.getAllThemes()

    /**
     * Returns at once holding an empty list, which is replaced only when the enqueued request
     * answers.
     */
    fun getThemesFromServer() : LiveData<List<ThemesResponse>>{
        val data =  MutableLiveData<List<ThemesResponse>>(ArrayList())
        themesApi.getThemes().enqueue(object : Callback<List<ThemesResponse>> {
            override fun onResponse(call: Call<List<ThemesResponse>>, response: Response<List<ThemesResponse>>) {
                // Retrofit's Android callbacks run on the main thread, where assigning value
                // directly is allowed. A reply without a body sets the value to null, so observers
                // must handle null as well as a list.
                data.value = response.body()
            }

            // On failure the LiveData keeps its initial empty list.
            override fun onFailure(call: Call<List<ThemesResponse>>, t: Throwable) {
            }
        })
        return data;
    }


    /**
     * The ten downloads run one after another. If any call throws, the exception reaches the
     * caller, no row is inserted, and files already written stay in the directory.
     */
    suspend fun downloadTheme(themesResponseOriginal : ThemesResponse, directory: File) : ThemesResponse
            = withContext(Dispatchers.IO){

        // The file names are fixed, so downloading a second theme into the same directory
        // overwrites the first theme's images.
        val userView = File(directory, "userView.png")
        val numberButtonsBackground = File(directory, "numberButtonBackground.png")
        val numberButtonBackgroundPressed = File(directory, "numberButtonBackgroundPressed.png")
        val equalButtonBackground = File(directory, "equalButtonBackground.png")
        val equalButtonBackgroundPressed = File(directory, "equalButtonBackgroundPressed.png")
        val operatorButtonBackground = File(directory, "operatorButtonBackground.png")
        val operatorButtonBackgroundPressed = File(directory, "operatorButtonBackgroundPressed.png")
        val clearButtonBackground = File(directory, "clearButtonBackground.png")
        val clearButtonBackgroundPressed = File(directory, "clearButtonBackgroundPressed.png")
        val buttonsBackground = File(directory, "buttonsBackground.png")

        // Each stored image field goes through ThemesApi.getLinkToImage to build the full URL, and
        // the image is written to its matching file.
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.userView)), userView)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.numberButtonBackground)), numberButtonsBackground)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.numberButtonBackgroundPressed)), numberButtonBackgroundPressed)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.equalButtonBackground)), equalButtonBackground)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.equalButtonBackgroundPressed)), equalButtonBackgroundPressed)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.operatorButtonBackground)), operatorButtonBackground)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.operatorButtonBackgroundPressed)), operatorButtonBackgroundPressed)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.clearButtonBackground)), clearButtonBackground)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.clearButtonBackgroundPressed)), clearButtonBackgroundPressed)
        NetworkService.downloadImage(URL(ThemesApi.getLinkToImage(themesResponseOriginal.buttonsBackground)), buttonsBackground)

        // Same theme, with the image links pointing to the downloaded local files
        val themesResponse = themesResponseOriginal.copy(
            userView = Uri.fromFile(userView).toString(),
            numberButtonBackground = Uri.fromFile(numberButtonsBackground).toString(),
            numberButtonBackgroundPressed = Uri.fromFile(numberButtonBackgroundPressed).toString(),
            equalButtonBackground = Uri.fromFile(equalButtonBackground).toString(),
            equalButtonBackgroundPressed = Uri.fromFile(equalButtonBackgroundPressed).toString(),
            operatorButtonBackground = Uri.fromFile(operatorButtonBackground).toString(),
            operatorButtonBackgroundPressed = Uri.fromFile(operatorButtonBackgroundPressed).toString(),
            clearButtonBackground = Uri.fromFile(clearButtonBackground).toString(),
            clearButtonBackgroundPressed = Uri.fromFile(clearButtonBackgroundPressed).toString(),
            buttonsBackground = Uri.fromFile(buttonsBackground).toString()
        )

        // The insert runs only after all ten downloads have returned, so the stored row points at
        // files that were already written.
        dao.insertTheme(themesResponse)

        return@withContext themesResponse
    }

    /**
     * Only the DAO delete runs here; this method does not touch any image files.
     */
    suspend fun deleteTheme(themesResponse: ThemesResponse): Unit =
        withContext(Dispatchers.IO){
            dao.deleteTheme(themesResponse)
        }

    companion object {

        /**
         * Volatile makes an instance written by one thread visible to other threads that read it
         * outside the lock.
         */
        @Volatile
        private var instance: CustomThemesRepository? = null

        /**
         * Uses double-checked locking: once instance is set, the lock is skipped. The second check
         * inside synchronized stops two threads that both saw null from building two instances.
         * Later calls ignore their arguments and return the first instance.
         */
        fun getInstance(themesApi: ThemesApi, dao: ThemesResponseDao) =
            instance
                    ?: synchronized(this) {
                instance
                        ?: CustomThemesRepository(themesApi, dao).also { instance = it }
            }
    }

}
