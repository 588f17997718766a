/*
 * Defines INTERVAL, which is 1500 milliseconds expressed in nanoseconds, that is, 1,500,000,000.
 */
@file:JvmName("TextProcessingInteractorKt")

package com.jalverio.organizer.textprocessing.domain

import java.util.concurrent.TimeUnit

internal val INTERVAL = TimeUnit.MILLISECONDS.toNanos(1500)
