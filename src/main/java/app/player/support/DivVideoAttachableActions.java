/*
 * Static attachable operations that take the target explicitly and ignore their arguments:
 * attaching, detaching, setting a source or setting autoplay changes nothing.
 */
package app.player.support;

import divdata.VideoSource;

import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.player.DivVideoAttachable;

/**
 * No-op defaults for the optional {@link DivVideoAttachable} operations.
 */
public abstract class DivVideoAttachableActions {

    public static void attachPlayer(
        DivVideoAttachable attachable,
        DivPlayer divPlayer
    ) {
    }

    public static void detachPlayer(DivVideoAttachable attachable) {
    }

    /**
     * Returns null, so callers must handle having no player even after attachPlayer has been
     * called.
     */
    public static DivPlayer getPlayer(DivVideoAttachable attachable) {
        return null;
    }

    public static void setSource(DivVideoAttachable attachable, VideoSource videoSource) {
    }

    public static void setAutoPlay(DivVideoAttachable attachable, boolean autoPlay) {
    }
}
