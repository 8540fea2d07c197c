/*
 * Holds one fetch outcome in final fields: the AdSessionEndTask it came from, whether it
 * succeeded, the fetched items and any exception.
 */
package app.parcel;

import java.util.ArrayList;

public final class FetchResult {
    public final AdSessionEndTask source;
    public final boolean success;
    public final ArrayList items;
    public final Exception error;

    public FetchResult(AdSessionEndTask source, boolean success, ArrayList items, Exception error) {
        this.source = source;
        this.success = success;
        this.items = items;
        this.error = error;
    }
}
