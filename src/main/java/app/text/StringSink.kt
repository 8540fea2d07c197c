package app.text

/**
 * Receives written text.
 */
interface StringSink {
    fun writeLong(value: Long)

    fun writeChar(value: Char)

    /**
     * Adds the text as it is, without the quotes that writeQuoted adds.
     */
    fun write(text: String)

    /** Writes [text] inside quotes. */
    fun writeQuoted(text: String)
}
