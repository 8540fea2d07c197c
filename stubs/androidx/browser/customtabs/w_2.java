// Stand-in for AndroidX Browser's shrunk internal androidx.browser.customtabs.w_2 (engagement signals callback): called members only.
package androidx.browser.customtabs;

import android.os.Bundle;

public interface w_2 {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}
