// Stand-in for DivKit's PersistentDivDataObserver (com.yandex.div.core.downloader): hears that div data was stored.
package com.yandex.div.core.downloader;

public interface PersistentDivDataObserver {
}
