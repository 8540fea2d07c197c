package nativead;

/**
 * The video of a native ad: its URL and its markup.
 */
public interface VideoAssets {
    /**
     * The video's URL; its markup comes from getVideoAdm.
     */
    String getVideoUrl();

    String getVideoAdm();
}
