/*
 * Pairs one receiver with one filter for local broadcasts. It carries a scratch flag used while
 * matching and a dead flag, set on unregister, that toString reports.
 */
package app.imaging;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    /**
     * Set only during a sendBroadcast scan and cleared before that scan ends.
     */
    public boolean matching;
    public boolean dead;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(receiver);
        builder.append(" filter=");
        builder.append(filter);

        if (dead) {
            builder.append(" DEAD");
        }

        builder.append("}");

        return builder.toString();
    }
}
