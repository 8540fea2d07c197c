package savedstate;

import android.os.Bundle;

/** Gives the state to keep when its {@link SavedStateRegistry} saves state. */
public interface AdSessionEndTask {
    /**
     * Returns the Bundle that the registry keeps under this provider's key.
     */
    Bundle saveState();
}
