/*
 * Sized placement builder for banners that reads the ad size from banner request parameters.
 */
package io.bidmachine;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import banner.BannerRequestParams;
import placement.SizedPlacementBuilder;
import ad.renderer.RequestParams;

public final class AdSizeResolver extends SizedPlacementBuilder {

    public AdSizeResolver(boolean autoRefresh) {
        super(autoRefresh);
    }

    @Nullable
    @Override
    public final Size getSize(@NonNull ContextProvider contextProvider, @NonNull RequestParams adRequestParams) {
        // The params must be BannerRequestParams, or the cast throws ClassCastException.
        return ((BannerRequestParams) adRequestParams).getAdSize().size.toSize();
    }

}
