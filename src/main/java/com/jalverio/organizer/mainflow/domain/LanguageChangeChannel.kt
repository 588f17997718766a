/*
 * Marker interface that gives a Unit broadcast channel for language-change signals its own
 * injectable type.
 */
package com.jalverio.organizer.mainflow.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface LanguageChangeChannel : BroadcastChannel<Unit>
