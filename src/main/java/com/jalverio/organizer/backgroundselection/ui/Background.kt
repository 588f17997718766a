/*
 * Pairs a drawable resource with its name string for one background.
 */
package com.jalverio.organizer.backgroundselection.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Background(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int)
