// Stand-in for a shrunk Moloco SDK class (com.moloco.sdk.internal.services.bidtoken.t_2): called members only; it draws nothing.
package com.moloco.sdk.internal.services.bidtoken;

import android.view.View;

import app.gradient.GradientStyle;
import callbacks.TokenCallback;
import handles.Registration;

public class t_2 {
    public static void c(View view, t_2 applier, Integer index, TokenCallback callback, GradientStyle style,
            Registration registration) {
    }
}
