// Stand-in for the Facebook SDK's fetched app settings (com.facebook.internal.FetchedAppSettings).
package com.facebook.internal;

public class FetchedAppSettings {
}
