/*
 * Passes the current-language query straight through to the injected language repository and adds
 * nothing.
 */
package com.jalverio.organizer.mainflow.domain

import javax.inject.Inject

class LanguageInteractorImpl @Inject constructor(
    private val languageRepository: LanguageRepository
) : LanguageInteractor {
    
    override fun getCurrentLanguage() = languageRepository.getCurrentLanguage()
    
}
