// Stand-in for the media chunk iterator of the media3 copy bundled in the BidMachine SDK (renamed package chunk).
package chunk;

public interface MediaChunkArray {
}
