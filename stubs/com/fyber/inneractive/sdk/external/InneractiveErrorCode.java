// Stand-in for the Fyber Marketplace request error.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode { SDK_NOT_INITIALIZED, INVALID_INPUT }
