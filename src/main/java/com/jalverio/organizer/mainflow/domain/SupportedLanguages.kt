package com.jalverio.organizer.mainflow.domain

/**
 * Language codes the app offers (the language dialog's list); any other device language falls
 * back to English.
 */
val SUPPORTED_LANGUAGES = listOf("en", "de", "fr", "es", "it", "pt", "ru")
