// Stand-in for the Facebook SDK's login button: it fetches its app's settings and keeps them.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

import com.facebook.internal.FetchedAppSettings;

public class LoginButton extends Button {
    private FetchedAppSettings settings;

    public LoginButton(Context context) {
        super(context);
    }

    public static void b(LoginButton button, FetchedAppSettings settings) {
        button.settings = settings;
    }

    public static void c(String appId, LoginButton button) {
        b(button, new FetchedAppSettings(appId));
    }
}
