// Stand-in for BidMachine: the configuration handed to a renderer.
package io.bidmachine;

public class RendererConfiguration {
}
