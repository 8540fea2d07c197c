// Stand-in for the Facebook SDK (com.facebook.login.LoginClient).
package com.facebook.login;

public class LoginClient {
    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    public static class Result {
    }
}
