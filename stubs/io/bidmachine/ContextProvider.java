// Stand-in for BidMachine: what hands a renderer its context.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {
    Context getApplicationContext();
}
