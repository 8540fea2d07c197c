package system.sdk;

import android.content.Context;

import app.core.CallbackAdapter;

/** Checks the device's SDK extension level before a callback goes on. */
public interface ExtensionCheck {
    void checkSdkExtension(Context context, CallbackAdapter callback);
}
