// Stand-in for the Facebook SDK (com.facebook.login.widget.ProfilePictureView).
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView {
    /** Takes a downloaded profile picture. */
    public static void a(ProfilePictureView view, ImageResponse response) {
    }
}
