// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.J0_2 (its list of ILRD providers): called members only.
package com.moloco.sdk;

public enum J0_2 {
    MAX,
    LEVEL_PLAY
}
