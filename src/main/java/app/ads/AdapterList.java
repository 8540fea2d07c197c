/*
 * Holds a list of ad adapter entries, which is empty, supplied by the caller, or loaded from a
 * Context by loaders that report back through a shared collector.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.CallbackAdapter;

import loaders.AdapterLoader;
import loaders.DefaultAdapterLoader;

public final class AdapterList {
    public ArrayList items;
    public AdapterList() {
        this.items = new ArrayList();
    }
    public AdapterList(ArrayList candidates) {
        this.items = candidates;
    }

    /**
     * The loader list is built locally with only a DefaultAdapterLoader, so the isEmpty check
     * always passes, items becomes a new list, and that loader receives a CallbackAdapter bound to
     * this instance.
     */
    public AdapterList(Context ctx) {
        ArrayList loaders = new ArrayList();
        this.items = null;

        loaders.add(new DefaultAdapterLoader());

        if (!loaders.isEmpty()) {
            this.items = new ArrayList();
            CallbackAdapter collector = new CallbackAdapter(this, 18);

            Iterator iter = loaders.iterator();
            while (iter.hasNext()) {
                AdapterLoader loader = (AdapterLoader) iter.next();
                ((DefaultAdapterLoader) loader).load(ctx, collector);
            }
        }
    }
}
