// Stand-in for the Facebook SDK (com.facebook.internal.ImageResponse).
package com.facebook.internal;

public class ImageResponse {
}
