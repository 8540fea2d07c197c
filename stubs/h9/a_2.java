// Stand-in for a library's shrunk internal h9.a_2: called members only, doing nothing.
package h9;

import android.graphics.drawable.Drawable;

public interface a_2 {

    void a(Drawable drawable);
}
