/*
 * Pairs a string id with an integer work state, compares instances by both fields, and prints the
 * state by name for the values 1 to 6.
 */
package work

import states.StateOrdinals

class IdAndState {
    var id: String? = null

    var state = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is IdAndState) {
            return false
        }
        if (id != o.id) {
            return false
        }
        return state == o.state
    }

    /**
     * id must be set before hashing, since !! throws NullPointerException; state goes through
     * StateOrdinals.ordinal before mixing, while equals compares the raw value.
     */
    override fun hashCode(): Int {
        var result = id!!.hashCode()
        result = 31 * result + StateOrdinals.ordinal(state)
        return result
    }

    override fun toString(): String {
        // Any state outside 1 to 6, including the default 0, prints as null.
        return "IdAndState(id=$id, state=${when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }})"
    }
}
