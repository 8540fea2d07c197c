/*
 * Builds analytics events as a params object holding a "meta" object and hands them to the tracker
 * under the names app_launch, click and page_show. A launch report that arrives before the tracker
 * is initialized is held in a single pending slot instead of being sent; click and page-show
 * reports go straight to the tracker. Every method swallows any Throwable, so a failed report
 * never reaches the caller. clickReporting is also set and cleared by the page report task to stop
 * overlapping page-show reports.
 */
package app.view.util;

import com.tiktok.util.JSON;

import event.PendingEvent;

import java.util.Random;

import org.json.JSONObject;

import tracker.TrackerCore;

/**
 * 事件上报工具类，用于收集和上报各种用户行为数据
 * 包括应用启动、页面显示、用户点击等事件的上报功能
 */
public abstract class EventReporter {

    /**
     * 随机数生成器
     */
    public static final Random random = new Random();
    
    /**
     * 上次点击事件的时间戳
     */
    public static long lastClickTime;
    
    /**
     * 待发送的启动事件缓存对象
     */
    public static PendingEvent pendingLaunch;
    
    /**
     * 标志变量，为 true 时不再缓存启动事件
     */
    public static boolean launchHandled;
    
    public static volatile boolean active;
    
    /**
     * 标志变量，表示是否正在上报页面显示事件，防止重入
     */
    public static volatile boolean clickReporting;

    /**
     * 上报应用启动事件，记录应用被用户打开的信息
     * 如果上报组件尚未初始化，则将事件缓存起来
     * 
     * @param refer 引用来源，应用是通过何种方式被打开（如从推送通知、链接等）
     * @param source_url 来源URL，如果应用是通过URL打开，此处为该URL
     */
    public static void reportAppLaunch(String refer, String source_url) {
        boolean ready;
        try {
            // Each event nests its fields under "meta" inside an outer object, giving
            // {"meta":{...}}.
            JSONObject meta = JSON.build();
            JSON.putObject(meta, "refer", refer);
            JSON.putObject(meta, "source_url", source_url);
            JSONObject params = JSON.build();
            JSON.putObject(params, "meta", meta);
            // Ready means both the tracker singleton exists and its initialized flag is set.
            if (TrackerCore.instance != null && TrackerCore.initialized.get()) {
                ready = true;
            } else {
                ready = false;
            }
            if (ready) {
                TrackerCore.getInstance().track("app_launch", params);
            } else if (pendingLaunch == null && !launchHandled) {
                long currentTimeMillis = System.currentTimeMillis();
                PendingEvent launch = new PendingEvent();
                launch.payload = meta;
                pendingLaunch = launch;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 上报点击事件，收集元素信息并上报
     * 包含点击元素的位置、尺寸、文本、所在页面等详细信息
     * 
     * @param class_name 被点击元素的类名
     * @param click_position_x 点击位置X坐标
     * @param click_position_y 点击位置Y坐标
     * @param click_size_w 点击元素宽度
     * @param click_size_h 点击元素高度
     * @param click_button_text 点击按钮的文本内容
     * @param current_page_name 当前页面名称
     * @param page_components 页面组件树JSON对象
     * @param page_deep_count 页面组件树深度
     * @param click_duration 点击持续时间
     */
    public static void reportClick(String class_name, float click_position_x, float click_position_y, int click_size_w, int click_size_h, String click_button_text, String current_page_name, JSONObject page_components, int page_deep_count, long click_duration) {
        try {
            // The timestamp is stamped before the event is built, so it records the click even if
            // building or tracking then fails.
            lastClickTime = System.currentTimeMillis();
            JSONObject meta = JSON.build();
            // Coordinates are stored as doubles, sizes and tree depth as ints and the duration as
            // a long.
            JSON.putDouble(meta, "click_position_x", click_position_x);
            JSON.putDouble(meta, "click_position_y", click_position_y);
            JSON.putInt(meta, "click_size_w", click_size_w);
            JSON.putInt(meta, "click_size_h", click_size_h);
            JSON.putObject(meta, "click_button_text", click_button_text);
            JSON.putObject(meta, "current_page_name", current_page_name);
            JSON.putObject(meta, "page_components", page_components);
            JSON.putInt(meta, "page_deep_count", page_deep_count);
            JSON.putLong(meta, "click_duration", click_duration);
            JSON.putObject(meta, "class_name", class_name);
            JSONObject params = JSON.build();
            JSON.putObject(params, "meta", meta);
            // Unlike the launch report there is no readiness check or pending slot here; any
            // failure is swallowed.
            TrackerCore.getInstance().track("click", params);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 上报页面显示事件，记录页面加载和显示的信息
     * 包含页面名称、加载索引、是否来自后台以及页面组件信息等
     * 
     * @param current_page_name 当前页面名称
     * @param index 页面加载序号
     * @param from_background 是否来自后台切换
     * @param page_components 页面组件树JSON对象
     * @param page_deep_count 页面组件树深度
     */
    public static void reportPageShow(String current_page_name, int index, boolean from_background, JSONObject page_components, int page_deep_count) {
        try {
            JSONObject meta = JSON.build();
            JSON.putObject(meta, "current_page_name", current_page_name);
            JSON.putInt(meta, "index", index);
            JSON.putBoolean(meta, "from_background", from_background);
            JSON.putObject(meta, "page_components", page_components);
            JSON.putInt(meta, "page_deep_count", page_deep_count);
            JSONObject params = JSON.build();
            JSON.putObject(params, "meta", meta);
            // Sent directly, like the click report, with no readiness check.
            TrackerCore.getInstance().track("page_show", params);
        } catch (Throwable ignored) {
        }
    }

}
