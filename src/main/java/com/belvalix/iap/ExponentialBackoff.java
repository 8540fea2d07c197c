/*
 * Runs a task on the main thread after delays that double on each attempt and are capped at
 * maxDelayMillis, allowing at most maxAttempt runs until reset is called.
 */
package com.belvalix.iap;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class ExponentialBackoff {

    private final int maxAttempt; // 最大重试次数
    private final long baseDelayMillis; // 基础延迟（毫秒）
    private final long maxDelayMillis; // 最大延迟（毫秒）
    private int attempt; // 当前重试次数
    private final Handler handler;

    public ExponentialBackoff(int maxAttempt, long baseDelayMillis, long maxDelayMillis) {
        this.handler = new Handler(Looper.getMainLooper());
        this.attempt = 0;// 当前重试次数
        this.maxAttempt = maxAttempt;
        this.baseDelayMillis = baseDelayMillis;
        this.maxDelayMillis = maxDelayMillis;
    }

    /**
     * 计算下次重试的延迟
     */
    private long calculateDelay() {
        // With base 1000 and max 5000, attempts 0 to 3 give 1000, 2000, 4000, then 8000 capped to
        // 5000.
        long delay = (long) (baseDelayMillis * Math.pow(2, attempt));
        return Math.min(delay, maxDelayMillis);
    }

    // 重试的方法
    private void performRetry(long finalDelay, Runnable task) {
        // 输出调试信息
        System.out.printf(Locale.getDefault(), "Retrying in %d ms (Attempt: %d/%d)%n", finalDelay, attempt + 1, maxAttempt);
        // The count rises only when the delayed task fires, so callers should wait for it before
        // calling retry again; earlier calls reuse the same delay.
        attempt++;
        task.run();
    }

    public boolean canRetry() {
        return attempt < maxAttempt;
    }

    public void reset() {
        attempt = 0;
    }

    /**
     * 执行重试任务
     */
    public void retry(Runnable task) {
        if (!canRetry()) {
            System.out.println("Max attempts reached. Stopping retries.");
            return;
        }
        long delay = calculateDelay();
        handler.postDelayed(() -> performRetry(delay, task), delay);
    }
}
