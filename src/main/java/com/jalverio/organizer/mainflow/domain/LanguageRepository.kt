/*
 * Storage contract that supplies the current language string to the interactor.
 */
package com.jalverio.organizer.mainflow.domain

interface LanguageRepository {
    fun getCurrentLanguage(): String
}
