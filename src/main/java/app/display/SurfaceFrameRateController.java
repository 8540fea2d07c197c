/*
 * Keeps a surface's requested frame rate in step with the rate estimated from the frames drawn to
 * it. The constructor builds a frame-interval estimator (two FrameIntervalMatchers in an
 * AdSessionEndTask), a display listener and a vsync sampler, with separate branches for mode 1 and
 * mode 2 and a default branch for every other mode. updateFrameRate derives a rate from the
 * estimator, keeps the old rate unless the change passes a threshold, stores it in appliedRate and
 * calls applySurfaceFrameRate, which scales it by speedScale and passes it to the surface on
 * platform version 30 or later. clearSurfaceFrameRate sends 0 instead, and the two static setters
 * fill in the refresh period and its cutoff from a Display. Nothing is sent until surface is set,
 * nor while compatibilityType is Integer.MIN_VALUE.
 */
package app.display;

import app.core.Platform;

import app.media.MediaConstants;

import app.util.Util;

import app.core5.TaggedHolder;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Sets the frame rate of a surface from the estimated frame rate of its content.
 * Times of -9223372036854775807L mean "unset".
 */
public final class SurfaceFrameRateController {
    /**
     * Frame-interval estimator; every constructor branch makes it an AdSessionEndTask whose
     * currentMatcher supplies the frame count and total duration read by updateFrameRate.
     */
    public final Object strategy;

    public Surface surface;
    /**
     * Rate last chosen by updateFrameRate, before speed scaling; -1 means no known rate. It starts
     * at the float default 0, so a first known rate of at least 1 fps is always taken.
     */
    public float appliedRate;
    /**
     * Value last passed to setFrameRate after scaling; compared against the new value so an
     * identical rate is not sent twice, and 0 means cleared.
     */
    public float sentRate;
    public boolean enabled;
    /**
     * Integer.MIN_VALUE blocks both sending and clearing; the constructor starts it at 0.
     */
    public int compatibilityType;
    /**
     * Rate used while the current matcher is not ready; -1 until set, which updateFrameRate treats
     * as no rate.
     */
    public float fallbackRate;
    /**
     * Nanoseconds between display refreshes, with cutoffNs at 80% of it; both stay unset until a
     * static setter reads a Display.
     */
    public long refreshPeriodNs;
    public long cutoffNs;

    public final Object displayListener;
    public final int mode;
    public final Object rateSource;
    public long minHoldTimeNs;
    public long lastFrameTimeNs;
    public long lastChangeTimeNs;
    public long holdStartTimeNs;
    public long lastSwitchTimeNs;
    public float speedScale;

