// Stand-in for DivKit's DivImageDownloadCallback (com.yandex.div.core.images): hears that an image load ended.
package com.yandex.div.core.images;

public class DivImageDownloadCallback {
}
