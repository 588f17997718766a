package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.CommonDependencies
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel
import com.jalverio.organizer.mainflow.domain.LanguageInteractor
import com.yariksoffice.lingver.Lingver

/**
 * MainFlowComponent implements this, so each getter is served by the flow graph.
 */
interface LanguageDialogDependencies : CommonDependencies {
    fun lingver(): Lingver
    fun languageInteractor(): LanguageInteractor
    fun languageChangeChannel(): LanguageChangeChannel
}
