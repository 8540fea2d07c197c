/*
 * Groups a content listener with an optional VAST video session and an optional MRAID session
 * tracker.
 */
package bidmachine.model

import ad.renderer.ContentListener
import cylalix.MraidSessionTracker
import cylalix.VastVideoSession

class AdContainer(
    val callback: ContentListener,
    val request: VastVideoSession?,
    val bridge: MraidSessionTracker?
)
