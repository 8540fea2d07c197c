package app.ads2;

/**
 * A media item's description; m is the key that track candidates are matched against.
 */
public class B_2 {
    /**
     * Null until set; it is compared with the track candidates' keys.
     */
    public String m;
}
