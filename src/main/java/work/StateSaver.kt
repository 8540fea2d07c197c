package work

/** Turns a value into the form in which its state is kept. */
interface StateSaver {
    /**
     * Takes any value, null included; the result is what gets kept.
     */
    fun save(value: Any?): Any?
}
