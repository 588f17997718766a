/*
 * A parent implements this to hand children their dependency interfaces, keyed by class.
 */
package com.jalverio.organizer.common.di

interface HasChildDependencies {
    val dependencies: Map<Class<out ComponentDependencies>, ComponentDependencies>
}
