// Stand-in for DivKit's DivPatchDownloadCallback (com.yandex.div.core.downloader): hears that a patch load ended.
package com.yandex.div.core.downloader;

public interface DivPatchDownloadCallback {
}
