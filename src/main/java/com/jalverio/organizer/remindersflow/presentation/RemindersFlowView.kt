/*
 * Flow view contract that adds nothing beyond the BaseView error callbacks.
 */
package com.jalverio.organizer.remindersflow.presentation

import com.jalverio.organizer.common.presentation.BaseView

interface RemindersFlowView: BaseView
