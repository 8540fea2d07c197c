// Stand-in for the Facebook SDK (com.facebook.gamingservices.ContextSwitchDialog): Facebook Gaming is not here.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextSwitchDialog {
    /** Ends the dialog's request. */
    public static void a(ContextSwitchDialog dialog, GraphResponse response) {
    }
}
