/*
 * Hosts the calculator screen and ties together its themed button grid, history panel, navigation
 * drawer, ads and the one-time in-app purchase that removes ads. onCreate loads stored preferences
 * into the view model and applies its theme before inflating the data-bound layout. It then wires
 * drawer, history, module and share actions, and connects to the billing client, whose results are
 * persisted as a premium flag that hides the ad views. Theme colours and button drawables come
 * from the view model's custom theme and are applied again in onResume. Result and clear
 * animations are delegated to the abstract reveal and onResult, which run when the view model's
 * animation type changes.
 */
package com.order.calculator.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.StateSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalverio.organizer.common.di.ComponentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.order.calculator.FlowActivity
import com.order.calculator.R
import com.order.calculator.data.AppPreferences
import com.order.calculator.databinding.ActivityCalculatorBinding
import com.order.calculator.di.DaggerBuildersComponent
import com.order.calculator.model.AnimationType
import com.order.calculator.model.CustomTheme
import com.order.calculator.model.ThemeType
import com.order.calculator.utils.OnSwipeTouchListener
import com.order.calculator.utils.Utils
import com.order.calculator.viewmodels.CalculatorViewModel

/**
 * Subclasses supply the reveal, result and cancel animations. Everything else, including billing
 * state, theme styling and history toggling, lives here and assumes the activity_calculator layout
 * with the view ids it looks up.
 */
abstract class CalculatorActivity : AppCompatActivity() {

    /**
     * Resolved on the first vibration only, so creating the activity does not touch the vibrator
     * service.
     */
    private val vibe: Vibrator by lazy {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    protected lateinit var binding: ActivityCalculatorBinding
    private var billingClient: BillingClient? = null
    private lateinit var drawerVibrationSwitch: SwitchCompat
    /**
     * Tracks whether the extra-operators panel was opened by the toggle button; it is flipped and
     * posted on each tap.
     */
    private var isIngeneer = false
    /**
     * Copied from preferences in loadPreferences and changed by the drawer switch; the vibration
     * observer reads it to decide whether to vibrate.
     */
    private var isVibrate: Boolean = false
    private val historyAdapter = HistoryAdapter()
    /**
     * Holds the product details returned by queryAvaliableProducts; while it is null,
     * openPremiumPurchaseDialog shows the "not available" snackbar instead of starting a purchase.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance and its history
     * survive configuration changes.
     */
    private val viewModel: CalculatorViewModel by lazy {
        ViewModelProvider(this).get(CalculatorViewModel::class.java)
    }
    private var themeType: ThemeType = ThemeType.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before any screen built from the DI builders can be started from this activity.
        ComponentManager.builders = DaggerBuildersComponent.create().builders()
        MobileAds.initialize(this)
        // Billing runs asynchronously; a purchase found later sets the premium flag and hides ads
        // even after checkForPremium has already run at the end of onCreate.
        setUpBillingClient()
        // Must run before setTheme, because it loads the custom theme whose baseTheme is applied
        // next.
        loadPreferences()
        // The base theme has to be set before setContentView so the inflated views pick up its
        // attributes.
        setTheme(viewModel.customTheme.baseTheme)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculator)
        setCheckedMenu()
        initCustomTheme()
        // The lifecycle owner lets the binding observe the view model's LiveData, and the view
        // model is exposed to the layout as vm.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        subscribeUI()

        val mAdView: AdView? = findViewById(com.jalverio.organizer.mainflow.R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)

