// Stand-in for the Facebook SDK (com.facebook.login.LoginFragment): Facebook login is not here.
package com.facebook.login;

public class LoginFragment {
    /** Ends a login attempt. */
    public static void b(LoginFragment fragment, LoginClient.Result result) {
    }
}
