/*
 * Bottom sheet that lists a fixed set of language codes, highlights the one the presenter reports
 * as current, and applies a tapped choice. The presenter fills the list through showLanguages. A
 * click sets the locale through Lingver, notifies the presenter, dismisses the sheet and recreates
 * the host activity. The adapter is attached in onActivityCreated, and the adapter getter casts
 * whatever the RecyclerView holds, so showLanguages must not run before that.
 */
package com.jalverio.organizer.mainflow.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverio.organizer.common.getColor
import com.jalverio.organizer.common.ui.BaseBottomSheetDialogFragment
import com.jalverio.organizer.mainflow.R
import com.jalverio.organizer.mainflow.presentation.LanguageDialogPresenter
import com.jalverio.organizer.mainflow.presentation.LanguageDialogView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.yariksoffice.lingver.Lingver
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LanguageBottomDialogFragment : BaseBottomSheetDialogFragment(), LanguageDialogView {

    companion object {
        private const val TAG = "language_bottom_dialog_fragment"
    }

    @Inject
    lateinit var lingver: Lingver

    @Inject
    @InjectPresenter
    lateinit var presenter: LanguageDialogPresenter

    /**
     * Hands Moxy the injected presenter instead of letting Moxy build one; since the field is
     * lateinit, this throws if injection has not happened yet.
     */
    @ProvidePresenter
    fun providePresenter(): LanguageDialogPresenter {
        return presenter
    }

    override val layoutRes = R.layout.bottom_dialog_with_recyclerview

    private val selectedCategoryBackgroundColor by lazy { getColor(R.color.primary) }

    /**
     * Sets the display order of the rows; codes are compared with selectedLanguage by exact string
     * equality, so "en" matches "en" but not "en-US".
     */
    private val languageToResPairs = listOf(
            "en" to R.string.english,
            "de" to R.string.german,
            "fr" to R.string.french,
            "es" to R.string.spanish,
            "it" to R.string.italian,
            "pt" to R.string.portuguese,
            "ru" to R.string.russian
    )

    /**
     * Looked up on every access and throws while the fragment has no view, so use it only between
     * view creation and destruction.
     */
    private val recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)

    private val adapter get() = recyclerView.adapter as GroupAdapter<*>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerView.adapter = GroupAdapter<GroupieViewHolder>()

        // Clicks on items that are not LanguageItem are ignored.
        adapter.setOnItemClickListener { item, _ ->
            if (item is LanguageItem) {
                lingver.setLocale(requireContext(), item.language)

                presenter.onLanguageChanged()

                dismissAllowingStateLoss()

                // Recreate the activity so the new locale is applied
                activity?.recreate()
            }
        }
    }

    /**
     * Rebuilds all seven items on each call; GroupAdapter.update matches them to the old ones by
     * language code, so only rows whose selection changed are rebound.
     */
    override fun showLanguages(selectedLanguage: String) {
        adapter.update(languageToResPairs.map { (language, stringRes) ->
            LanguageItem(
                    language = language,
                    languageStringRes = stringRes,
                    selected = selectedLanguage == language,
                    selectedBackgroundColor = selectedCategoryBackgroundColor
            )
        })
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
