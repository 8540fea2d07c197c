package http

import app.url.Url

/** The request being built, with the [url] it is sent to. */
class RequestBuilder(var url: Url)
