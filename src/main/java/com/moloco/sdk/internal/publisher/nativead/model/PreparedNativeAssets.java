/*
 * Result of preparing native ad assets: four maps, for data, images, titles and videos, plus a
 * list of assets that failed. Equality and hashing cover all five collections. getAssetValue reads
 * a string from the data map by asset id.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import lambdas.PreparedNativeAssetsDataAccess;

import com.moloco.sdk.internal.publisher.LazyUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PreparedNativeAssets {
    public final ArrayList failedAssets;
    public final LinkedHashMap images;
    public final LinkedHashMap data;
    public final LinkedHashMap titles;
    public final LinkedHashMap videos;

    public PreparedNativeAssets(LinkedHashMap data, LinkedHashMap images, LinkedHashMap titles, LinkedHashMap videos, ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        // The lazy value is created here but not kept
        LazyUtils.lazy(new PreparedNativeAssetsDataAccess(this, 25));
    }

    /**
     * Looks up the data map only; the int id is boxed to an Integer key. An absent id gives null,
     * and so does an entry whose value is null.
     */
    public final String getAssetValue(int id) {
        // The cast assumes every value in data is a NativeAssetValue. Any other type throws
        // ClassCastException.
        NativeAssetValue asset = (NativeAssetValue) this.data.get(id);
        return asset != null ? asset.value : null;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise the other object must be a
        // PreparedNativeAssets whose five collections each equal these ones.
        if (this != other) {
            if (other instanceof PreparedNativeAssets) {
                PreparedNativeAssets that = (PreparedNativeAssets) other;
                if (!this.data.equals(that.data) || !this.images.equals(that.images) || !this.titles.equals(that.titles) || !this.videos.equals(that.videos) || !this.failedAssets.equals(that.failedAssets)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes with multiplier 31 in the same order equals compares them, so
        // equal objects hash equally. Example: hashes 1, 2, 3, 4, 5 give 1*31+2=33, then 1026,
        // 31810, 986115.
        return (((this.data.hashCode() * 31 + this.images.hashCode()) * 31 + this.titles.hashCode()) * 31 + this.videos.hashCode()) * 31 + this.failedAssets.hashCode();
    }

    @Override
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ')';
    }
}
