/*
 * Contract for an object that holds the current flow's name and extra key-value data.
 */
package com.jalverio.organizer.common.data

interface CurrentFlowInfoHolder {
    fun putData(key: String, value: Any)
    fun clear(flowName: String, additionalData: Map<String, Any> = mapOf())
    fun setFlowName(flowName: String)
    fun isHolding(flowName: String): Boolean
    fun getAdditionalData(): Map<String, Any>
}
