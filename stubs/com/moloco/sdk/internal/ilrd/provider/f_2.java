// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.ilrd.provider.f_2 (its IronSource ILRD provider): called members only.
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import config.ConfigService;

public class f_2 {
    public f_2(Context context, ConfigService configService) {
    }
}
