package download

import java.io.File

/** A finished download: the file it wrote. */
class DownloadedFile(val file: File)
