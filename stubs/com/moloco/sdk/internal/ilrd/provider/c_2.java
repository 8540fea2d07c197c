// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.ilrd.provider.c_2 (its AppLovin ILRD provider): called members only.
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import config.ConfigService;

public class c_2 {
    public c_2(Context context, ConfigService configService) {
    }
}
