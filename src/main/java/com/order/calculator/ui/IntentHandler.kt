/*
 * Lifecycle callbacks an activity forwards so its launch intent is handled once.
 */
package com.order.calculator.ui

import android.os.Bundle

import com.order.calculator.FlowActivity

interface IntentHandler {

    fun onResume(activity: FlowActivity)

    fun onNewIntent()

    fun onCreate(savedInstanceState: Bundle?)

    fun onSaveInstanceState(outState: Bundle)

}
