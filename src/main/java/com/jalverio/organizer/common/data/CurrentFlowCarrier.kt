/*
 * Keeps one registry of running flows for the whole process, keyed by tag, where each Flow carries
 * a tag and a data map. addFlow stores a new Flow under its tag and replaces any earlier one, and
 * isFlowRunning checks by tag. removeFlow and Flow.remove both look for entries equal to the given
 * flow and drop the first matching key. Equality compares the tag and the string form of the data
 * entries, so a separate Flow with the same contents also matches.
 */
package com.jalverio.organizer.common.data

class CurrentFlowCarrier {

    companion object {
        var runningFragments = hashMapOf<String, Flow>()

        fun isFlowRunning(tag: String): Boolean {
            return runningFragments.containsKey(tag)
        }


        @JvmOverloads
        fun addFlow(tag: String, data: HashMap<String, Any> = hashMapOf()): Flow {
            val flow = Flow(tag, data)
            runningFragments[tag] = flow
            return flow
        }

        fun removeFlow(flow: Flow) {
            if (runningFragments.containsValue(flow)) {
                val keyValuePair = mutableMapOf<String, Flow>()
                runningFragments.forEach {
                    if (it.value == flow) {
                        keyValuePair[it.key] = it.value
                    }
                }

                // The containsValue check above ensures at least one match, so first() has a key
                // to return.
                runningFragments.remove(keyValuePair.keys.first())
            }
        }
    }


    class Flow(var tag: String, var data: HashMap<String, Any>) {

        override fun equals(other: Any?): Boolean {
            return if (other is Flow) {
                other.tag == tag && other.data.toList()
                    .toString() == this.data.toList().toString()
            } else
                false
        }

        fun remove() {
            if (runningFragments.containsValue(this)) {
                val keyValuePair = mutableMapOf<String, Flow>()
                runningFragments.forEach {
                    if (it.value == this) {
                        keyValuePair[it.key] = it.value
                    }
                }

                runningFragments.remove(keyValuePair.keys.first())
            }
        }
    }
}
