/*
 * Receives the billing library's purchase query result and forwards it, together with the sh owner
 * and a stored callback, to sh.b for mode 0 or to sh.a for any other mode. The BillingResult and
 * the purchase list are passed on unchanged.
 */
package ads.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.sh;

import functions.SingleArgFunction;

import java.util.List;

public final class PurchasesResponseHandler implements PurchasesResponseListener{
    public final int mode;
    public final sh owner;
    /**
     * Handed to sh with every response, so the caller's continuation travels with the query.
     */
    public final SingleArgFunction callback;
    public PurchasesResponseHandler(int mode, sh owner, SingleArgFunction callback) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }
    @Override public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        switch (mode) {
            case 0:
                sh.b(owner, callback, result, purchases);
                return;
            default:
                sh.a(owner, callback, result, purchases);
        }
    }
}
