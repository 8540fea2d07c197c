package retry

import http.Response

/** What the delay before a retry is computed from: the failed attempt's [response], if one came. */
class RetryDelayContext(val response: Response?)
