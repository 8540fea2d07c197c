// AppCompat's ContextThemeWrapper (androidx.appcompat.view), a context with a theme of its own, under the name ThemeOverlayHelper uses.
package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        // The theme resource is applied on top of a copy of the base context's theme.
        super(base, themeResId);
    }
}
