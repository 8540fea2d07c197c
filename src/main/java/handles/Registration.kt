package handles

/** A registration that stays in force until it is unregistered. */
interface Registration {
    /**
     * Ends the registration; what a second call does is up to the implementation.
     */
    fun unregister()
}
