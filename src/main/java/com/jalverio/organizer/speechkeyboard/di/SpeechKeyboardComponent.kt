/*
 * Dagger component whose bindings all come from a supplied SpeechKeyboardDependencies instance.
 */
package com.jalverio.organizer.speechkeyboard.di

import dagger.Component

@Component(
    dependencies = [SpeechKeyboardDependencies::class]
)
interface SpeechKeyboardComponent: SpeechKeyboardDependencies
