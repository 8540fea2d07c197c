/*
 * Holds a volatile state value, starting from Defaults.emptyState, and answers key lookups by
 * reading that value as a map.
 */
package state

import keys.StateKey
import registry.Defaults
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateHolder {

    @Volatile
    private var current: Any = Defaults.emptyState

    fun lookup(key: StateKey): Any? = (current as Map<Any?, Any?>)[key]

    companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(StateHolder::class.java, Any::class.java, "current")
        }
    }
}
