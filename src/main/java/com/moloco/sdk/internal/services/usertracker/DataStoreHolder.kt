package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

/**
 * Holds a [DataStoreService].
 */
internal class DataStoreHolder(val dataStoreService: DataStoreService)
