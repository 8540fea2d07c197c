// Stand-in for the Facebook SDK (com.facebook.gamingservices.ContextCreateDialog): Facebook Gaming is not here.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextCreateDialog {
    /** Ends the dialog's request. */
    public static void a(ContextCreateDialog dialog, GraphResponse response) {
    }
}
