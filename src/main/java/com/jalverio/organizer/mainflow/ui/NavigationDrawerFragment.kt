/*
 * Drives the navigation drawer UI for a Moxy presenter and for a host that supplies click
 * callbacks. onActivityCreated tags six menu rows with indexes 0 to 5, and each click sends that
 * index to presenter.onMenuItemClick. The background, language and subscribe rows then also run
 * the callback the host set through the matching setter. The host must call those three setters
 * before the rows can be clicked. The presenter pushes state back through initNotSignedIn or
 * initSignedIn, showCurrentLanguage and showBackground.
 */
package com.jalverio.organizer.mainflow.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverio.organizer.backgroundselection.ui.BACKGROUNDS
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.mainflow.R
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerPresenter
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NavigationDrawerFragment : BaseFragment(), NavigationDrawerView {

    override val layoutRes = R.layout.fragment_navigation_drawer
    /**
     * These lateinit callbacks are set only by the setters below, so clicking their row before the
     * setter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var onSubscribeClickListener: () -> Unit
    private lateinit var onBackgroundClickListener: () -> Unit
    private lateinit var onLanguageClickListener: () -> Unit
    /**
     * The instance is injected and also marked for Moxy, and providePresenter returns it, so Moxy
     * uses the injected presenter instead of building its own.
     */
    @Inject @InjectPresenter lateinit var presenter: NavigationDrawerPresenter
    @ProvidePresenter fun providePresenter() = presenter
    /**
     * This depends on the Int tags assigned in onActivityCreated; a view whose tag is not an Int
     * makes the cast throw.
     */
    private val onItemClickListener = { view: View -> presenter.onMenuItemClick(view.tag as Int) }

    /**
     * Each lookup goes through requireView, so this wiring assumes the fragment's view already
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each menu item carries its index, which is passed to the presenter on click
        requireView().findViewById<LinearLayout>(R.id.authorizationItem).tag = 0
        requireView().findViewById<LinearLayout>(R.id.changePasswordItem).tag = 1
        requireView().findViewById<LinearLayout>(R.id.categoryItem).tag = 2
        requireView().findViewById<LinearLayout>(R.id.backgroundItem).tag = 3
        requireView().findViewById<LinearLayout>(R.id.languageItem).tag = 4
        requireView().findViewById<LinearLayout>(R.id.subscribeItem).tag = 5

        requireView().findViewById<LinearLayout>(R.id.authorizationItem).setOnClickListener { onItemClickListener.invoke(it) }
        requireView().findViewById<LinearLayout>(R.id.changePasswordItem).setOnClickListener { onItemClickListener.invoke(it) }
        requireView().findViewById<LinearLayout>(R.id.categoryItem).setOnClickListener { onItemClickListener.invoke(it) }
        // The presenter hears about the click first, and the host's callback runs after it.
        requireView().findViewById<LinearLayout>(R.id.backgroundItem).setOnClickListener { onItemClickListener.invoke(it); onBackgroundClickListener.invoke() }
        requireView().findViewById<LinearLayout>(R.id.languageItem).setOnClickListener { onItemClickListener.invoke(it); onLanguageClickListener.invoke() }
        requireView().findViewById<LinearLayout>(R.id.subscribeItem).setOnClickListener { onItemClickListener.invoke(it); onSubscribeClickListener.invoke() }
    }

    /**
     * The empty body means this fragment takes no action on back press.
     */
    override fun onBackPressed() {
    }

    fun setOnSubscribeClickListener(onClickListener: () -> Unit) {
        onSubscribeClickListener = onClickListener
    }

    fun setOnBackgroundClickListener(onClickListener: () -> Unit) {
        onBackgroundClickListener = onClickListener
    }

    fun setOnLanguageClickListener(onClickListener: () -> Unit) {
        onLanguageClickListener = onClickListener
    }

    override fun initNotSignedIn() {
        // INVISIBLE hides the header but still reserves its space in the layout.
        requireView().findViewById<LinearLayout>(R.id.headerLayout).visibility = View.INVISIBLE
        changeAuthItemVisibility(true)
    }

    override fun initSignedIn(firstName: String, lastName: String, phone: String) {
        requireView().findViewById<LinearLayout>(R.id.headerLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.firstNameTV).text = firstName
        requireView().findViewById<TextView>(R.id.lastNameTV).text = lastName
        // Formats "+7XXXXXXXXXX" as "+7 (XXX) XXX-XXXX"; anything shorter is shown as is
        requireView().findViewById<TextView>(R.id.phoneNumbTV).text =
                if (phone.length >= 12) {
                    // Take "+71234567890" (length 12): the substrings are "123", "456" and "7890",
                    // giving "+7 (123) 456-7890". The first two characters are skipped without
                    // being checked, and characters from index 12 onward are not shown.
                    val countryCode = phone.substring(2, 5)
                    val firstPartOfTheNumber = phone.substring(5, 8)
                    val secondPartOfTheNumber = phone.substring(8, 12)
                    String.format("+7 (%s) %s-%s", countryCode, firstPartOfTheNumber, secondPartOfTheNumber)
                } else phone
        changeAuthItemVisibility(false)
    }

    /**
     * The login row and the change-password row always get opposite visibility.
     */
    private fun changeAuthItemVisibility(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.authorizationItem).visible(visible)
        requireView().findViewById<LinearLayout>(R.id.changePasswordItem).visible(!visible)
    }

    override fun showCurrentLanguage(language: String) {
        // getValue throws NoSuchElementException for any code missing from languageToResMap.
        // toLowerCase() uses the device's default locale.
        requireView().findViewById<TextView>(R.id.languageTV).text = getString(languageToResMap.getValue(language)).toLowerCase()
    }

    override fun showBackground(backgroundIndex: Int) {
        val stringRes: Int
        val colorRes: Int
        // -1 means no background is selected, shown as the "no" string in the not-selected color.
        // Any other value indexes BACKGROUNDS, and a value outside its range throws.
        if (backgroundIndex == -1) {
            stringRes = R.string.no
            colorRes = R.color.colorNotSelected
        }
        else {
            stringRes = BACKGROUNDS[backgroundIndex].stringRes
            colorRes = R.color.colorDrawerTextAndIcon
        }
        requireView().findViewById<TextView>(R.id.backgroundTV).apply {
            text = getString(stringRes).toLowerCase()
            setTextColor(getColor(colorRes))
        }
    }

    /**
     * The keys are the language codes that the presenter passes to showCurrentLanguage, and each
     * one maps to the string shown in languageTV.
     */
    private val languageToResMap = mapOf(
        "en" to R.string.english,
        "de" to R.string.german,
        "fr" to R.string.french,
        "es" to R.string.spanish,
        "it" to R.string.italian,
        "pt" to R.string.portuguese,
        "ru" to R.string.russian
    )
}
