// Stand-in for a shrunk event class of the AppLovin SDK (com.applovin.impl.sdk.d_2.a_2).
package com.applovin.impl.sdk.d_2;

public class a_2 {
}
