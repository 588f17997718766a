/*
 * Shows one list of themes, merging themes stored on the device with themes offered by the server,
 * and applies, downloads or deletes a theme when one is tapped. The view model exposes two
 * LiveData sources, and each observer recombines its new value with the other source's current
 * value, so the list refreshes whichever arrives first. Merging keeps every stored theme and
 * appends only server themes with no stored match, found by comparing folder names. Choices are
 * written to AppPreferences, and the activity finishes once a theme is applied.
 */
package com.order.calculator.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.order.calculator.R
import com.order.calculator.data.AppPreferences
import com.order.calculator.databinding.ActivityThemePickerBinding
import com.order.calculator.model.CustomTheme
import com.order.calculator.model.ThemeType
import com.order.calculator.network.ThemesResponse
import com.order.calculator.utils.InjectorUtils
import com.order.calculator.utils.ThemePickerListAdapter
import com.order.calculator.viewmodels.ThemePickerViewModel
import java.io.File

class ThemePickerActivity : AppCompatActivity() {

    private val viewModel: ThemePickerViewModel by lazy {
        val factory = ThemePickerViewModel.Factory(
            InjectorUtils.provideCustomThemesRepository(this))
        ViewModelProvider(this, factory).get(ThemePickerViewModel::class.java)

    }

    private lateinit var binding: ActivityThemePickerBinding

    private val clickListener: View.OnClickListener = View.OnClickListener { item ->
        val theme = item.tag as ThemesResponse
        val prefs = AppPreferences(this@ThemePickerActivity)
        prefs.themeType = ThemeType.OTHER
        // A userView containing "/" is a stored theme's path, so it is applied at once; otherwise
        // it is a server file name and must be downloaded first.
        if (theme.userView.contains("/")) {
            prefs.customTheme = theme.toCustomOfflineTheme()
            finish()
        } else {
            // The target folder is the file name without its extension, e.g. "ocean.zip" goes to
            // filesDir/ocean. Each tap registers a new observer on the returned LiveData.
            viewModel.downloadTheme(theme, File(this.filesDir, theme.userView.substringBeforeLast(".")))
                .observe(this@ThemePickerActivity, Observer { res ->
                    when (res.second) {
                        true -> {
                            Toast.makeText(
                                this@ThemePickerActivity,
                                "Тема скачана",
                                Toast.LENGTH_SHORT
                            ).show()
                            prefs.customTheme = res.first!!.toCustomOfflineTheme()
                            finish()
                        }
                        false -> {
                            Toast.makeText(
                                this@ThemePickerActivity,
                                "Ошибка скачивания",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {
                            Toast.makeText(this@ThemePickerActivity, "Скачивание...", Toast.LENGTH_SHORT).show()
                        }

                    }
                })
        }

    }

    private val deleteListener: View.OnClickListener = View.OnClickListener { item ->
        val theme = item.tag as ThemesResponse
        val prefs = AppPreferences(this@ThemePickerActivity)
        // The preferences fall back to the built-in dark theme before the delete result is known,
        // whichever theme was active.
        prefs.themeType = ThemeType.DARK
        prefs.customTheme = CustomTheme.DARK_THEME
        // The folder is the path's second-to-last segment, e.g. "a/themes/ocean/view.json" gives
        // filesDir/ocean, the same folder a download of "ocean.zip" uses.
        viewModel.deleteTheme(theme, File(this.filesDir, theme.userView.substringBeforeLast("/").substringAfterLast("/")))
            .observe(this@ThemePickerActivity, Observer {
                if(it == true)
                    Toast.makeText(this@ThemePickerActivity,"Тема удалена", Toast.LENGTH_SHORT).show()
                else if(it == false)
                    Toast.makeText(this@ThemePickerActivity, "Ошибка удания", Toast.LENGTH_SHORT).show()
                else
                    Toast.makeText(this@ThemePickerActivity, "Удаление...", Toast.LENGTH_SHORT).show()
            })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_picker)
        binding.lifecycleOwner = this
        val adapter = ThemePickerListAdapter()
        adapter.setOnItemClickListener(clickListener)
        adapter.setOnDeleteListener(deleteListener)
        binding.recyclerView.adapter = adapter
        subscribeUI(adapter)
    }

    private fun subscribeUI(adapter: ThemePickerListAdapter) {
        // A missing online value counts as an empty list, so stored themes appear before the
        // server answers.
        viewModel.offlineThemes.observe(this) { offlineThemes ->
            Log.d("Themes", "Offline themes response :: ${Gson().toJson(offlineThemes)}")
            val onlineThemes = viewModel.onlineThemes.value ?: arrayListOf()
            val finalList = combineSources(offlineThemes, onlineThemes)
            // hasThemes is updated even when the list is empty, but the adapter keeps its previous
            // list in that case because submitList is skipped.
            binding.hasThemes = finalList.isNotEmpty()
            if (finalList.isNotEmpty()) {
                Log.d("Themes", "Combine Offline themes response :: ${Gson().toJson(finalList)}")
                adapter.submitList(finalList)
            }
        }
        viewModel.onlineThemes.observe(this) { onlineThemes ->
            val offlineThemes = viewModel.offlineThemes.value ?: arrayListOf()
            val finalList = combineSources(offlineThemes, onlineThemes ?: arrayListOf())
            binding.hasThemes = finalList.isNotEmpty()
            Log.d("JSON", "$onlineThemes")
            if (finalList.isNotEmpty()) {
                adapter.submitList(finalList)
            }
        }
    }

    // Offline themes keep their folder name as the last path segment, online ones a file name with extension
    private fun compareOfflineAndOnlineThemes(offlineTheme: ThemesResponse, onlineTheme: ThemesResponse) : Boolean{
        // For example "a/ocean/view.json" and "ocean.zip" both give "ocean" and match. A path
        // without "/" is compared whole.
        return offlineTheme.userView.substringBeforeLast("/").substringAfterLast("/") == onlineTheme.userView.substringBeforeLast(".")
    }

    private fun combineSources(db: List<ThemesResponse>, server: List<ThemesResponse>) : List<ThemesResponse>{
        // Copying keeps the view model's list unmodified while server themes are appended.
        val deepCopy = ArrayList(db)
        server.forEach { item ->
            val count = db.count {
                compareOfflineAndOnlineThemes(it, item)
            }

            // Only server themes with no stored match are added, after all stored ones. Duplicates
            // within the server list are kept.
            if(count == 0){
                deepCopy.add(item)
            }
        }
        return deepCopy
    }

}
