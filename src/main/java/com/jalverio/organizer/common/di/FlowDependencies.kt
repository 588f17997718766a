/*
 * Extends the common dependencies with the Router that flow components build on.
 */
package com.jalverio.organizer.common.di

import ru.terrakok.cicerone.Router

interface FlowDependencies : CommonDependencies {
    fun router(): Router
}
