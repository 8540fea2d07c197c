package http

/** A received response's headers, by name. */
class Response(val headers: Map<String, String>)
