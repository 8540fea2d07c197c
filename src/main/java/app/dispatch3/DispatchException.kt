package app.dispatch3

/**
 * Base of the exceptions thrown while reading dispatched data.
 */
public open class DispatchException(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause)
