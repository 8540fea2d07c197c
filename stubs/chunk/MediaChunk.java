// Stand-in for the media chunk of the media3 copy bundled in the BidMachine SDK (renamed package chunk).
package chunk;

public class MediaChunk {
}
