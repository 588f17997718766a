/*
 * Domain contract that exposes the current language as a plain string.
 */
package com.jalverio.organizer.mainflow.domain

interface LanguageInteractor {
    fun getCurrentLanguage(): String
}
