package savedstate;

import androidx.lifecycle.v_2;

/** A component that owns a {@link SavedStateRegistry}. */
public interface SavedStateOwner extends v_2 {
    /**
     * Each owner hands out its own registry for providers such as SavedStateRestarter.
     */
    SavedStateRegistry getSavedStateRegistry();
}
