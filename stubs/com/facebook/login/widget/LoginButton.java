// Stand-in for the Facebook SDK's login button: Facebook login is not here, so the app settings it is handed go unused.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

import com.facebook.internal.FetchedAppSettings;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public static void b(LoginButton button, FetchedAppSettings settings) {
    }

    public static void c(String appId, LoginButton button) {
    }
}
