/*
 * Runnable that either reports a page-show event for the activity held by an f_2 target (mode 0)
 * or only attaches view-tree listeners to its view (any other mode). Mode 0 uses
 * EventReporter.clickReporting as a re-entry guard, setting it before the work and clearing it on
 * both success and failure.
 */
package app.view.util;

import android.app.Activity;
import android.view.View;

import androidx.browser.customtabs.f_2;

import java.lang.ref.WeakReference;

/**
 * 页面上报任务类
 * 
 */
public final class PageReportTask implements Runnable {

    /**
     * 执行模式：0-上报页面显示事件，其他-仅附加视图树监听器
     */
    public final int mode;
    
    /**
     * 页面上报任务信息
     */
    public final f_2 target;

    /**
     * 构造函数，创建页面上报任务
     * 
     * @param target 要执行上报操作的f_2对象
     * @param mode 执行模式 0=上报页面事件 非0=仅添加视图树监听器
     */
    public PageReportTask(f_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * 执行任务，根据模式不同执行不同操作
     * 模式0：上报页面显示事件，包含页面名、索引、来源等信息
     * 其他模式：为页面添加UI变化的监听器
     */
    @Override
    public final void run() {
        f_2 info;
        switch (this.mode) {
            case 0:
                // If a page-show report is already in progress this run is dropped rather than
                // retried, so that page-show is not reported.
                if (EventReporter.clickReporting) {
                    return;
                }
                try {
                    // Clearing the flag in both the normal path and the catch keeps an exception
                    // from leaving it stuck true.
                    EventReporter.clickReporting = true;
                    String simpleName = ((Activity) this.target.e).getClass().getSimpleName();
                    f_2 info2 = this.target;
                    // The report gets the simple class name of target.e, target.c as the index,
                    // target.d as the background flag, the JSON tree built from target.f and, as
                    // depth, the int returned by attachViewTreeListeners, so mode 0 also attaches
                    // the listeners.
                    EventReporter.reportPageShow(
                        simpleName, 
                        info2.c, 
                        info2.d, 
                        SdkUtils.viewToJson(
                            new WeakReference((View) this.target.f), 
                            TrackingConfig.jsonOptions
                        ), 
                        SdkUtils.attachViewTreeListeners(
                            new WeakReference((View) this.target.f), 
                            (WeakReference) this.target.g
                        )
                    );
                    EventReporter.clickReporting = false;
                    return;
                } catch (Throwable ignored) {
                    EventReporter.clickReporting = false;
                    return;
                }
            default:
                info = this.target;
                try {
                    // Any error is swallowed so the message queue carries on.
                    SdkUtils.attachViewTreeListeners(new WeakReference((View) info.f), (WeakReference) info.g);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }
}
