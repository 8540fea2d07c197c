// Stand-in for DivKit's LoadReference (com.yandex.div.core.images): a handle on one image or patch load.
package com.yandex.div.core.images;

public interface LoadReference {
}
