package storage

/** The storage watcher that MediaFileCacheManager is built with; the manager calls none of its members. */
class StorageSpaceMonitor
