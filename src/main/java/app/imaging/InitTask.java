/*
 * Runs one of several startup jobs, chosen by taskId, on whatever thread executes it. Some jobs
 * write shared statics: case 0 fills VolumeState, case 1 sets NativeParser.filesDir, and case 7
 * sets AppLocaleManager.syncChecked. Cases 3, 4 and 5 form a chain. Case 3 posts a new task 4 to
 * the main looper after a 5 to 6 second delay, case 4 hands a new task 5 to a one-thread executor,
 * and case 5 writes the profile through ServiceHelper. The ProfileInstallerInitializer constructor
 * always starts that chain at 3.
 */
package app.imaging;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.adjust.sdk.AdjustInstance;
import com.chartboost.sdk.Chartboost;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.AdSdkHolder;
import callback.ResultCallback;
import media.NativeParser;
import app.bridge.HandlerCompat;
import app.bridge.ServiceHelper;
import locales.LocaleListEntry;
import locales.LocaleListWrapper;
import app.core3.AppLocaleManager;
import app.core3.ContextHolder;
import app.core3.LocaleCompat;
import app.core3.LocaleTagUtil;
import app.cyvevia.ProfileInstallerHelper;
import collection.WeakRefIterator;
import collection.WeakRefList;
import text.LocaleUtil;

import net.pubnative.lite.sdk.utils.SoundUtils;
import net.pubnative.lite.sdk.vpaid.utils.FileUtils;

public final class InitTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 9 each pick a case, and any other value falls to the profile
     * installer check.
     */
    public final int taskId;
    public final Context context;

    public InitTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Context context = this.context;
                // A ringer volume of zero counts as muted; both muted and volumeCheckTime are left
                // unchanged when no AudioManager is returned.
                try {
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        VolumeState.muted = (audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0);
                        VolumeState.volumeCheckTime = System.currentTimeMillis();
                    }
                } catch (SecurityException e) {
                    AdSdkHolder.flushPool();
                } catch (Exception e) {
                    AdSdkHolder.flushPool();
                } finally {
                    VolumeState.volumeCheckRunning = false;
                }
                return;

            case 1:
                // Stores the app-specific external directory under the given name;
                // getExternalFilesDir returns null when external storage is unavailable, and that
                // null is stored as is.
                NativeParser.filesDir = this.context.getExternalFilesDir("NGSDKVpaidAds");
                return;

            case 2:
                AdjustInstance.c(this.context);
                return;

            case 3:
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay is 5000 to
                // 5999 ms; for example, a draw of 250 posts task 4 after 5250 ms. On API 28 and
                // above the Handler comes from HandlerCompat.createAsync; older versions use a
                // plain main-looper Handler.
                Context context2 = this.context;
                (Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new InitTask(context2, 4),
                        new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;

            case 4:
                // With core size 0, max 1 and an unbounded queue, there is at most one worker, and
                // it exits once idle because keep-alive is 0. The executor is a local, so task 5
                // runs off the main thread and nothing else is queued on it.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new InitTask(this.context, 5));
                return;

            case 5:
                ServiceHelper.writeProfile(this.context, new ResultCallback(0), ServiceHelper.diagnostics, false);
                return;

            case 6:
                Chartboost.a(this.context);
                return;

            case 7:
                Context context3 = this.context;
                // Only on API 33 and above does this case touch the component; older versions just
                // mark the check done below.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context3, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Enabled state 1 is COMPONENT_ENABLED_STATE_ENABLED, so once the component
                    // has been enabled below, later runs skip this whole block.
                    if (context3.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper defaultLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            // Takes the locale service from the first tracked AppLocaleManager
                            // whose weak reference is still live and whose context is non-null;
                            // cleared references and null contexts are skipped.
                            WeakRefList weakRefList = AppLocaleManager.instances;
                            WeakRefIterator iterator = new WeakRefIterator(weakRefList);
                            Object localeManager = null;
                            while (iterator.hasNext()) {
                                AppLocaleManager asyncLocaleManager = (AppLocaleManager) ((WeakReference) iterator.next()).get();
                                if (asyncLocaleManager != null) {
                                    Context innerContext = ((ContextHolder) asyncLocaleManager).context;
                                    if (innerContext != null) {
                                        localeManager = innerContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            // With no usable manager the result is the empty wrapper, which leads
                            // into the restore step below.
                            if (localeManager != null) {
                                LocaleList locales = LocaleCompat.getLocales(localeManager);
                                defaultLocales = new LocaleListWrapper(new LocaleListEntry(locales));
                            } else {
                                defaultLocales = LocaleListWrapper.empty;
                            }
                        } else {
                            LocaleListWrapper wrapper = AppLocaleManager.storedLocales;
                            defaultLocales = wrapper == null ? LocaleListWrapper.empty : wrapper;
                        }
                        // The stored tags from LocaleUtil are pushed to the system locale service
                        // only when the app has no locales of its own; existing app locales are
                        // left as they are.
                        if (defaultLocales.locales.isEmpty()) {
                            String langTag = LocaleUtil.getLocaleTags(context3);
                            Object systemService = context3.getSystemService("locale");
                            if (systemService != null) {
                                LocaleCompat.setLocales(systemService, LocaleTagUtil.fromTags(langTag));
                            }
                        }
                        // Enables the component (state 1) with flag 1, DONT_KILL_APP, so the
                        // process keeps running; the check above then skips this block on later
                        // runs.
                        context3.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path of this case, whatever the API level.
                AppLocaleManager.syncChecked = true;
                return;

            case 8:
                SoundUtils.a(this.context);
                return;

            case 9:
                FileUtils.a(this.context);
                return;

            default:
                // Any taskId outside 0 to 9 lands here; the helper is initialized only when
                // getInstance returns null, so repeated runs do not initialize it again.
                Context context4 = this.context;
                if (ProfileInstallerHelper.getInstance(context4) == null) {
                    ProfileInstallerHelper.initialize(context4);
                }
        }
    }

    /**
     * Ignores the initializer argument and fixes taskId at 3, so run starts the delayed 3, 4, 5
     * chain.
     */
    public InitTask(ProfileInstallerInitializer initializer, Context context) {
        this.taskId = 3;
        this.context = context;
    }
}
