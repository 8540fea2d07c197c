package retry

import http.RequestBuilder

/** One retry of a request: the request sent again and how many retries came before it. */
class RetryAttempt(val builder: RequestBuilder, val retryCount: Int)
