// Stand-in for Groupie's kotlin-android-extensions GroupieViewHolder, written for this project: a
// holder that is a LayoutContainer, so rows reach their views as synthetic properties.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
