// Stand-in for DivKit's DivVideoAttachable (com.yandex.div.core.player): a view that a DivPlayer can be attached to.
package com.yandex.div.core.player;

public interface DivVideoAttachable {
}
