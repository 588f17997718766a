/*
 * Tests whether a holder is on one specific flow instance.
 */
package com.jalverio.organizer.common.data

fun CurrentFlowInfoHolder.isTheFlow(
    flowName: String,
    id: Long,
    vararg additionalDataPairs: Pair<String, Any>
): Boolean {
    // This is true only when the flow name matches, the "id" entry equals id, and every extra
    // pair's stored value equals its value.
    return isHolding(flowName) and
            (getAdditionalData()["id"] == id) and
            (additionalDataPairs.map { pair -> getAdditionalData()[pair.first] == pair.second }.all { it })
}
