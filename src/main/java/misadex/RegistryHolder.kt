// Shrunk copy of Compose's SaveableHolder (androidx.compose.runtime.saveable): the state that a saveable value keeps.
package misadex

import handles.Registration
import work.StateSaver

class RegistryHolder {
    @JvmField var task: AdSessionEndTask? = null
    @JvmField var key: String? = null
    @JvmField var saver: StateSaver? = null
    @JvmField var value: Any? = null
    @JvmField var inputs: Array<Any?>? = null
    @JvmField var entry: Registration? = null

    /** Registers the value, in the form its saver keeps, under the key with the task. */
    fun register() {
        // With no task set, nothing is registered and entry keeps its old value.
        val registry = task ?: return
        // key must be set first, since a null key makes the cast throw. The lambda reads value
        // when it is called, so later changes to value are seen.
        entry = registry.registerProvider(key as String) { saver?.save(value) }
    }
}
