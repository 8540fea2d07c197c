/*
 * Groups data, title and video asset lists with an AssetMapping. The lists arrive as List but are
 * stored in Object fields, so readers must cast them back.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import work.AssetMapping;

import java.util.List;

public final class NativeAssetBundle {
    public final Object data;
    public final Object titles;
    public final Object videos;
    public final AssetMapping assetMapping;

    public NativeAssetBundle(List data, AssetMapping assetMapping, List titles, List videos) {
        this.data = data;
        this.assetMapping = assetMapping;
        this.titles = titles;
        this.videos = videos;
    }
}
