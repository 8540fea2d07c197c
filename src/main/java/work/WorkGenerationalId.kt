/*
 * Names one generation of a work spec, and two instances are equal only when both the spec id and
 * the generation match.
 */
package work

class WorkGenerationalId(val workSpecId: String, val generation: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkGenerationalId) return false

        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // Example: generation 2 hashes to 31 * workSpecId.hashCode() + 2, so different generations
        // of one spec hash differently.
        result = 31 * result + generation
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=$workSpecId, generation=$generation)"
    }
}
