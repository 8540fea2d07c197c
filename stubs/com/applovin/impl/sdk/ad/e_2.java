// Stand-in for a shrunk ad class of the AppLovin SDK (com.applovin.impl.sdk.ad.e_2).
package com.applovin.impl.sdk.ad;

public class e_2 {
}
