/*
 * Base class for banner adapters that builds a full-screen LinearLayout bottom-anchored around a
 * fixed-height banner strip, with a black fill or configured background images. init creates both
 * layouts on the calling thread and then queues a DispatchRunnable with mode 0 on the UI thread.
 * preload and show are final: preload goes to preloadCacheAd, and show calls swap and then
 * showCurrentAd. showBanner and hideBanner post a BannerActionRunnable that toggles the outer
 * layout's visibility on the UI thread.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.appevents.a.cfg.AdBannerCfg;

public abstract class AdAdapterBanner extends AdAdapter
{
    /**
     * Outer container added to the activity's content view; its visibility is what showing and
     * hiding the banner changes.
     */
    protected LinearLayout adLayout = null;
    /**
     * The banner strip inside adLayout that holds the ad's background.
     */
    protected LinearLayout adViewLayout = null;
    /**
     * Stays null unless a background image is configured.
     */
    protected LinearLayout adViewBgLayout = null;


    /**
     * Static way into the private attachLayout, which adds the strip and hides it straight away.
     */
    public static void attachAndHide(AdAdapterBanner adapter, Activity act)
    {
        adapter.attachLayout(act);
    }

    public static void hideBannerLayout(final AdAdapterBanner adapter)
    {
        adapter.hideLayout();
    }

    public static void showBannerLayout(final AdAdapterBanner adapter)
    {
        adapter.showLayout();
    }


    public abstract void swap();
    public abstract void showCurrentAd();
    public abstract void preloadCacheAd();
    public void preloadCacheAd(String param){}

    @Override
    public void init(Activity act, String tmpAdapterKey, String tmpAdId, int tmpAdType) {
        super.init(act, tmpAdapterKey, tmpAdId, tmpAdType);
        // Both layouts are built before the UI-thread runnable is queued, so they already exist
        // when it runs.
        adLayout = createAdLayout();
        adViewLayout = createAdViewLayout();

        // Must run in main thread
        Runnable makeADLayoutRun = new DispatchRunnable(0, (AdAdapterBanner)this, (Activity) act);
        // runOnUiThread runs the runnable at once if init is already on the main thread, and
        // otherwise posts it.
        activity.runOnUiThread(makeADLayoutRun);
    }

    public boolean isBannerWithBackgroundImage()
    {
        // A resource id of -1 means no background image is configured.
        int bgSrc = AdBannerCfg.getBackgroundImageResource();
        return bgSrc != -1;
    }

    public LinearLayout createAdLayout()
    {
        // Assigns the field itself as well as returning it, so init's assignment stores the same
        // object.
        adLayout = new LinearLayout(activity);
        adLayout.setGravity(Gravity.BOTTOM);
        return  adLayout;
    }

    public LinearLayout createAdViewLayout()
    {
        LinearLayout bg = new LinearLayout(activity);
        bg.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bgParams.setMargins(0, 0, 0, AdBannerCfg.getBannerBottomMargin());
        // Without a background image the strip is exactly the configured banner pixel height.
        bgParams.height = (int) AdBannerCfg.getBannerPixHeight(activity);

        if (!isBannerWithBackgroundImage())
        {
            bg.setBackgroundColor(0xFF000000);
        }
        else
        {
            bg.setBackgroundResource(AdBannerCfg.getBackgroundImageResource());
            adViewBgLayout = createAdBackViewLayout();
            bg.addView(adViewBgLayout);

            // With an image, the height and margin are scaled by 1.25; for example a 100 px banner
            // with a 20 px margin gives a height of 125 and a margin of (int)(25 - 1) = 24.
            bgParams.height = (int) (1.25 * AdBannerCfg.getBannerPixHeight(activity));
            bgParams.setMargins(0, 0, 0, (int)(AdBannerCfg.getBannerBottomMargin()*1.25 - 1));
        }

        // A clickable view handles touches itself, so taps on the strip do not reach the views
        // behind it.
        bg.setClickable(true);
        bg.setLayoutParams(bgParams);
        return bg;
    }

    public LinearLayout createAdBackViewLayout()
    {
        double heightFactor = 1.06;
        double widthFactor = 8.4535;

        double height = AdBannerCfg.getBannerPixHeight(activity);
        // Both sizes scale with the banner height; for example a 100 px banner gives a height of
        // (int)106.0 = 106 and a width of (int)845.35 = 845.
        double width = heightFactor * height;

        double imageWidth = widthFactor * height;

        LinearLayout bg = new LinearLayout(activity);
        bg.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bg.setLayoutParams(bgParams);

        // This changes the params object that was already set on bg, so the new size still
        // applies.
        bgParams.height = (int)width;
        bgParams.width = (int)imageWidth;

        bg.setBackgroundResource(AdBannerCfg.getBackgroundImageResource2());

        return bg;
    }

    @Override
    public final void preload() {
        this.preloadCacheAd();
    }

    @Override
    public final void preload(String param) {
        this.preloadCacheAd(param);
    }

    @Override
    public final void show() {
        // swap runs before showCurrentAd, so showCurrentAd acts on whatever ad swap has made
        // current.
        this.swap();
        this.showCurrentAd();
    }

    @Override
    public void showBanner() {
        // Mode 1 means show; BannerActionRunnable treats any mode other than 0 as show.
        Runnable showADLayout = new BannerActionRunnable(this, 1);
        activity.runOnUiThread(showADLayout);
    }

    @Override
    public void hideBanner() {
        Runnable hideADLayout = new BannerActionRunnable(this, 0);
        activity.runOnUiThread(hideADLayout);
    }

    private void hideLayout()
    {
        // super calls AdAdapter's empty hideBanner rather than this class's override, so no new
        // runnable is posted and the method does not loop back into itself.
        super.hideBanner();
        adLayout.setVisibility(View.GONE);
    }
    /**
     * Must run on the UI thread and only once: a second addView would fail because adViewLayout
     * already has a parent. The MATCH_PARENT container with bottom gravity pushes the strip to the
     * bottom of the screen.
     */
    private void attachLayout(Activity act)
    {
        adLayout.addView(adViewLayout);
        act.addContentView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adLayout.setVisibility(View.GONE);
    }

    private void showLayout()
    {
        // As in hideLayout, super avoids posting another runnable.
        super.showBanner();
        adLayout.setVisibility(View.VISIBLE);
    }
}
