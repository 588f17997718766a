/*
 * Lists what a parent must hand to the affair screen components: the flow's interactor, its update
 * channel, the id of the affair being shown and the screens reachable from the flow.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.data.AffairUpdatesChannel
import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens
import com.jalverio.organizer.common.di.ScreenDependencies

/**
 * Dependencies required for creating [AffairComponent].
 *
 * Also see [AffairComponentBuilderModule] for details.
 */
interface AffairDependencies : ScreenDependencies {

    fun affairInteractor(): AffairInteractor

    fun affairUpdatesChannel(): AffairUpdatesChannel

    fun affairId(): Long

    fun affairFlowReachableScreens(): AffairFlowReachableScreens
}
