/*
 * Keeps one fixed f_2 reference so it can be passed around as a plain object.
 */
package ui;

import io.bidmachine.iab.vast.activity.f_2;

public final class ActivityHolder {
    public final f_2 activity;

    public ActivityHolder(f_2 activity) {
        this.activity = activity;
    }
}
