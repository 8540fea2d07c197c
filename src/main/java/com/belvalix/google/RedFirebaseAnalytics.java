/*
 * Wraps one static FirebaseAnalytics instance to report JSON-described events, purchases, ad
 * impressions, custom events and consent. init must run first: it stores the instance and the
 * activity and sets isInitOver, which SendGoogleAnalyticsEventLog and setUserID check, while the
 * other senders use the instance directly. JSON events go through SendGoogleAnalyticsEventLog,
 * which turns each key into a typed Bundle entry via makeParams, and SendOnAdShowingBySDK builds
 * such JSON and hands it there. updateConsentMode reads the stored IAB consent string from default
 * shared preferences and maps chosen positions to Firebase consent types through isGranted.
 */
package com.belvalix.google;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import app.ads4.AppUtils;
import app.ads4.SdkManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class RedFirebaseAnalytics {

    /**
     * Null until init runs; every logging method dereferences it.
     */
    private static FirebaseAnalytics mFirebaseAnalytics=null;

    public static boolean isInitOver=false;
    public static String userId;
    /**
     * Activity saved by init, used for the app version code and to open default shared preferences
     * in updateConsentMode.
     */
    public static Activity myactiv=null;


    //发送谷歌分析日志
    public static void SendGoogleAnalyticsEventLog(String name,String jsonString){
        // Events sent before init are dropped at once rather than queued.
        if(!isInitOver){
            return;
        }
        try {
            JSONObject json=new JSONObject(jsonString);
            // Only JSON that has a user_id key is reported; any other payload is parsed and then
            // discarded without a log entry.
            if(json.has("user_id")){
                Bundle bundle = new Bundle();

                //逐个转换参数
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    makeParams(json,bundle,key);
                }

                // 上报到谷歌
                mFirebaseAnalytics.logEvent(name,bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.log("Event log json error");
        }
    }


    //自定义事件上报到谷歌(广告展示)
    public static void SendOnAdShowingBySDK(String key,String adsoucename){

        // Reads the version from myactiv, which is null until init has run.
        int ver= Logger2.getVersionCode(myactiv);

        try {
            JSONObject josn = new JSONObject();
            josn.put("redctm_event_name","ANA_kAdShow_ByJava");

            JSONObject argsJsonObj = new JSONObject();
            argsJsonObj.put("ver",ver);
            argsJsonObj.put("adapter_key",key);
            argsJsonObj.put("ad_id",adsoucename);

            josn.put("args",argsJsonObj);

            SendGoogleAnalyticsEventLog("ANA_kCustomEvent",josn.toString());
        } catch (JSONException e) {
            Logger2.log("Event log json error");
        }

    }





    public static void init(Activity activity){
        Logger2.log("init");
        // The instance is stored before isInitOver is set, so a guarded call that sees the flag
        // also finds the instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        isInitOver=true;
        myactiv=activity;
    }

    public static void setUserID(String id){
        // An empty id is ignored, so the previously set user ID stays in effect.
        if(!isInitOver||id.isEmpty()){
            return;
        }
        userId = id;
        mFirebaseAnalytics.setUserId(id);
    }


    //谷歌按价格金额上报IAP事件
    public static void logIAPEventFirebase(double price){

        logIAPEventFirebase(price,"USD");// 默认美元
    }

    /**
     * Logs the standard Firebase purchase event; unlike the JSON path it has no isInitOver guard,
     * so init must have run.
     */
    public static void logIAPEventFirebase(double price,String currencyCode){

        Bundle bundle = new Bundle();
        // Null or empty codes fall back to USD, e.g. (4.99, "") logs value 4.99 with currency USD.
        if(currencyCode==null||currencyCode.isEmpty()){
            currencyCode="USD";// 默认美元
        }
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price);// 货币金额
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    //谷歌广告展示的预测价值
    public static void sendOnAdShowEvent(String ad_source,String ad_format,String ad_unit_name,float ecpm) {
        Bundle bundle = new Bundle();

        // 按照格式添加参数
        bundle.putString("ad_platform", "red_in_house"); // 广告的中介商平台
        bundle.putString("ad_source", ad_source);    // 广告的来源
        bundle.putString("ad_format", ad_format); // 广告格式
        bundle.putString("ad_unit_name", ad_unit_name);     // 广告广告位
        bundle.putString("currency", "USD");  // 货币（此处默认USD）
        // eCPM is revenue per thousand impressions, so one impression is worth ecpm/1000: an eCPM
        // of 2.5 gives value 0.0025.
        bundle.putDouble("value", ecpm/1000.0);          // 广告价值（ecpm转换为个）

        // 上报事件
        mFirebaseAnalytics.logEvent("ad_impression", bundle);
    }




    //谷歌自定义事件上报(也用于上报广告)
    public static void SendEvent(@NonNull @Size(min = 1L,max = 40L) String event, @Nullable Bundle bundle) {

        if(bundle!=null){
            bundle.toString();
        }

        // Firebase accepts a null bundle here, which logs the event with no parameters.
        mFirebaseAnalytics.logEvent(event,bundle);
    }


    //特殊的自定义事件上报(为了上报更多分析数据)
    public static void sendEventInJava(@NonNull @Size(min = 1L,max = 40L) String event, @Nullable Bundle bundle){

        // The formatter uses the device's default time zone, so local_time is wall-clock time
        // while time below is seconds since the epoch.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String localTime = formatter.format(currentTime);

        // The caller's bundle is changed in place, and the keys below overwrite any entries of the
        // same names it already held.
        if(bundle==null){
            bundle=new Bundle();
        }
        bundle.putInt("id",31);// 统计平台的id
        bundle.putInt("idx",-1);// 索引id
        bundle.putString("user_id",AppUtils.getUuid());// 用户id
        // Milliseconds are floored to whole seconds, e.g. 12345678 ms becomes 12345.
        bundle.putInt("time",(int)Math.floor(System.currentTimeMillis() / 1000.0));// 时间戳(秒为单位)
        bundle.putString("local_time",localTime);// 当地时间
        // The version comes from SdkManager.activity here, not from myactiv.
        bundle.putInt("ver",Logger2.getVersionCode(SdkManager.activity));// 应用版本号
        mFirebaseAnalytics.logEvent(event,bundle);

    }




    //按JSON值的类型放入Bundle
    private static void makeParams(JSONObject json,Bundle bundle,String key) throws JSONException {
        // Integers and longs become int entries, doubles become float entries, and anything else
        // (strings, booleans, nested objects or arrays) is stored in string form; e.g.
        // {"lvl":3,"score":1.5,"ok":true} gives lvl=3 as int, score=1.5f and ok="true".
        Object value = json.get(key);

        if (value instanceof Integer||value instanceof Long) {
            int intValue = json.getInt(key);
            bundle.putInt(key, intValue);
        } else if (value instanceof Double) {
            double doubleValue = json.getDouble(key);
            bundle.putFloat(key, (float)doubleValue);
        } else {
            String stringValue = json.getString(key);
            bundle.putString(key, stringValue);
        }
    }




    public static void updateConsentMode(){
        // Does nothing before init, because the instance is still null.
        if(mFirebaseAnalytics==null)return;

        // 从 SharedPreferences 中读取同意字符串
        String adPurposeConsents = PreferenceManager.getDefaultSharedPreferences(myactiv)
                .getString("IABTCF_PurposeConsents", null);

        // With no stored or empty consent string no update is sent, so whatever consent Firebase
        // already has stays in place.
        if(adPurposeConsents==null||adPurposeConsents.isEmpty())return;

        // ad_storage ad_user_data ad_personalization analytics_storage 四个字段
        Map<ConsentType, ConsentStatus> consentSettings = new EnumMap<>(ConsentType.class);
        // A position counts as granted only when it holds '1'; e.g. a 10-character string has no
        // index 10, so AD_USER_DATA becomes DENIED.
        consentSettings.put(ConsentType.ANALYTICS_STORAGE, isGranted(adPurposeConsents, 0));//存储访问 : 利用存储来支持分析功能
        consentSettings.put(ConsentType.AD_STORAGE, isGranted(adPurposeConsents, 6));// 存储访问 : 利用存储来支持广告个性化设置
        consentSettings.put(ConsentType.AD_USER_DATA, isGranted(adPurposeConsents, 10));// 有关用户数据的发送
        // Personalization is granted only if both purpose 3 (index 2) and purpose 4 (index 3) are
        // granted.
        consentSettings.put(ConsentType.AD_PERSONALIZATION, (isGranted(adPurposeConsents, 2) == ConsentStatus.GRANTED && isGranted(adPurposeConsents, 3) == ConsentStatus.GRANTED) ? ConsentStatus.GRANTED : ConsentStatus.DENIED);//准选择 : 根据用户数据定制广告内容

        // 更新到谷歌
        mFirebaseAnalytics.setConsent(consentSettings);
    }


    private static ConsentStatus isGranted(String adPurposeConsents,int i){
        // A position past the end of the string, or holding any character other than '1', is
        // treated as denied.
        if(adPurposeConsents.length()>i&&adPurposeConsents.charAt(i)=='1'){//判断这个权限的位是否存在
            //允许
            return ConsentStatus.GRANTED;
        }else{
            //拒绝
            return ConsentStatus.DENIED;
        }
    }


}
