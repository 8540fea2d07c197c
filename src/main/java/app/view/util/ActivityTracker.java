/*
 * Listens to activity lifecycle callbacks to count started activities, detect returns from the
 * background and number page visits. Each resume stores the activity in a weak reference, may
 * submit a boot task to the shared boot executor, may submit a tracker task on a return from the
 * background that has a referrer, and posts a page-show report onto the activity's decor view.
 * onActivityStopped raises fromBackground when the started count reaches zero, and
 * onActivityResumed reads and then clears it, so the flag covers one stop-to-resume transition.
 * The fields are unsynchronized; Android delivers lifecycle callbacks on the main thread.
 */
package app.view.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ads.Task2;

import androidx.browser.customtabs.f_2;

import app.init.BootState;
import app.init.BootTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

import tracker.TrackerCore;

/**
 * Activity生命周期跟踪器，用于监听Activity状态变化并执行相应的应用初始化和事件上报操作
 * 实现了Application.ActivityLifecycleCallbacks接口，专注于Activity恢复时的处理逻辑
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 当前正在跟踪的Activity的弱引用
     */
    public WeakReference activityRef;
    
    /**
     * 处于前台的Activity计数，启动时加一，停止时减一
     */
    public int resumedCount;
    
    /**
     * 标志变量，用于跟踪应用是否从后台切换到前台
     */
    public boolean fromBackground;
    
    /**
     * 页面索引计数器，切换到不同的Activity时递增
     */
    public int pageIndex;
    
    /**
     * 标志变量，投递页面显示事件时置为 true
     */
    public boolean pageShowPending;

    /**
     * 静态方法，用于上报页面显示事件
     * 将页面显示上报任务投递到 DecorView 的消息队列中执行
     * 
     * @param weakReference 对Activity的弱引用，用于安全获取Activity实例
     * @param activity_index 页面索引值，表示当前页面在用户会话中的序号
     * @param hasReferrer 是否从后台返回前台
     */
    public static void postPageShow(WeakReference weakReference, int activity_index, boolean hasReferrer) {
        // Nothing is posted while tracking is disabled, so callers need not check the flag
        // themselves.
        if (!TrackingConfig.enabled) {
            return;
        }
        try {
            // The activity may already have been collected; a null, finishing or destroyed
            // activity is skipped so no report is queued for a page that is going away.
            Activity activity = (Activity) weakReference.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // View.post runs the f_2 task later on the UI thread's message queue, not inside
                // this lifecycle callback; the task receives the activity, the index, the
                // background flag, the decor view and the same weak reference.
                decorView.post(new f_2(activity, activity_index, hasReferrer, decorView, weakReference));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Activity创建时的空实现
     * 保留此方法是为了实现Application.ActivityLifecycleCallbacks接口要求
     * 当前实现不需要在Activity创建时做任何处理
     * 
     * @param activity 被创建的Activity实例
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Activity销毁时的空实现
     * 保留此方法是为了实现Application.ActivityLifecycleCallbacks接口要求
     * 当前实现不需要在Activity销毁时做任何处理
     * 
     * @param activity 被销毁的Activity实例
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Activity暂停时的空实现
     * 保留此方法是为了实现Application.ActivityLifecycleCallbacks接口要求
     * 当前实现不需要在Activity暂停时做任何处理
     * 
     * @param activity 被暂停的Activity实例
     */
    @Override
    public final void onActivityPaused(Activity activity) {
    }

    /**
     * Activity恢复时的处理方法
     * 这是核心处理方法，包含以下关键逻辑：
     * 1. 管理页面索引，记录用户访问的页面序列
     * 2. 满足条件时提交启动任务
     * 3. 从后台返回且带有来源信息时提交任务
     * 4. 投递页面显示事件
     * 
     * @param activity 恢复的Activity实例
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        // pageIndex only advances when the resumed activity differs from the last tracked one or
        // the old reference was cleared. Example: A resumes (1), B resumes (2), A resumes (3), A
        // resumes again after the background (still 3).
        if (this.activityRef == null || this.activityRef.get() == null || this.activityRef.get() != activity) {
            this.pageIndex++;
        }
        // The reference is replaced even for the same activity, so the next resume compares
        // against this instance.
        this.activityRef = new WeakReference(activity);
        ExecutorService executor = BootState.executor;
        if (activity != null) {
            try {
                // Boot work runs only when BootState is both enabled and ready; otherwise
                // lastActivityName is not updated either.
                if (BootState.enabled && BootState.ready) {
                    String simpleName = activity.getClass().getSimpleName();
                    // 离开计费页面回到其他页面
                    boolean leftBilling = BootState.lastActivityName != null
                            && BootState.lastActivityName.contains("ProxyBillingActivity")
                            && !simpleName.contains("ProxyBillingActivity");
                    // A boot task with argument 1 is submitted on every resume until booted is
                    // set, and again whenever the user leaves a page whose class name contains the
                    // billing proxy name. Example: last "ProxyBillingActivity", now "MainActivity"
                    // gives leftBilling true, so a task is submitted.
                    if (!BootState.booted || leftBilling) {
                        BootState.executor.submit(new BootTask(1));
                    }
                    // Recording the name after the check lets the next resume compare against this
                    // page.
                    BootState.lastActivityName = simpleName;
                }
            } catch (Throwable ignored) {
            }
        }
        // All four must hold: tracking on, deep-link tracking on, a return from the background,
        // and a non-null Activity.getReferrer().
        if (TrackingConfig.enabled && TrackingConfig.deepLinkTrackingEnabled && this.fromBackground && activity.getReferrer() != null) {
            try {
                TrackerCore.getInstance().submit(new Task2(this, 6));
            } catch (Throwable ignored) {
            }
        }
        // Copied before the reset at the end, so the posted page-show carries the value for this
        // transition.
        boolean fromBackground = this.fromBackground;
        // Page-show posting waits until the tracker instance exists and is initialized; resumes
        // before that post no page-show.
        if (TrackerCore.instance != null && TrackerCore.initialized.get()) {
            this.pageShowPending = true;
            postPageShow(this.activityRef, this.pageIndex, fromBackground);
        }
        // Cleared on every resume, so a later resume with no full stop in between counts as not
        // from the background.
        this.fromBackground = false;
    }

    /**
     * Activity保存实例状态时的空实现
     * 保留此方法是为了实现Application.ActivityLifecycleCallbacks接口要求
     * 当前实现不需要在Activity保存状态时做任何处理
     * 
     * @param activity 保存状态的Activity实例
     * @param outState 输出的Bundle
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Activity启动时增加计数
     * 
     * @param activity 启动的Activity实例
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        // Start increments and stop decrements, so a pause and resume without a stop leaves the
        // count as it was. For example, A started (1), B started (2), A stopped (1): the app still
        // counts as foreground.
        this.resumedCount++;
    }

    /**
     * Activity停止时的处理方法
     * 减少计数，当所有Activity都停止时，标记应用进入后台状态
     * 
     * @param activity 停止的Activity实例
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        // Clamping to zero keeps an extra stop from driving the count negative, and reaching zero
        // marks the next resume as a return from the background.
        int remaining = this.resumedCount - 1;
        this.resumedCount = remaining;
        if (remaining <= 0) {
            this.resumedCount = 0;
            this.fromBackground = true;
        }
    }
}