    /**
     * Each branch builds its estimator with matchers for the mode, marks the estimator's last time
     * unset, and only attaches a vsync sampler when a display listener could be made.
     */
    public SurfaceFrameRateController(Context context, int i) {
        mode = i;
        switch (i) {
            case 1: {
                AdSessionEndTask estimator = new AdSessionEndTask();
                estimator.currentMatcher = new FrameIntervalMatcher(1);
                estimator.candidateMatcher = new FrameIntervalMatcher(1);
                estimator.lastTimeNs = -9223372036854775807L;
                this.strategy = estimator;
                DisplayManager displayManager;
                DisplayHelper listener;
                // No context or no display service leaves the listener null, and with it the vsync
                // sampler.
                if (context != null
                        && (displayManager =
                        (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
                        != null) {
                    listener = new DisplayHelper(this, displayManager, 1);
                } else {
                    listener = null;
                }

                this.displayListener = listener;
                this.rateSource =
                        listener != null ? app.render.VsyncSampler.instance : null;
                this.refreshPeriodNs = -9223372036854775807L;
                this.cutoffNs = -9223372036854775807L;
                this.fallbackRate = -1.0f;
                this.speedScale = 1.0f;
                this.compatibilityType = 0;
                return;
            }
            case 2: {
                AdSessionEndTask estimator = new AdSessionEndTask();
                estimator.currentMatcher = new FrameIntervalMatcher(2);
                estimator.candidateMatcher = new FrameIntervalMatcher(2);
                estimator.lastTimeNs = -9223372036854775807L;
                this.strategy = estimator;
                DisplayManager displayManagerA;
                DisplayHelper listenerA;
                if (context != null
                        && (displayManagerA =
                        (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
                        != null) {
                    listenerA = new DisplayHelper(this, displayManagerA, 2);
                } else {
                    listenerA = null;
                }

                this.displayListener = listenerA;
                this.rateSource =
                        listenerA != null ? app.playback.VsyncSampler.instance : null;
                this.refreshPeriodNs = -9223372036854775807L;
                this.cutoffNs = -9223372036854775807L;
                this.fallbackRate = -1.0f;
                this.speedScale = 1.0f;
                this.compatibilityType = 0;
                return;
            }
            default: {
                AdSessionEndTask estimator = new AdSessionEndTask();
                estimator.currentMatcher = new FrameIntervalMatcher(0);
                estimator.candidateMatcher = new FrameIntervalMatcher(0);
                estimator.lastTimeNs = -9223372036854775807L;
                this.strategy = estimator;
                Object listener;
                // The default branch works from the application context and only asks for a
                // DisplayManager on platform version 17 or later.
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    DisplayManager displayManager;
                    if (MediaConstants.SDK_INT >= 17
                            && (displayManager =
                            (DisplayManager) applicationContext.getSystemService(Context.DISPLAY_SERVICE))
                            != null) {
                        listener = new DisplayHelper(displayManager);
                    } else {
                        listener = null;
                    }
                    // Without a display manager, fall back to the window manager.
                    if (listener == null) {
                        WindowManager windowManager =
                                (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                        if (windowManager != null) {
                            listener = new TaggedHolder(windowManager, 22);
                        } else {
                            listener = null;
                        }
                    }
                } else {
                    listener = null;
                }

                this.displayListener = listener;
                this.rateSource = listener != null ? VsyncSampler.instance : null;
                this.refreshPeriodNs = -9223372036854775807L;
                this.cutoffNs = -9223372036854775807L;
                this.fallbackRate = -1.0f;
                this.speedScale = 1.0f;
                this.compatibilityType = 0;
                return;
            }
        }
    }

    /**
     * z forces the call even when the scaled rate equals sentRate. The branches differ only in
     * which platform-version constant and which SurfaceFrameRates helper they use; mode 0 has its
     * own, and any mode other than 0 and 1 takes the default one.
     */
    public final void applySurfaceFrameRate(boolean z) {
        switch (mode) {
            case 0:
                if (MediaConstants.SDK_INT >= 30) {
                    Surface surface = this.surface;
                    if (surface != null
                            && compatibilityType != Integer.MIN_VALUE) {
                        // When disabled or with no known rate the request is 0; otherwise the rate
                        // is multiplied by the playback speed, so 30 fps content at speedScale 2.0
                        // requests 60.
                        float fraQ = (enabled && appliedRate != -1.0f)
                                ? appliedRate * speedScale
                                : 0.0f;
                        if (z || sentRate != fraQ) {
                            sentRate = fraQ;

                            SurfaceFrameRates.setFrameRate(surface, sentRate);
                        }
                    }
                }
                break;
            case 1:
                if (Platform.SDK_INT >= 30) {
                    Surface surface = this.surface;
                    if (surface != null
                            && compatibilityType != Integer.MIN_VALUE) {
                        float fraQ = (enabled && appliedRate != -1.0f)
                                ? appliedRate * speedScale
                                : 0.0f;
                        if (z || sentRate != fraQ) {
                            sentRate = fraQ;

                            app.render.SurfaceFrameRates.setFrameRate(surface, sentRate);
                        }
                    }
                }
                break;
            default:
                if (Util.SDK_INT >= 30) {
                    Surface surface = this.surface;
                    if (surface != null
                            && compatibilityType != Integer.MIN_VALUE) {
                        float fraQ = (enabled && appliedRate != -1.0f)
                                ? appliedRate * speedScale
                                : 0.0f;
                        if (z || sentRate != fraQ) {
                            sentRate = fraQ;

                            app.playback.SurfaceFrameRates.setFrameRate(surface, sentRate);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends 0 only when a non-zero rate was last sent, so repeated clears make a single call; the
     * branches choose constants and helpers as in applySurfaceFrameRate.
     */
    public final void clearSurfaceFrameRate() {
        switch (mode) {
            case 0:
                if (MediaConstants.SDK_INT >= 30) {
                    Surface surface = this.surface;
                    if (surface != null
                            && compatibilityType != Integer.MIN_VALUE
                            && sentRate != 0.0f) {
                        float f = 0.0f;
                        sentRate = f;

                        SurfaceFrameRates.setFrameRate(surface, f);
                    }
                }
                break;
            case 1:
                if (Platform.SDK_INT >= 30) {
                    Surface surface = this.surface;
                    if (surface != null
                            && compatibilityType != Integer.MIN_VALUE
                            && sentRate != 0.0f) {
                        float f = 0.0f;
                        sentRate = f;

                        app.render.SurfaceFrameRates.setFrameRate(surface, f);
                    }
                }
                break;
            default:
                if (Util.SDK_INT >= 30) {
                    Surface surface = this.surface;
                    if (surface != null
                            && compatibilityType != Integer.MIN_VALUE
                            && sentRate != 0.0f) {
                        float f = 0.0f;
                        sentRate = f;

                        app.playback.SurfaceFrameRates.setFrameRate(surface, f);
                    }
                }
                break;
        }
    }

    /**
     * The refresh rate is in hertz, so 1e9 / rate gives nanoseconds: at 60 Hz the period is
     * 16,666,666 ns and the cutoff (80 * 16,666,666) / 100 = 13,333,332 ns. Multiplying before
     * dividing keeps the precision that dividing first would lose. A null display logs a warning
     * and resets both values to unset.
     */
    public static void setRefreshPeriodFromDisplay(SurfaceFrameRateController controller, Display display) {
        if (display != null) {
            double refreshRate = display.getRefreshRate();

            controller.refreshPeriodNs = (long) (1000000000 / refreshRate);

            // The cutoff is 80% of the refresh period.
            controller.cutoffNs = (80 * controller.refreshPeriodNs) / 100;
        } else {
            app.core.Logger.warn("Unable to query display refresh rate");

            controller.refreshPeriodNs = -9223372036854775807L;
            controller.cutoffNs = -9223372036854775807L;
        }
    }

    /**
     * Same computation as setRefreshPeriodFromDisplay; only the logger used for the null case
     * differs.
     */
    public static void setRefreshPeriodFromDisplayAlt(SurfaceFrameRateController controller, Display display) {

        if (display != null) {
            double refreshRate = display.getRefreshRate();

            controller.refreshPeriodNs = (long) (1000000000 / refreshRate);

            // The cutoff is 80% of the refresh period.
            controller.cutoffNs = (80 * controller.refreshPeriodNs) / 100;

        } else {
            app.util.Logger.warn("Unable to query display refresh rate");

            controller.refreshPeriodNs = -9223372036854775807L;
            controller.cutoffNs = -9223372036854775807L;
        }
    }

    public final void updateFrameRate() {
        AdSessionEndTask holder = (AdSessionEndTask) strategy;
        // The mode picks the platform-version constant: modes 0 and 1 have their own, any other
        // mode uses Util.SDK_INT.
        int sdkInt;
        switch (mode) {
            case 0:
                sdkInt = MediaConstants.SDK_INT;
                break;
            case 1:
                sdkInt = Platform.SDK_INT;
                break;
            default:
                sdkInt = Util.SDK_INT;
                break;
        }
        if (sdkInt < 30) {
            return;
        }

        if (surface == null) {
            return;
        }

        float frameRate;

        // With the current matcher ready, the rate is 1e9 divided by the mean frame interval; 60
        // frames over 2,000,000,000 ns give a mean of 33,333,333 ns and a rate of about 30.0.
        // Otherwise the fallback rate is used, which may be -1.
        if (((FrameIntervalMatcher) holder.currentMatcher).isReady()) {
            if (((FrameIntervalMatcher) holder.currentMatcher).isReady()) {
                FrameIntervalMatcher samples = (FrameIntervalMatcher) holder.currentMatcher;
                long frameCount = samples.frameCount;
                frameRate = (float) (1E09 / (frameCount != 0L ? samples.totalDurationNs / frameCount : 0L));
            } else {
                frameRate = -1.0F;
            }
        } else {
            frameRate = this.fallbackRate;
        }

        float appliedRate = this.appliedRate;
        if (frameRate != appliedRate) {
            // When both rates are known the new one only replaces the old if the gap reaches the
            // threshold: from 30.0 to 29.97 the gap of 0.03 passes after 5 s of matched frames but
            // not before, when a gap of 1.0 is needed.
            if (frameRate != -1.0f && appliedRate != -1.0f) {
                // After at least 5 s of matching frames, a smaller change is enough.
                float minFrameRateDifference = ((FrameIntervalMatcher) holder.currentMatcher).isReady()
                        && (((FrameIntervalMatcher) holder.currentMatcher).isReady()
                        ? ((FrameIntervalMatcher) holder.currentMatcher).totalDurationNs
                        : -9223372036854775807L) >= 5000000000L
                        ? 0.02F : 1.0F;
                if (!(Math.abs(frameRate - this.appliedRate) >= minFrameRateDifference)) {
                    return;
                }
            } else if (frameRate == -1.0f && holder.unmatchedFrameCount < 30) {
                return;
            }

            // Stores the unscaled rate and pushes it without forcing, so applySurfaceFrameRate
            // still skips the call when the scaled value equals sentRate.
            this.appliedRate = frameRate;
            applySurfaceFrameRate(false);
        }
    }
}
