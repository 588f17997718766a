package com.jalverio.organizer.taskchatflow.ui

import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * A row of the chat list: every message and task row is this groupie item.
 */
typealias ChatViewType = Item
