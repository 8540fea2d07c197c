package app.url

import http.ValuesBuilder

/** Holds the [builder] that parameters are appended to. */
class ValuesBuilderHolder(val builder: ValuesBuilder)
