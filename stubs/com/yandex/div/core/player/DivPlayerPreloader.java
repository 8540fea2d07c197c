// Stand-in for DivKit's DivPlayerPreloader (com.yandex.div.core.player): loads videos ahead of playing them.
package com.yandex.div.core.player;

public interface DivPlayerPreloader {
    /** The preloader that loads nothing ahead. */
    DivPlayerPreloader STUB = new DivPlayerPreloader() {
    };
}
