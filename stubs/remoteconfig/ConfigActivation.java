// Stand-in for Firebase Remote Config's activate step, under the name the app's code uses.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ConfigActivation implements SuccessContinuation<Object, Boolean> {
    private final ConfigHolder holder;

    public ConfigActivation(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return holder.activate();
    }
}
