/*
 * Sets up the main screen: a toolbar and drawer wired to a navigation controller, with drawer menu
 * items mapped to navigation destinations. On every launch it also counts starts through
 * AppPreferences and may show a rating dialog. A low rating leads to a support mail intent and a
 * high one to the store page. Any "is_premium" flag from the launching intent is exposed read-only
 * to other code.
 */
package com.order.keepnote

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.android.material.navigation.NavigationView
import com.order.keepnote.data.AppPreferences
import com.order.keepnote.dialogs.RatingDialog
import com.order.keepnote.fragments.DirectoryFragmentArgs

class StartKeepnoteActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        private const val GOOGLE_PLAY_PAGE_SHORT = "market://details?id="
        private const val GOOGLE_PLAY_PAGE_FULL = "https://play.google.com/store/apps/details?id="
        private const val SUPPORT_EMAIL_ADDRESS = "mailto:support@mail.example"
        private const val GMAIL_APP_PACKAGE_ID = "com.google.android.gm"
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var drawerLayout : DrawerLayout

    /**
     * Only this activity can set it, and only in onCreate when the intent carries the extra.
     * Otherwise it stays false.
     */
    var isPremium = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        drawerLayout = findViewById(R.id.drawer_layout)
        val navController = findNavController(R.id.nav_host_fragment)
        // nav_home is the only top-level destination, so the toolbar shows the drawer toggle there
        // and an Up arrow everywhere else.
        val topLevelDestinations = setOf(R.id.nav_home)
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setDrawerLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
        // Runs before the premium flag is read, so the rating prompt takes no account of premium
        // status.
        showRatingDialog()
        if (intent != null && intent.hasExtra("is_premium")){
            isPremium = getIntent()?.getBooleanExtra("is_premium", false) ?: false
        }
    }


    private fun showRatingDialog(){
        val pref = AppPreferences(this)
        // Once the user has rated, the counter is left alone and the dialog never appears again.
        if(!pref.isRated()) {
            pref.setNumberOfStarts(pref.getNumberOfStarts() + 1)
            // The dialog appears on the 14th counted start. The counter then drops to 0 whatever
            // the user picks, so a dismissed dialog comes back after another 14 starts.
            if (pref.getNumberOfStarts() == 14){
                // The lambdas below refer to dialog before create returns, which is why it is a
                // nullable var set to null first; by the time a callback runs it holds the created
                // dialog.
                var dialog : AlertDialog? = null
                dialog = RatingDialog.create(this, layoutInflater, {dialog?.dismiss()}, {starts ->
                    pref.setRated(true)
                    // A rating of 3 or less opens the support mail, and 4 or more opens the store
                    // page.
                    if(starts <= 3) actionContactUs()
                    else actionRateApp()
                    dialog?.dismiss()
                })
                dialog?.show()
                pref.setNumberOfStarts(0)
            }
        }
    }


    private fun actionContactUs(){
        val supportIntent = Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_EMAIL_ADDRESS))
        supportIntent.putExtra(Intent.EXTRA_SUBJECT, "Блокнот. Отрицательный отзыв")
        // Targets the specific mail app only if that package can handle the mailto intent, so the
        // chooser is skipped; otherwise any handler may take it.
        val intentAppInfo = packageManager.queryIntentActivities(supportIntent, 0).any {
            it?.activityInfo?.packageName == GMAIL_APP_PACKAGE_ID
        }
        if (intentAppInfo){
            supportIntent.setPackage(GMAIL_APP_PACKAGE_ID)
        }
        if(isNotActivityStarted(supportIntent))Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
    }

    private fun actionRateApp(){
        val app_package_id = applicationContext.packageName
        val marketIntent = Intent(Intent.ACTION_VIEW)
        // Tries the market: scheme first and, if no activity handles it, retries with the web URL;
        // the toast appears only when both fail.
        marketIntent.data = Uri.parse(GOOGLE_PLAY_PAGE_SHORT + app_package_id)
        if(isNotActivityStarted(marketIntent)){
            marketIntent.data = Uri.parse(GOOGLE_PLAY_PAGE_FULL + app_package_id)
            if(isNotActivityStarted(marketIntent))Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true only when no activity matches the intent; any other exception from
     * startActivity is passed on to the caller.
     */
    private fun isNotActivityStarted(intent : Intent): Boolean{
        return try{
            startActivity(intent)
            false
        }catch (activityNotFound : ActivityNotFoundException){
            true
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val listener = findNavController(R.id.nav_host_fragment)
        when(menuItem.itemId){
            R.id.nav_home -> listener.navigate(R.id.nav_home)
            R.id.nav_reminder -> listener.navigate(R.id.nav_reminders)
            // Archive and trash both open nav_directory and differ only in the Long argument built
            // through DirectoryFragmentArgs.
            R.id.nav_archive -> {
                val intent = DirectoryFragmentArgs(3L)
                listener.navigate(R.id.nav_directory, intent.toBundle())
            }
            R.id.nav_trash -> {
                val intent = DirectoryFragmentArgs(2L)
                listener.navigate(R.id.nav_directory, intent.toBundle())
            }
        }
        // The drawer closes and true is returned for every item, including ids not matched above.
        drawerLayout.closeDrawer(Gravity.LEFT)
        return true
    }
}
