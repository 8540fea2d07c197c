package app.dispatch4;

import java.util.Collections;
import java.util.Map;

import yads.p30;

// Always returns the shared empty map
public abstract class EmptyMapProvider {
    /**
     * The provider is ignored; the map is shared and immutable, so callers must not write to it.
     */
    public static Map emptyMap(p30 provider) {
        return Collections.EMPTY_MAP;
    }
}
