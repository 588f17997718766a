/*
 * Tracks one current flow name plus a key-value map tied to it. Starting a new flow wipes the map,
 * and clear only resets when both the name and the data still match.
 */
package com.order.calculator.data

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import javax.inject.Inject

class CurrentFlowInfoHolderImpl @Inject constructor() : CurrentFlowInfoHolder {

    private var flowName: String? = null

    private val additionalData: MutableMap<String, Any> = HashMap()

    /**
     * Returns the backing map itself, so later puts show through, and passing it back to clear
     * compares equal.
     */
    override fun getAdditionalData(): Map<String, Any> = additionalData

    override fun setFlowName(flowName: String) {
        additionalData.clear()
        this.flowName = flowName
    }

    override fun putData(key: String, value: Any) {
        additionalData[key] = value
    }

    override fun isHolding(flowName: String): Boolean {
        return this.flowName == flowName
    }

    override fun clear(flowName: String, additionalData: Map<String, Any>) {
        if (this.flowName == flowName && this.additionalData == additionalData) {
            this.flowName = null
            this.additionalData.clear()
        }
    }

}
