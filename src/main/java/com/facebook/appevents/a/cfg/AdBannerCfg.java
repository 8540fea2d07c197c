/*
 * Holds banner settings shared across the whole process in static fields: the Facebook and AdMob
 * banner sizes, an adaptive flag, the scale, the bottom margin, the height and two background
 * image resource ids. Other code reads these through the getters and sets them through the
 * setters. The two Billiards_ methods reset both network sizes to their standard 50-high banner.
 * getAdmobBannerAdSize chooses between an adaptive size measured from the ad container and the
 * stored fixed size.
 */
package com.facebook.appevents.a.cfg;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.facebook.ads.AdSize;

public class AdBannerCfg {

    private static AdSize facebookBannerSize = AdSize.BANNER_HEIGHT_50;
    private static com.google.android.gms.ads.AdSize admobBannerAdSize = null;
    private static boolean isAdmobBannerAdaptive = false;
    private static float bannerScale = 1.0F;
    private static int bannerBottomMargin = 0;

    private static float bannerHeight = 0F;

    /**
     * Both background ids start at -1 until a setter stores a resource id.
     */
    private static int backgroundImageResource = -1;
    private static int backgroundImageResource2 = -1;

    public static float getBannerHeight() { return bannerHeight; }
    public static float getBannerScale() {
        return bannerScale;
    }
    public static int getBannerBottomMargin() { return bannerBottomMargin;}
    public static int getBackgroundImageResource() {return backgroundImageResource; }
    public static int getBackgroundImageResource2() {return backgroundImageResource2; }

    /**
     * Adaptive mode takes priority over any stored fixed size. With adaptive off and no size
     * stored, the standard AdMob BANNER is returned.
     */
    public static com.google.android.gms.ads.AdSize getAdmobBannerAdSize(Activity activity, View mAdContainerView) {
        if (isAdmobBannerAdaptive) {
            return getAdmobBannerAdaptiveAdSize(activity, mAdContainerView);
        }
        return admobBannerAdSize == null ? com.google.android.gms.ads.AdSize.BANNER : admobBannerAdSize;
    }

    public static AdSize getFacebookBannerSize() {
        return facebookBannerSize;
    }

    public static void setAdmobBannerAdaptive(boolean isAdaptive) { isAdmobBannerAdaptive = isAdaptive;}

    public static void setBackgroundImageResource(int backgroundRes) {backgroundImageResource = backgroundRes; }
    public static void setBackgroundImageResource2(int backgroundRes) {backgroundImageResource2 = backgroundRes; }

    public static void setBannerHeight(float height) { bannerHeight = height; }
    public static void setBannerScale(float scale) { bannerScale = scale; }
    public static void setBannerBottomMargin(int margin) { bannerBottomMargin = margin; }

    public static void Billiards_SetFacebookBannerSize() {
        setFacebookBannerSize(AdSize.BANNER_HEIGHT_50);
    }

    public static void Billiards_SetAdmobBannerAdSize() {
        setAdmobBannerAdSize(com.google.android.gms.ads.AdSize.BANNER);
    }

    public static float getBannerPixHeight(Context context) {
        // Always measures the standard AdMob BANNER and ignores the adaptive flag and any stored
        // size.
        return com.google.android.gms.ads.AdSize.BANNER.getHeightInPixels(context);
    }

    // private

    private static void setFacebookBannerSize(AdSize size) { facebookBannerSize = size; }
    private static void setAdmobBannerAdSize(com.google.android.gms.ads.AdSize size) { admobBannerAdSize = size; }

    private static com.google.android.gms.ads.AdSize getAdmobBannerAdaptiveAdSize(Activity activity, View mAdContainerView) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A container that has not been laid out yet reports a width of 0, so the full display
        // width is used instead.
        float adWidthPixels = mAdContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, the unit the adaptive size call expects. For example, 1080 px at
        // density 2.625 gives 411.4, which the cast truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
