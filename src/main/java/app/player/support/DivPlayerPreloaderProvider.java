/*
 * Always returns the shared stub preloader and ignores the given factory, so no player preloading
 * is set up.
 */
package app.player.support;

import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPreloader;

public abstract class DivPlayerPreloaderProvider {

    public static DivPlayerPreloader createPreloader(DivPlayerFactory divPlayerFactory) {
        return DivPlayerPreloader.STUB;
    }
}
