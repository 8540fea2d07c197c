// Stand-in for the InMobi SDK's shrunk internal com.inmobi.media.sh: called members only, doing nothing.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import functions.Function1;
import functions.SingleArgFunction;
import java.util.List;

public class sh {
    public static void a(sh p0, SingleArgFunction p1, BillingResult p2, List p3) {
    }

    public static void b(sh p0, SingleArgFunction p1, BillingResult p2, List p3) {
    }

    public static void a(Function1 p0, sh p1) {
    }

    public static void b(Function1 p0, sh p1) {
    }

    public static Object a(sh p0, fh p1) {
        return null;
    }

    public static Object a(sh p0, nh p1) {
        return null;
    }

    public static void a(BillingResult p0, List p1) {
    }
}
