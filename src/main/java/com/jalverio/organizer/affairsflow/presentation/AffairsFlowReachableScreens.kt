/*
 * Screens the affairs flow can open, each built from an affair id.
 */
package com.jalverio.organizer.affairsflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface AffairsFlowReachableScreens {
    fun affairFlow(affairId: Long): SupportAppScreen
}
