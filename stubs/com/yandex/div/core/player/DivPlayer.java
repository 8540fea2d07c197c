// Stand-in for DivKit's DivPlayer (com.yandex.div.core.player): the video player of a div video view.
package com.yandex.div.core.player;

public interface DivPlayer {
    /** Hears the player's events. */
    interface Observer {
    }
}