        // Theme items store the new theme in the view model and relaunch the activity, while the
        // other items open links, the theme picker or the purchase flow. The drawer closes after
        // any selection, and returning true marks the item as handled.
        binding.navigationView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.theme_light -> {
                    viewModel.customTheme = CustomTheme.LIGHT_THEME
                    saveThemeAndRestart(ThemeType.LIGHT)
                }
                R.id.theme_black -> {
                    viewModel.customTheme = CustomTheme.BLACK_THEME
                    saveThemeAndRestart(ThemeType.BLACK)
                }
                R.id.theme_dark -> {
                    viewModel.customTheme = CustomTheme.DARK_THEME
                    saveThemeAndRestart(ThemeType.DARK)
                }
                R.id.menu_feedback_link -> actionFeedbackLink()
                R.id.menu_share_link -> actionShareLink()
                R.id.custom_theme -> openThemesActivity()
                R.id.menu_premium_link -> openPremiumPurchaseDialog()
            }
            binding.navigationViewLayout.closeDrawer(Gravity.LEFT)
            true
        }
        // Deferred with post so that premium_container is searched for only after the navigation
        // view has run its pending work. A missing view is simply skipped by the safe call.
        binding.navigationView.post {
            val premiumContainerRoot = binding.navigationView.findViewById<View>(R.id.premium_container)
            premiumContainerRoot?.setOnClickListener {
                openPremiumPurchaseDialog()
            }
        }

        val drawerSwitchItem = binding.navigationView.menu.findItem(R.id.menu_vibration_switch)
        // The vibration menu item's action view has to be a SwitchCompat, otherwise this cast
        // throws.
        drawerVibrationSwitch = drawerSwitchItem.actionView as SwitchCompat
        // The initial state is set before the listener is attached, so restoring it does not write
        // the preference back.
        drawerVibrationSwitch.isChecked = isVibrate
        drawerVibrationSwitch.setOnCheckedChangeListener { _: CompoundButton?, vibration: Boolean ->
            toggleVibration(vibration)
        }

        // History setup
        historyAdapter.setOnItemClickListener {
            // Tapping a history entry hands it to the view model, which copies it back into the
            // current expression.
            viewModel.copyHistoryToExpression(it)
        }
        binding.displayView.setOnClickListener { showHistory() }
        binding.resultTextView.setOnClickListener { showHistory() }
        binding.clearHistoryButton.setOnClickListener { clearHistory() }
        binding.hideHistoryButton.setOnClickListener { closeHistory() }
        // The three variants of each icon belong to different layout modes. Each lookup is
        // null-safe, so icons missing from the current layout are ignored.
        findViewById<ImageView>(R.id.history_iv)?.setOnClickListener { toggleHistory() }
        findViewById<ImageView>(R.id.history_extra_iv)?.setOnClickListener { toggleHistory() }
        findViewById<ImageView>(R.id.history_inv_iv)?.setOnClickListener { toggleHistory() }

        findViewById<ImageView>(R.id.organizer_iv)?.setOnClickListener { displayModulesChooserDialog() }
        findViewById<ImageView>(R.id.organizer_extra_iv)?.setOnClickListener { displayModulesChooserDialog() }
        findViewById<ImageView>(R.id.organizer_inv_iv)?.setOnClickListener { displayModulesChooserDialog() }

        findViewById<ImageView>(R.id.palitra_iv)?.setOnClickListener { openThemesActivity() }
        findViewById<ImageView>(R.id.palitra_extra_iv)?.setOnClickListener { openThemesActivity() }
        findViewById<ImageView>(R.id.palitra_inv_iv)?.setOnClickListener { openThemesActivity() }

        binding.shareImage?.setOnClickListener { actionShareCalculations() }

        findViewById<LinearLayout>(R.id.back_btn_container)?.setOnClickListener {
            onBackPressed()
        }

        binding.expressionTextView.setOnClickListener { showHistory() }
        binding.expressionTextView.apply {
            movementMethod = ScrollingMovementMethod()
        }

        // Both display texts are run through replaceArabicDigits after every edit, so
        // locale-specific digits shown by the binding are turned into ASCII digits.
        findViewById<TextView>(R.id.expression_text_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                replaceArabicDigits(findViewById(R.id.expression_text_view), editable?.toString()?: "")
            }
        })

        findViewById<TextView>(R.id.result_text_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                replaceArabicDigits(findViewById(R.id.result_text_view), editable?.toString()?: "")
            }
        })

        binding.drawerImage.setOnClickListener {
            binding.navigationViewLayout.openDrawer(GravityCompat.START)
        }
        // The toggle button inverts the local flag and posts it, so tapping twice returns the
        // panel to its earlier state.
        binding.ingeneerImage?.setOnClickListener {
            isIngeneer = !isIngeneer
            viewModel.extraOperatorsOpened.postValue(isIngeneer)
        }

        // Each module button starts FlowActivity with a flow key, while the notes button starts a
        // separate activity found by class name.
        findViewById<LinearLayout>(R.id.calendar_module_btn)?.setOnClickListener { startFlowActivity("calendar") }
        findViewById<LinearLayout>(R.id.reminders_module_btn)?.setOnClickListener { startFlowActivity("reminder") }
        findViewById<LinearLayout>(R.id.affairs_module_btn)?.setOnClickListener { startFlowActivity("affairs") }
        findViewById<LinearLayout>(R.id.organizer_module_btn)?.setOnClickListener { startFlowActivity("main") }
        findViewById<LinearLayout>(R.id.keepnote_module_btn)?.setOnClickListener { startKeepNoteActivity() }
        // Runs on each onCreate, including recreations after a theme change, so each one advances
        // the launch counter.
        showRatingDialog()
        checkForPremium()
    }

    override fun onBackPressed() {
        // While the modules chooser overlay is showing, Back hides it instead of closing the
        // activity.
        if (findViewById<ConstraintLayout>(R.id.modules_chooser_container)?.visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.modules_chooser_container)?.isVisible = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The listener passed here receives the results of purchases started by launchBillingFlow. The
     * purchaseUpdateListener property is created at construction time, so it is already set when
     * onCreate calls this method.
     */
    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
        startConnection()
    }

    private fun startConnection() {
        Log.d("Billing", "Start connection")
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                // Only a successful setup queries products and existing purchases. Any other
                // response code leaves skuDetails null and the premium flag unchanged.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    // The billing client is ready. You can query purchases here.
                    queryAvaliableProducts()
                    // This synchronous query covers purchases made earlier or on another device.
                    // Any owned purchase of the ads product in the PURCHASED state marks the user
                    // premium.
                    val result: Purchase.PurchasesResult? = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)
                    result?.purchasesList?.forEach { purchase ->
                        if ("disable_ads_forever" == purchase?.sku && Purchase.PurchaseState.PURCHASED == purchase.purchaseState) {
                            setPremium(true)
                        }

                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Requests details for the single in-app product. The callback arrives asynchronously and
     * stores them through updateUI.
     */
    private fun queryAvaliableProducts() {
        val skuList = ArrayList<String>()
        skuList.add("disable_ads_forever")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build()
        ) { billingResult, skuDetailsList ->
            // Process the result.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // With more than one entry, each call overwrites the last, so skuDetails ends up
                // holding the last element of the list.
                skuDetailsList?.run {
                    for (skuDetails in skuDetailsList) {
                        Log.v("TAG_INAPP", "skuDetailsList : $skuDetailsList")
                        updateUI(skuDetails)
                    }
                }
            }
        }
    }

    /**
     * Null details are ignored, so a failed lookup never clears details that were loaded earlier.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.run {
            this@CalculatorActivity.skuDetails = skuDetails
        }
    }

    /**
     * Purchases are handled only on an OK response with a non-null list. Cancellations and errors
     * are logged and otherwise ignored.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->

            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handleNonConcumablePurchase(purchase)
                }
            }
        }

    /**
     * Rebuilds the text with every Unicode decimal digit replaced by its 0–9 value and the Arabic
     * decimal separator replaced by a period. For example, Arabic-Indic "١٢٫٥" becomes "12.5".
     */
    private fun replaceArabicDigits(view: TextView, text: String) {
        val sb = StringBuilder()
        for(ch in text.toCharArray()) {
            // Character.getNumericValue returns the digit's value as an Int, and StringBuilder
            // appends it as its decimal text.
            if (Character.isDigit(ch)) {
                sb.append(Character.getNumericValue(ch))
            } else if (ch == '٫') {
                sb.append(".")
            } else {
                sb.append(ch)
            }
        }
        val trans = sb.toString()
        // The text is written back only when the conversion changed something. Setting it fires
        // afterTextChanged again, but the second pass produces an identical string and stops, so
        // the watchers cannot loop.
        if (!trans.equals(text, ignoreCase = true)) {
            view.text = trans
        }
    }

    /**
     * A purchase is acknowledged only if it is PURCHASED and not yet acknowledged, and premium is
     * granted only once that acknowledgement succeeds. Purchases that are pending or already
     * acknowledged change nothing here; owned ones are picked up by the query in startConnection.
     */
    private fun handleNonConcumablePurchase(purchase: Purchase) {
        Log.v("TAG_INAPP", "handlePurchase : $purchase")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                // Copied into a local val so the null check smart-casts it for the acknowledge
                // call.
                val billingClient = billingClient
                if (billingClient != null) {
                    billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams.build()
                    ) { billingResult: BillingResult ->
                        val responseCode = billingResult.responseCode
                        val debugMessage = billingResult.debugMessage
                        Log.v("TAG_INAPP", "response code: $responseCode")
                        Log.v("TAG_INAPP", "debugMessage : $debugMessage")
                        // Zero is BillingResponseCode.OK, so premium is granted only after the
                        // store confirms the acknowledgement.
                        if (responseCode == 0){
                            setPremium(true)
                        }
                    }
                }
            }
        }
    }

    private fun onPremiumClick() {
        if (isPremium()) {
            Snackbar.make(binding.adView, "Already Premium!", Snackbar.LENGTH_LONG).show()
        } else {
            openPremiumPurchaseDialog()
        }
    }

    /**
     * The premium flag is stored in its own preferences file and defaults to false, so a fresh
     * install shows ads until billing reports a purchase.
     */
    private fun isPremium(): Boolean {
        val sharedPreferences = getSharedPreferences("calculator_prefs_value", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_premium", false)
    }

    private fun setPremium(isPremium: Boolean) {
        val sharedPreferences = getSharedPreferences("calculator_prefs_value", Context.MODE_PRIVATE)
        // apply writes asynchronously, but later reads in this process already see the new value.
        sharedPreferences.edit()?.putBoolean("is_premium", isPremium)?.apply()

        // Passing false only stores the flag and does not make the ad views visible again;
        // checkForPremium does that on the next onCreate.
        if (isPremium) disableAds()
    }

    private fun enableAds() {
        findViewById<AdView>(R.id.adView)?.isVisible = true
        findViewById<AdView>(R.id.adView_chooser)?.isVisible = true
    }

    private fun disableAds() {
        findViewById<AdView>(R.id.adView)?.isVisible = false
        findViewById<AdView>(R.id.adView_chooser)?.isVisible = false
    }

    /**
     * Brings both ad views in line with the stored flag. It runs once at the end of onCreate.
     */
    private fun checkForPremium() {
        if (isPremium()) disableAds() else enableAds()
    }

    /**
     * Launches the store purchase sheet only once product details have arrived. Before that, or
     * after a failed query, the user gets a snackbar. The returned response code is not used; the
     * outcome comes through purchaseUpdateListener.
     */
    internal fun openPremiumPurchaseDialog() {
        skuDetails?.let { details ->
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build()
            billingClient?.launchBillingFlow(
                this,
                billingFlowParams
            )?.responseCode
        } ?: noSKUMessage()
    }

    private fun noSKUMessage() {
        Snackbar.make(binding.adView, "Premium is not available", Snackbar.LENGTH_LONG).show()
    }

    /**
     * Non-premium users get a fresh ad request each time the chooser is toggled, while premium
     * users have the chooser ad hidden. The container's visibility is then inverted, so the same
     * icon both opens and closes it.
     */
    private fun displayModulesChooserDialog() {
        if (!isPremium()) {
            val adRequest = AdRequest.Builder().build()
            findViewById<AdView>(R.id.adView_chooser)?.loadAd(adRequest)
        } else {
            findViewById<AdView>(R.id.adView_chooser)?.isVisible = false
        }
        findViewById<ConstraintLayout>(R.id.modules_chooser_container)?.isVisible =
            findViewById<ConstraintLayout>(R.id.modules_chooser_container)?.visibility != View.VISIBLE
    }

    private fun startFlowActivity(flow: String) {
        val starter = Intent(this, FlowActivity::class.java)
        // Each module activity gets the current premium flag as an extra, read at the moment of
        // the tap.
        starter.putExtra("is_premium", isPremium())
        starter.putExtra("flow", flow)
        startActivity(starter)
    }

    private fun startKeepNoteActivity() {
        // The class is found by name at runtime, so Class.forName throws ClassNotFoundException if
        // it is not in the app.
        val starter = Intent(this, Class.forName("com.order.keepnote.StartKeepnoteActivity"))
        starter.putExtra("is_premium", isPremium())
        startActivityForResult(starter, 42)
    }

    internal fun openThemesActivity() {
        startActivity(Intent(this, ThemePickerActivity::class.java))
    }

    /**
     * A null historyOpened value counts as closed, so the first tap opens the history.
     */
    private fun toggleHistory() {
        if (viewModel.historyOpened.value == true) {
            closeHistory()
        } else {
            showHistory()
        }
    }

    /**
     * While the app is unrated, each call adds one to the launch counter. When the counter reaches
     * 14, the rating dialog is shown and the counter goes back to 0, so the prompt repeats every
     * 14 launches until a rating is given.
     */
    private fun showRatingDialog() {
        val preferences = AppPreferences(this)
        if (preferences.isRated == false) {
            preferences.numberOfStarts = preferences.numberOfStarts + 1

            if (preferences.numberOfStarts == 14) {
                // Declared before create so the lambdas passed to create can dismiss the dialog
                // they belong to.
                var dialog: AlertDialog? = null
                dialog = RatingDialog.create(this, layoutInflater,
                    { dialog?.dismiss() },
                    {
                        preferences.isRated = true
                        // Any rating marks the app as rated. A rating of 1–3 opens the feedback
                        // email, while 4 or more opens the store page.
                        if (it <= 3) actionContactUs() else actionRateApp()
                        dialog?.dismiss()
                    })
                dialog.show()
                preferences.numberOfStarts = 0
            }
        }
    }

    /**
     * Opens a mailto intent with a subject line. If the Gmail app is among the handlers, the
     * intent is pinned to it; otherwise the system picks a handler. A missing handler is caught
     * inside isNotActivityStarted.
     */
    private fun actionContactUs() {
        val addressEmail = Uri.parse(SUPPORT_EMAIL_ADDRESS)
        val sendIntent = Intent(Intent.ACTION_VIEW, addressEmail)
        // Добавляем заголовок
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Калькулятор. Отрицательный отзыв")

        // Проверяем установлено ли приложение Gmail
        val pm = packageManager // Объект PackageManager, чтобы получить доступ
        // к списку приложений на телефоне
        val list = pm.queryIntentActivities(sendIntent, 0)
        for (app in list) {
            if (app?.activityInfo?.packageName == GMAIL_APP_PACKAGE_ID) {
                sendIntent.setPackage(GMAIL_APP_PACKAGE_ID)
                break
            }
        }

        // Открываем Gmail, чтобы пользователь оставил нам отзыв
        isNotActivityStarted(sendIntent)
    }

    /**
     * Tries the store's market: scheme first and the web page second. A toast appears only if
     * neither can be opened. Despite its name, isActivityStarted holds true when the launch
     * failed.
     */
    private fun actionRateApp() {
        val appPackageName = applicationContext.packageName
        var isActivityStarted = false

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(GOOGLE_PLAY_PAGE_SHORT + appPackageName)
        }
        isActivityStarted = isNotActivityStarted(intent)

        if (isActivityStarted) {
            intent.data = Uri.parse(GOOGLE_PLAY_PAGE_FULL + appPackageName)
            isActivityStarted = isNotActivityStarted(intent)

            if (isActivityStarted) {
                Toast.makeText(this,"Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns true when no activity could handle the intent and false when it was started, so
     * callers branch on failure.
     */
    private fun isNotActivityStarted(intent: Intent): Boolean {
        return try {
            this.startActivity(intent)
            false
        } catch (anfe: ActivityNotFoundException) {
            true
        }
    }

    /**
     * Sets up the three observers that turn view model changes into animations, persisted history
     * and vibration.
     */
    private fun subscribeUI() {
        viewModel.animationType.observe(this, Observer {
            onAnimationUse(it)
        })

        viewModel.history.observe(this, Observer {
            // Every change to the history is saved to preferences at once, so the list on screen
            // and the stored copy stay the same.
            val pref = AppPreferences(this)
            pref.history = it
            binding.historyListView.apply {
                // The layout manager and adapter are set again on each emission before the items
                // are replaced.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = historyAdapter
            }
            historyAdapter.updateItems(it)
        })

        // The emitted value is ignored and each emission is a cue to vibrate. The stored isVibrate
        // flag decides whether the 50 ms pulse happens.
        viewModel.isVibrate().observe(this, Observer {unused->
            if (isVibrate) vibe.vibrate(50)
        })
    }

    /**
     * Repeats the preference and theme steps from onCreate, so changes made in ThemePickerActivity
     * appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadPreferences()
        setTheme(viewModel.customTheme.baseTheme)
        setCheckedMenu()
        initCustomTheme()
    }

    /**
     * Shares the app link as plain text through the system share sheet.
     */
    internal fun actionShareLink() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/*"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.link))
        }
        startActivity(sendIntent)
    }

    /**
     * Shares only the history entries the adapter reports as selected. An empty selection shows a
     * snackbar over the display instead of opening the share sheet.
     */
    private fun actionShareCalculations() {
        val data = historyAdapter.getSelectedItemsAsString()
        if (data.isNotEmpty()) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/*"
                putExtra(Intent.EXTRA_TEXT, data)
            }
            startActivity(sendIntent)
        } else {
            Snackbar.make(
                findViewById<ConstraintLayout>(R.id.display_view),
                getString(R.string.empty_history_to_share),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens the app's store listing. If no store app can handle the market: URI, nothing happens.
     */
    internal fun actionFeedbackLink() {
        isNotActivityStarted(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.order.calculator")
            )
        )
    }

    /**
     * Styles shared by both orientations are applied every time; the swipe gesture and the
     * portrait-only buttons are set up only in portrait.
     */
    private fun initCustomTheme() {
        initStyles()
        // Portrait mode
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initPortrait()
        }
    }

    /**
     * Every id in operatorsWithOverlayBorder must exist in the portrait layout, because
     * findViewById here is not null-checked before setTextColor.
     */
    private fun initPortrait() {
        // Swiping up on the button area opens the extra operators and swiping down closes them.
        binding.buttonsContainerRoot?.swipeTouchListener = getSwipeTouchListener()

        try {
            binding.drawerImageExtra?.setBackgroundResource(viewModel.customTheme.menuNavigationBarIconRes)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        binding.drawerImageExtra?.setOnClickListener {
            binding.navigationViewLayout.openDrawer(Gravity.LEFT)
        }

        val operatorsWithOverlayBorder = arrayListOf(
            R.id.inverse_button2,
            R.id.opBracketsButton2,
            R.id.opDegreesButton2,
            R.id.opLogButton2,
            R.id.opPowButton2,
            R.id.opPercentButton2,
            R.id.opSqrtButton2
        )
        operatorsWithOverlayBorder.forEach {
            val button = findViewById<Button>(it)
            // These duplicate operator buttons get only the single-state background, with no
            // pressed drawable.
            setBackgroundToView(button, viewModel.customTheme.operatorButtonBackground)
            button.setTextColor(viewModel.customTheme.operatorButtonTextColor)
        }
    }

    private fun initStyles() {
        Utils.setStatusBarColorCompat(window, viewModel.customTheme.expressionBackgroundColor)
        val pref = AppPreferences(this)
        // The stripe is hidden once the app has been launched 20 or more times; at 19 launches it
        // is still visible.
        binding.portraitStripe?.visibility = (pref.applicationLaunchesNumber >= 20).takeIf { it }?.let { View.GONE } ?: View.VISIBLE
        binding.navigationView.setBackgroundColor(viewModel.customTheme.expressionBackgroundColor)
        binding.navigationView.itemTextColor = ColorStateList.valueOf(viewModel.customTheme.displayTextColor)
        binding.displayView.setBackgroundColor(viewModel.customTheme.expressionBackgroundColor)
        binding.rootLinearLayout.setBackgroundColor(viewModel.customTheme.expressionBackgroundColor)
        // The same icon resource is loaded through Glide here, while initPortrait sets it on the
        // extra drawer image with setBackgroundResource.
        setBackgroundToView(binding.drawerImage, viewModel.customTheme.menuNavigationBarIconRes)
        setBackgroundToView(binding.buttonsContainerLayout, viewModel.customTheme.buttonsBackground)
        binding.expressionTextView.setTextColor(viewModel.customTheme.displayTextColor)
        binding.resultTextView.setTextColor(viewModel.customTheme.displayTextColor)

        binding.equalButton.apply {
            setBackgroundToView(
                this,
                viewModel.customTheme.equalButtonBackground,
                viewModel.customTheme.equalButtonBackgroundPressed
            )
            setTextColor(viewModel.customTheme.equalButtonTextColor)
        }

        binding.clearButton.apply {
            setBackgroundToView(
                this,
                viewModel.customTheme.clearButtonBackground,
                viewModel.customTheme.clearButtonBackgroundPressed
            )
            setTextColor(viewModel.customTheme.clearButtonTextColor)
        }

        // The equals key in the history panel shares the equals button's colours so the two look
        // the same.
        binding.operatorEqualsHistory.apply {
            setBackgroundToView(
                this,
                viewModel.customTheme.equalButtonBackground,
                viewModel.customTheme.equalButtonBackgroundPressed
            )
            setTextColor(viewModel.customTheme.equalButtonTextColor)
        }

        val numberButtons = arrayListOf(
            R.id.numberOneButton,
            R.id.numberTwoButton,
            R.id.numberThreeButton,
            R.id.numberFourButton,
            R.id.numberFiveButton,
            R.id.numberSixButton,
            R.id.numberSevenButton,
            R.id.numberEightButton,
            R.id.numberNineButton,
            R.id.numberDelimiterButton,
            R.id.numberZeroButton
        )
        // Every id in these lists must exist in the current layout, because findViewById is used
        // here without a null check.
        numberButtons.forEach {
            val button = findViewById<Button>(it)
            setBackgroundToView(
                button,
                viewModel.customTheme.numberButtonBackground,
                viewModel.customTheme.numberButtonBackgroundPressed
            )
            button.setTextColor(viewModel.customTheme.numberButtonTextColor)
        }
        val furtherOperators = arrayListOf(
            R.id.opDivisionButton,
            R.id.opAdditionButton,
            R.id.opMultiplicationButton,
            R.id.opSubtractionButton
        )
        furtherOperators.forEach {
            val button = findViewById<Button>(it)
            setBackgroundToView(
                button,
                viewModel.customTheme.operatorButtonBackground,
                viewModel.customTheme.operatorButtonBackgroundPressed
            )
            button.setTextColor(viewModel.customTheme.operatorButtonTextColor)
        }
        val extraOperators = arrayListOf(
            R.id.inverse_button,
            R.id.opSinButton,
            R.id.opPiButton,
            R.id.opArcsinButton,
            R.id.opLnButton,
            R.id.opBracketsButton,
            R.id.opDegreesButton,
            R.id.opCosButton,
            R.id.opEButton,
            R.id.opArccosButton,
            R.id.opExpButton,
            R.id.opPowButton,
            R.id.opPercentButton,
            R.id.opTanButton,
            R.id.opArctanButton,
            R.id.opLogButton,
            R.id.opSqrtButton
        )
        extraOperators.forEach {
            val button = findViewById<Button>(it)
            setBackgroundToView(
                button,
                viewModel.customTheme.operatorButtonBackground,
                viewModel.customTheme.operatorButtonBackgroundPressed
            )
            button.setTextColor(viewModel.customTheme.operatorButtonTextColor)
        }
    }

    /**
     * Posting to extraOperatorsOpened and then running executePendingBindings asks the layout to
     * show or hide the extra operator row.
     */
    private fun getSwipeTouchListener() = object : OnSwipeTouchListener(this@CalculatorActivity) {
        override fun onSwipeTop() {
            super.onSwipeTop()
            viewModel.extraOperatorsOpened.postValue(true)
            binding.executePendingBindings()
        }

        override fun onSwipeBottom() {
            super.onSwipeBottom()
            viewModel.extraOperatorsOpened.postValue(false)
            binding.executePendingBindings()
        }
    }

    /**
     * Glide loads the drawable asynchronously and sets it as the background when ready. The target
     * is tied to this activity's lifecycle, so loads still running when it is destroyed are
     * dropped.
     */
    private fun setBackgroundToView(view: View, backgroundRes: Int) {
        val backgroundTarget = object : CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                view.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        Glide.with(this)
            .load(backgroundRes)
            .into(backgroundTarget)
    }

    private fun setBackgroundToView(view: View, uri: Uri) {
        val backgroundTarget = object : CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                view.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        Glide.with(this)
            .load(uri)
            .into(backgroundTarget)
    }

    /**
     * The pressed drawable is requested only after the normal one is ready, and the button changes
     * only when both have loaded. Until then it keeps its old background.
     */
    private fun setBackgroundToView(button: Button, uri: Uri, uriPressed: Uri) {
        val backgroundTarget = object : CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                val backgroundTargetPressed = object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(resourcePressed: Drawable, transition: Transition<in Drawable?>?) {
                        val listDrawable = StateListDrawable()

                        // Pressed and focused states share the pressed drawable.
                        listDrawable.addState(intArrayOf(android.R.attr.state_pressed), resourcePressed)
                        listDrawable.addState(intArrayOf(android.R.attr.state_focused), resourcePressed)
                        // StateListDrawable uses the first state that matches, so the wildcard
                        // default has to be added last; added earlier, it would hide the pressed
                        // state.
                        listDrawable.addState(StateSet.WILD_CARD, resource)
                        button.background = listDrawable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
                Glide.with(this@CalculatorActivity)
                    .load(uriPressed)
                    .into(backgroundTargetPressed)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        Glide.with(this).load(uri).into(backgroundTarget)
    }

    /**
     * Ticks the drawer item for the stored theme type. OTHER maps to the custom theme entry.
     */
    private fun setCheckedMenu() {
        when (themeType) {
            ThemeType.DARK -> {
                binding.navigationView.menu.findItem(R.id.theme_dark).isChecked = true
            }
            ThemeType.BLACK -> binding.navigationView.menu.findItem(R.id.theme_black).isChecked = true
            ThemeType.LIGHT -> binding.navigationView.menu.findItem(R.id.theme_light).isChecked = true
            ThemeType.OTHER -> binding.navigationView.menu.findItem(R.id.custom_theme).isChecked = true
        }
    }

    /**
     * Reads vibration, theme type, custom theme and stored history into the activity and view
     * model. It runs in onCreate before the theme is applied and again in onResume.
     */
    private fun loadPreferences() {
        val pref = AppPreferences(this)
        isVibrate = pref.isVibration
        themeType = pref.themeType
        viewModel.customTheme = pref.customTheme
        viewModel.initHistory(pref.history)
    }

    /**
     * Stores the switch state in preferences and in the field read by the vibration observer, so
     * the change takes effect without a restart.
     */
    private fun toggleVibration(vibration: Boolean) {
        val pref = AppPreferences(this)
        pref.isVibration = vibration
        isVibrate = vibration
    }

    /**
     * Saves the theme, then finishes and restarts this activity with its original intent, so
     * onCreate applies the new base theme before inflating the layout again.
     */
    internal fun saveThemeAndRestart(newThemeType: ThemeType) {
        val pref = AppPreferences(this)
        pref.themeType = newThemeType
        pref.customTheme = viewModel.customTheme
        // The launching intent is kept in a local before finish so the same intent starts the new
        // instance.
        val intent = intent
        finish()
        startActivity(intent)
    }

    abstract fun reveal(sourceView: View?, colorRes: Int, listener: AnimatorListenerWrapper?)
    abstract fun onResult(result: String, listener: AnimatorListenerWrapper?)

    /**
     * Returns true for callers that need a handled flag; the click listeners here ignore it.
     */
    private fun clearHistory(): Boolean {
        viewModel.clearHistory()
        closeHistory()
        return true
    }

    /**
     * historyOpened is posted before the slide-down starts so the bound layout can show the panel
     * while it animates in.
     */
    private fun showHistory(): Boolean {
        val openHistoryAnimation = AnimationUtils.loadAnimation(
            applicationContext, R.anim.slide_down
        )
        viewModel.historyOpened.postValue(true)
        binding.executePendingBindings()
        binding.buttonsContainerLayout.setBackgroundColor(
            viewModel.customTheme.expressionBackgroundColor
        )
        binding.historyContainer.startAnimation(openHistoryAnimation)
        return true
    }

    /**
     * The panel is hidden only after the slide-up ends. The display views stop taking clicks
     * during the animation, so a tap cannot reopen the panel while it is still sliding.
     */
    private fun closeHistory(): Boolean {
        val closeHistoryAnimation = AnimationUtils.loadAnimation(
            applicationContext, R.anim.slide_up
        )
        closeHistoryAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.displayView.isClickable = false
                binding.resultTextView.isClickable = false
                binding.expressionTextView.isClickable = false
            }

            override fun onAnimationEnd(animation: Animation) {
                // The button area gets back the theme background that showHistory replaced with a
                // plain colour.
                setBackgroundToView(
                    binding.buttonsContainerLayout, viewModel.customTheme.buttonsBackground
                )
                viewModel.historyOpened.postValue(false)
                binding.executePendingBindings()
                binding.displayView.isClickable = true
                binding.resultTextView.isClickable = true
                binding.expressionTextView.isClickable = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.historyContainer.startAnimation(closeHistoryAnimation)
        return true
    }

    abstract fun cancelAnimation()

    /**
     * RESULT plays the subclass's result animation and reports its end to the view model. CLEAR
     * plays the reveal from the clear button and reports its start. Other animation types are
     * ignored.
     */
    private fun onAnimationUse(type: AnimationType) {
        when (type) {
            AnimationType.RESULT -> {
                // The result LiveData must hold a value whenever RESULT is emitted, because the !!
                // throws on null.
                onResult(viewModel.result.value!!, object : AnimatorListenerWrapper() {
                    override fun onAnimationStart() {}
                    override fun onAnimationEnd() {
                        viewModel.onAnimationResultEnded()
                    }
                })
            }
            AnimationType.CLEAR -> {
                reveal(binding.clearButton, R.color.colorReveal, object : AnimatorListenerWrapper() {
                    override fun onAnimationStart() {
                        viewModel.onAnimationClearStarted()
                    }
                    override fun onAnimationEnd() {}
                })
            }
            else -> {
            }
        }
    }

    /**
     * The market: prefix opens the store app directly, while the https prefix is the web fallback
     * used in actionRateApp.
     */
    companion object {
        private const val GMAIL_APP_PACKAGE_ID = "com.google.android.gm"
        private const val SUPPORT_EMAIL_ADDRESS = "mailto:feedback@mail.example"
        private const val GOOGLE_PLAY_PAGE_SHORT = "market://details?id="
        private const val GOOGLE_PLAY_PAGE_FULL = "https://play.google.com/store/apps/details?id="
    }
}
