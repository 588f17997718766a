/*
 * What the speech keyboard takes from its host graph: the input connection holder and the
 * text-processing interactor.
 */
package com.jalverio.organizer.speechkeyboard.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractor

interface SpeechKeyboardDependencies: ComponentDependencies {
    fun inputConnectionHolder(): InputConnectionHolder
    fun textProcessingInteractor(): TextProcessingInteractor
}
