// Stand-in for the Moloco SDK's key-value data store service (com.moloco.sdk.internal.services.DataStoreService).
package com.moloco.sdk.internal.services;

public interface DataStoreService {
}
