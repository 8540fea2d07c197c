// Stand-in for the Fyber Marketplace video content controller.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
