/*
 * An exception for URL parse failures that carries only a message; the two-argument constructor
 * does not keep its Int.
 */
package app.url

class UrlParseException : Exception {
    constructor(message: String) : super(message)
    constructor(s: String, i: Int) : super(s)
}
