/*
 * Accepts a persistent Div data observer and does nothing with it.
 */
package app.div;

import com.yandex.div.core.downloader.PersistentDivDataObserver;

public abstract class DivObserverRegistry {

    public static void registerObserver(PersistentDivDataObserver observer) {
    }

}
