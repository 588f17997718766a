package com.jalverio.organizer.common.ui

/**
 * Renaming this value stops reading back state saved under the old key.
 */
const val STATE_COMPONENT_NAME = "state_component_name"
