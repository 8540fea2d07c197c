package app.url

/**
 * The query parameters of a [Url]: each name with its values, in the order they came.
 */
class Parameters(val entries: Map<String, List<String>>) : java.io.Serializable
