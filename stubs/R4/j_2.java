// Stand-in for AndroidX Emoji2's shrunk internal R4.j_2 (the background default loader): called members only.
package R4;

import android.content.Context;

public class j_2 {
    public Context b;
}
