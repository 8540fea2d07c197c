/*
 * Plays several small roles chosen by an int type: a database function that rebuilds transport
 * contexts from stored rows, a factory that reads a color description from a Bundle, a supplier of
 * fixed error messages, and an invoke that only checks its argument. Only get and invoke look at
 * type; apply and fromBundle behave the same for every instance.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioProfile;
import android.os.Bundle;
import android.util.Base64;

import java.util.ArrayList;

import priorities.PriorityMapping;

import shared.GenericBuilder;

import transport.TransportContext;

public final class SwitchTask implements listeners.ListenerEvent, app.ads2.BundleFactory, eventstore.StoreFunction, functions.ValueSupplier {
    /**
     * Read by get and invoke; the default execute branch in CallbackAdapter builds one with 21 and
     * passes it to the store's inTransaction.
     */
    public final int type;

    public SwitchTask(int i) {
        this.type = i;
    }

    public static AudioProfile toAudioProfile(Object obj) {
        // A plain cast that throws ClassCastException for any other object.
        return (AudioProfile) obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The join keeps only contexts referenced by at least one event, and distinct stops a
        // context with many events from being built more than once.
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        ArrayList list;
        try {
            list = new ArrayList();
            while (cursor.moveToNext()) {
                GenericBuilder builder = TransportContext.builder();
                builder.setBackendName(cursor.getString(1));
                // Columns 1 to 3 are backend name, priority and extras; the stored integer
                // priority goes back through PriorityMapping.
                builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text; a null column stays null rather than becoming
                // an empty array.
                builder.payload = extras == null ? null : Base64.decode(extras, 0);
                list.add(builder.build());
            }
        } finally {
            // Closing in finally frees the cursor even when building a context throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final app.ads2.BundleModel fromBundle(Bundle bundle) {
        // Missing integer keys default to -1, and getByteArray returns null when the HDR key is
        // absent.
        return new video.ColorDescription(bundle.getInt(video.ColorDescription.KEY_COLOR_SPACE, -1), bundle.getInt(video.ColorDescription.KEY_COLOR_RANGE, -1), bundle.getInt(video.ColorDescription.KEY_COLOR_TRANSFER, -1), bundle.getByteArray(video.ColorDescription.KEY_HDR_INFO));
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 25:
                return "Can't create ViewabilityTrackerParams";
            case 26:
                return "PlaceholderSource don't found. Can't create Image";
            case 27:
                return "PlaceholderSource don't found. Set one of: name, color, gradient";
            case 28:
                return "ColorSource don't found. Can't parse context color";
            // Types 25 to 28 each have their own message; every other type gets the gradient
            // message.
            default:
                return "ColorSource don't found. Can't create context gradient";
        }
    }

    @Override
    public final void invoke(Object obj) {
        // The same check as ActionHandler.invoke: the cast and then getClass throw when obj is of
        // the wrong type or null.
        AnalyticsCallback callback = (AnalyticsCallback) obj;
        // Every variant only requires a non-null callback.
        switch (this.type) {
            case 0:
                callback.getClass();
                return;
            case 1:
                callback.getClass();
                return;
            case 2:
                callback.getClass();
                return;
            case 3:
                callback.getClass();
                return;
            case 4:
                callback.getClass();
                return;
            case 5:
                callback.getClass();
                return;
            case 6:
                callback.getClass();
                return;
            case 7:
                callback.getClass();
                return;
            case 8:
                callback.getClass();
                return;
            case 9:
                callback.getClass();
                return;
            case 10:
                callback.getClass();
                return;
            case 11:
                callback.getClass();
                return;
            case 12:
                callback.getClass();
                return;
            case 13:
                callback.getClass();
                return;
            case 14:
                callback.getClass();
                return;
            case 15:
                callback.getClass();
                return;
            default:
                callback.getClass();
                return;
        }
    }
}
