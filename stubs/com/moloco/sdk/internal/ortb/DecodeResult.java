// Stand-in for the Moloco SDK's result of decoding an ad response (com.moloco.sdk.internal.ortb.DecodeResult).
package com.moloco.sdk.internal.ortb;

public abstract class DecodeResult {
}
