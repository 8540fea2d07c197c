package download

import kotlinx.coroutines.Deferred

/** A shared download of [url]; [deferred] completes with the downloaded file or the failure. */
class DownloadRequest(val url: String, val deferred: Deferred<Result<DownloadedFile>>)
