/*
 * Base per-network adapter, and factory for the network-specific subclasses chosen by an
 * AdPlatform integer. init stores the activity, platform number and id list, and mapAdapter keeps
 * the first AdAdapter registered under each key. Lifecycle hooks do nothing by default, and
 * query-info results are forwarded to native code by adapter key. A static helper guesses a
 * platform number from the prefix of an AdType constant's name.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

import com.facebook.appevents.ads.AdJniHelper;
import com.facebook.appevents.a.adapter.MAX.AdAdapterMax;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.amazon.bidding.AdAdapterAmazonBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.a.adapter.fyber.AdAdapterFyber;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInmobiBid;
import com.facebook.appevents.a.adapter.iron_source.AdAdapterIronSource;
import com.facebook.appevents.a.adapter.mintegral.AdAdapterMintegral;
import com.facebook.appevents.a.adapter.pangle.AdAdapterPangle;
import com.facebook.appevents.a.adapter.smaato.AdAdapterSmaato;
import com.facebook.appevents.a.adapter.unity.AdAdapterUnity;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.appevents.a.cfg.AdType;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

public class AdPlatformAdapter
{
    protected Activity activity;
    protected int adPlatform;
    protected String idList;

    /**
     * Holds one adapter per key; later registrations under the same key are ignored.
     */
    protected Map<String, AdAdapter> mapAdapter = new HashMap<>();

    public static AdPlatformAdapter create(int adPlatform)
    {
        AdPlatform platform = AdPlatform.getByInteger(adPlatform);
        switch (platform)
        {
            case Admob: return new AdAdapterAdmob();
            case Facebook: return new AdAdapterFacebookBid();
            case Unity: return new AdAdapterUnity();
            case Pangle: return new AdAdapterPangle();
            case IronSource: return new AdAdapterIronSource();
            // Applovin and MAX both create the same adapter class.
            case Applovin: return new AdAdapterMax();
            case Fyber: return new AdAdapterFyber();
            case Amazon: return new AdAdapterAmazonBid();
            case Mintegral: return new AdAdapterMintegral();
            case Smaato: return new AdAdapterSmaato();
            case Inmobi: return new AdAdapterInmobiBid();
            case MAX: return new AdAdapterMax();
        }
        // Any platform not listed gets a plain base instance, whose hooks do nothing.
        return new AdPlatformAdapter();
    }

    // 不一定准，只是根据命名来的
    public static int getAdPlatformForAdType(int adType)
    {
        // 999 is returned whenever the lookup fails. For example Admob_Banner takes the prefix
        // Admob and returns AdPlatform.Admob's number. A name without an underscore makes
        // substring throw, and a prefix that is not an AdPlatform constant makes valueOf throw;
        // both are caught and return 999.
        int platform = 999;
        try {
            AdType adTypeCfg = AdType.getByInteger(adType);
            String name = adTypeCfg.name();
            name = name.substring(0, name.indexOf("_"));
            platform = AdPlatform.valueOf(name).getPlatform();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return platform;
    }

    public void addAdAdapter(String key, AdAdapter adapter)
    {
        // The first adapter stored under a key is kept, and a duplicate key does not replace it.
        if (!mapAdapter.containsKey(key)) {
            mapAdapter.put(key, adapter);
        }
    }
    /**
     * The base version drops extra and stores only the other three values.
     */
    public void init(Activity act, int adPlatform, String idList, String extra)
    {
        init(act, adPlatform, idList);
    }
    public void init(Activity act, int adPlatform, String idList)
    {
        activity = act;
        this.adPlatform = adPlatform;
        this.idList = idList;
    }
    public void setMuteAd(boolean isOpen) {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public boolean onBackPressed() { return false; }
    public String getIdList()
    {
        return idList;
    }

    public void generateRequestTiming(String adapterKey, int waitSeconds)
    {
        AdPlatform platform = AdPlatform.getByInteger(adPlatform);
        // The base version only logs an error that names the platform; the key and wait time are
        // not used here.
        Logger2.logError("generateRequestTiming ERROR! No Platform [" + platform.name() + "]");
    }

    /**
     * Forwards the query info string for this key to native code unchanged.
     */
    public void onGotQueryInfo(String adapterKey, String queryInfo)
    {
        AdJniHelper.nativeOnGotQueryInfo(adapterKey, queryInfo);
    }

    public void onGotQueryInfoFailed(String adapterKey)
    {
        AdJniHelper.nativeOnGotQueryInfoFailed(adapterKey);
    }

}
