/*
 * Runnable that looks up the player controller at run time and either initialises it (mode 0) or
 * refreshes it (any other mode).
 */
package app.init;

import app.core5.PlayerController;

public final class BootTask implements Runnable {

    public final int mode;

    public BootTask(int i) {
        this.mode = i;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // The controller is fetched on every run, not at construction, so a null
                    // result just skips the work.
                    PlayerController controller = ControllerProvider.get();
                    if (controller != null) {
                        controller.init();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
            default:
                try {
                    PlayerController controller2 = ControllerProvider.get();
                    if (controller2 != null) {
                        controller2.refresh();
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    return;
                }
        }
    }
}
