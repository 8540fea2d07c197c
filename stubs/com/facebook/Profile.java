// Stand-in for the Facebook SDK (com.facebook.Profile).
package com.facebook;

public final class Profile {
    private Profile() {
    }
}
