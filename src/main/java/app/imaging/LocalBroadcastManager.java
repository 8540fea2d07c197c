/*
 * Delivers intents to receivers registered within this process, asynchronously on the main looper.
 * registerReceiver indexes each receiver-filter pair both by receiver and by action. sendBroadcast
 * looks up the intent's action, matches each filter and queues one batch of matching records. The
 * mode-0 DispatchHandler later drains every queued batch and calls onReceive. unregisterReceiver
 * removes the records and marks them dead, so batches already queued skip them. The two maps and
 * the pending list share the receiversByReceiver monitor, which the handler also takes.
 */
package app.imaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import work.ReceiverBatch;

public final class LocalBroadcastManager {

    // Note: The following members are accessed with locks: `receiversByReceiver`, `receiversByAction`, `pendingBroadcasts`

    public final Context context;

    /**
     * Maps a receiver to its list of records, one per registerReceiver call.
     */
    public final HashMap receiversByReceiver = new HashMap();
    /**
     * Maps an action string to every record whose filter lists that action.
     */
    public final HashMap receiversByAction = new HashMap();

    /**
     * Batches waiting for the handler. sendBroadcast fills it and the handler empties it.
     */
    public final ArrayList pendingBroadcasts = new ArrayList();
    public final DispatchHandler handler;
    public static final Object instanceLock = new Object();

    public static LocalBroadcastManager instance;

    /**
     * Creates the single instance lazily and gives it the application context, not the caller's,
     * so a passed activity isn't retained.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public LocalBroadcastManager(Context context) {
        this.context = context;
        this.handler = new DispatchHandler(this, context.getMainLooper(), 0);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiversByReceiver) {
            final ReceiverRecord entry = new ReceiverRecord(filter, receiver);
            ArrayList filters = (ArrayList) receiversByReceiver.get(receiver);
            if (filters == null) {
                filters = new ArrayList(1);
                receiversByReceiver.put(receiver, filters);
            }
            filters.add(entry);
            // The same record goes into each action's list. A receiver registered twice with one
            // filter gets two records and hears each broadcast twice.
            for (int i = 0; i < filter.countActions(); i++) {
                final String action = filter.getAction(i);
                ArrayList entries = (ArrayList) receiversByAction.get(action);
                if (entries == null) {
                    entries = new ArrayList(1);
                    receiversByAction.put(action, entries);
                }
                entries.add(entry);
            }
        }
    }

    public void sendBroadcast(Intent intent) {
        synchronized (receiversByReceiver) {
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            final boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) intent.toString();
            // Lookup is by the intent's action alone. Type, scheme, data and categories are
            // checked by each filter's match.
            final ArrayList entries = (ArrayList) receiversByAction.get(intent.getAction());
            if (entries != null) {
                if (debug) entries.toString();
                ArrayList receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    final ReceiverRecord receiver = (ReceiverRecord) entries.get(i);
                    if (debug) Objects.toString(receiver.filter);
                    // matching stops a record from being added twice when its filter lists the
                    // same action more than once. The flags are reset once the scan ends.
                    if (receiver.matching == false) {
                        final int match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative code on a mismatch, so any value
                        // of zero or more counts as a match.
                        if (match >= 0) {
                            if (debug) Integer.toHexString(match);
                            if (receivers == null) {
                                receivers = new ArrayList();
                            }
                            receivers.add(receiver);
                            receiver.matching = true;
                        }
                    }
                }
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        ((ReceiverRecord) receivers.get(i)).matching = false;
                    }
                    pendingBroadcasts.add(new ReceiverBatch(intent, receivers));
                    // One message is enough because the handler drains every pending batch, so
                    // extra sends would only queue empty passes.
                    if (!handler.hasMessages(1)) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiversByReceiver) {
            // A receiver that was never registered returns here with nothing changed.
            final ArrayList filters = (ArrayList) receiversByReceiver.remove(receiver);
            if (filters == null) {
                return;
            }
            // Lists are walked from the end so that removing an item doesn't shift the items still
            // to visit.
            for (int i = filters.size() - 1; i >= 0; i--) {
                final ReceiverRecord entry = (ReceiverRecord) filters.get(i);
                entry.dead = true;
                for (int j = 0; j < entry.filter.countActions(); j++) {
                    final String action = entry.filter.getAction(j);
                    ArrayList entries = (ArrayList) receiversByAction.get(action);
                    if (entries != null) {
                        for (int k = entries.size() - 1; k >= 0; k--) {
                            final ReceiverRecord e = (ReceiverRecord) entries.get(k);
                            if (e.receiver == receiver) {
                                // Marking a record dead also covers copies of it already held in
                                // queued batches.
                                e.dead = true;
                                entries.remove(k);
                            }
                        }
                        // Empty action lists are dropped, so the map holds only actions that still
                        // have records.
                        if (entries.size() <= 0) {
                            receiversByAction.remove(action);
                        }
                    }
                }
            }
        }
    }
}
