// Stand-in for DivKit's DivPlayerFactory (com.yandex.div.core.player): makes the players of div video views.
package com.yandex.div.core.player;

public interface DivPlayerFactory {
}
