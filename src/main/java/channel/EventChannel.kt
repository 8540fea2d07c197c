package channel

/** A channel that takes events without waiting. */
interface EventChannel {
    /** Sends [element] if the channel can take it now; returns whether it was taken. */
    fun trySend(element: Any?): Boolean
}
