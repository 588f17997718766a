/*
 * Reports the current language as the language code of the locale stored in Lingver's
 * PreferenceLocaleStore.
 */
package com.jalverio.organizer.mainflow.data

import com.jalverio.organizer.mainflow.domain.LanguageRepository
import com.yariksoffice.lingver.store.PreferenceLocaleStore

import javax.inject.Inject

class LanguageRepositoryImpl @Inject constructor(
    private val preferenceLocaleStore: PreferenceLocaleStore
) : LanguageRepository {

    override fun getCurrentLanguage(): String {
        return preferenceLocaleStore.getLocale().language
    }

}
