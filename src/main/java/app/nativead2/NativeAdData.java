/*
 * Holds one native ad's text, image, video, click-through, label and privacy-sheet assets, filled
 * in by direct field writes. Only the two video fields are exposed through VideoAssets getters.
 */
package app.nativead2;

import nativead.VideoAssets;

import io.bidmachine.ImageDataImpl;
import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;

public final class NativeAdData implements VideoAssets {

    public String title;
    public String description;
    public String cta;
    public ImageDataImpl icon;
    public ImageDataImpl image;

    /**
     * Either field can supply the video; the loader accepts a requested video when at least one is
     * non-empty.
     */
    public String videoUrl;
    public String videoAdm;

    public String clickUrl;
    public LabelData adLabel;
    public PrivacySheetData privacySheet;
    // When set, the ad is reported as loaded without loading its assets first.
    public boolean ready;

    @Override
    public final String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public final String getVideoAdm() {
        return videoAdm;
    }

}
