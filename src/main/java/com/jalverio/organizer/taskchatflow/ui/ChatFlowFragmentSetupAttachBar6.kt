/*
 * Click listener for the attach bar that ignores every click.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View

internal object ChatFlowFragmentSetupAttachBar6 : View.OnClickListener {
    override fun onClick(v: View?) {
        // No-op
    }
}
