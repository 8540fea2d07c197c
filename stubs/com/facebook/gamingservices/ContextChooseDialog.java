// Stand-in for the Facebook SDK (com.facebook.gamingservices.ContextChooseDialog): Facebook Gaming is not here.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextChooseDialog {
    /** Ends the dialog's request. */
    public static void a(ContextChooseDialog dialog, GraphResponse response) {
    }
}
