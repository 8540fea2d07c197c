package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that MediaFileCacheManager runs its file and database work on. */
class CoroutineDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)
