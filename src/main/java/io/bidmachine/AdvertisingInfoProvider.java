/*
 * Base for advertising data sources, with a thread-safe enabled flag that starts true.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingInfoProvider {

    public final AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * May return null or throw IOException.
     */
    @Nullable
    abstract public AdvertisingDataManager.AdvertisingData fetchAdvertisingData(final @NonNull Context context) throws IOException;
}
