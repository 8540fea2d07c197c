package misadex

import handles.Registration

/** The registry that a [RegistryHolder] registers its value with, under its key. */
interface AdSessionEndTask {
    /**
     * Registers valueProvider under key; register() keeps the returned Registration as its entry.
     */
    fun registerProvider(key: String, valueProvider: () -> Any?): Registration
}
