package com.jalverio.organizer.common.ui

import androidx.appcompat.widget.Toolbar

/**
 * Lets a host attach a drawer toggle to a toolbar and remove it.
 */
interface HasDrawerToggle {

    fun setupDrawerToggle(toolbar: Toolbar)

    fun removeDrawerToggle()
}
