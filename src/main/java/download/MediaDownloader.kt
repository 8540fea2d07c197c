package download

/** The downloader that MediaFileCacheManager is built with; the manager calls none of its members. */
class MediaDownloader
