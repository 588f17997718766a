/*
 * Adds the FlowRouter to the common dependencies, for components that navigate within a flow.
 */
package com.jalverio.organizer.common.di

import com.jalverio.organizer.common.presentation.FlowRouter

interface ScreenDependencies : CommonDependencies {
    fun flowRouter(): FlowRouter
}
