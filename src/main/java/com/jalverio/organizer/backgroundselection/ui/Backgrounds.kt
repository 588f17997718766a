/*
 * Ordered list of the three selectable backgrounds, each pairing a drawable with its name string;
 * positions in it are the indices the selection dialog uses.
 */
package com.jalverio.organizer.backgroundselection.ui

import androidx.annotation.StringRes
import com.jalverio.organizer.backgroundselection.R

val BACKGROUNDS = listOf(
    R.drawable.bubbles.toBackground(R.string.bubbles),
    R.drawable.wood.toBackground(R.string.wood),
    R.drawable.smoke.toBackground(R.string.smoke)
)

private fun Int.toBackground(@StringRes stringRes: Int): Background = Background(this, stringRes)
