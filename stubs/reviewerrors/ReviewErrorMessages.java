// Stand-in for Play In-App Review's error-code tables, under the name the app's code uses.
package reviewerrors;

import java.util.HashMap;

public class ReviewErrorMessages {
    public static final HashMap<Integer, String> names = new HashMap<>();
    public static final HashMap<Integer, String> links = new HashMap<>();

    static {
        // Only code -1 is listed here, whereas the library lists more codes.
        names.put(-1, "The Play Store app is either not installed or not the official version.");
        links.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
