package extractor;

/**
 * Where a stream can be sought to.
 */
public class SeekIndex {
}
