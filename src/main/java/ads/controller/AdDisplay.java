/*
 * Contract that AdController implements: load, show and destroy drive the ad's lifecycle, and
 * setters attach its session callback and event listener.
 */
package ads.controller;

import app.ads.VideoEventListener;

import model.Ad;

import org.json.JSONObject;

public interface AdDisplay {
    void load();
    void show();
    void destroy();

    void setCallback(AdSessionEndTask callback);
    void setEventListener(VideoEventListener listener);

    void onAdEvent(AdSessionEndTask event);
    JSONObject getPlacementParams();
    Ad getAd();
}
