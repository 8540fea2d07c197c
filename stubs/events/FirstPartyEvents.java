// Stand-in for Firebase Analytics' first-party event rules (analytics.AnalyticsEventLogger asks them); the service is not here.
package events;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FirstPartyEvents {
    /** Origins whose first-party events are not logged again; none unless a host adds them. */
    public static final Set<String> allowedNames = Collections.synchronizedSet(new HashSet<>());

    /** An event needs a name and a bundle of parameters. */
    public static boolean isValidBundle(Bundle extras, String type) {
        return extras != null && type != null && !type.isEmpty();
    }

    /** An event is let through when its origin and name are given. */
    public static boolean isAllowed(String origin, String type, Bundle extras) {
        return origin != null && !origin.isEmpty() && type != null && !type.isEmpty();
    }
}
