/*
 * A marker for the subscription screen's dependencies that adds nothing beyond CommonDependencies.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.CommonDependencies

interface SubscriptionDependencies : CommonDependencies
