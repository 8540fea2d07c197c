/*
 * Static player operations that take the player explicitly and ignore every argument, so calling
 * any of them changes nothing about playback, position, observers or mute state.
 */
package app.player.support;

import com.yandex.div.core.player.DivPlayer;

/**
 * No-op defaults for the optional {@link DivPlayer} operations.
 */
public abstract class DivPlayerActions {

    public static void play(DivPlayer player) {
    }

    public static void pause(DivPlayer player) {
    }

    public static void prepare(DivPlayer player) {
    }

    public static void seekTo(DivPlayer player, long duration) {
    }

    public static void addObserver(DivPlayer player, DivPlayer.Observer observer) {
    }

    public static void setMuted(DivPlayer player, boolean muted) {
    }
}
