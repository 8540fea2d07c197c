package media;

/**
 * Facts about one load.
 */
public class LoadInfo {
}
