/*
 * One ad element whose kind picks both the backing view and how each lifecycle override behaves:
 * kind 1 is an image, 2 a text label, 3 a linear progress indicator and 0 a circular countdown
 * view. Each override branches on kind, and any branch not handled here falls back to the
 * AdElement base or does nothing. Loading reports completion through eventBus.notifyLoaded, and
 * images go through loadImage to the renderer. The circular countdown is started by start with a
 * seconds string, and stop, release and clear each repeat the same teardown of its timer and
 * pending tick task.
 */
package app.nativead

import B3.OmidAdSession
import Bd.ResourceRenderer
import Ce.StrokeStyle
import Ed.CircularProgressView
import Ed.ProgressIndicatorView
import Ee.PlayerAdapter
import Hd.Base64ImageSource
import app.message.model.ListValue
import app.message.model.MessageConfig
import app.message.model.StringValue2
import app.message.model.ResourceSource
import Jd.MainHandler
import Od.Base64Decoder
import Od.CancellableTask
import U9.AdLogger
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.moloco.sdk.internal.services.bidtoken.t_2
import app.bridge.DataCopier
import dd.AdRepository
import app.gradient.GradientStateDrawable
import id.AdElement
import app.core3.ResourceResolver
import app.nativead.install.NativeInstallHandler
import vd.AssetLoader

class NativeAssetView(context: Context, assetsHolder: Any, repository: AdRepository, config: MessageConfig?, adData: PlayerAdapter?, renderRequest: NativeInstallHandler?, assetLoader: AssetLoader?, @JvmField val kind: Int) : AdElement(context, assetsHolder, repository, config, adData, renderRequest, assetLoader) {

    /**
     * Created once at construction. The other methods cast it back to the type that matches kind,
     * so kind and the view type must agree. The circular view gets a listener built from this
     * element.
     */
    @JvmField
    val view: View = when (kind) {
        1 -> {
            ImageView(context)
        }
        2 -> {
            TextView(context)
        }
        3 -> {
            ProgressIndicatorView(context)
        }
        else -> {
            CircularProgressView(context).apply {
                setListener(DataCopier(this@NativeAssetView, 7))
            }
        }
    }

    override fun updateProgress(current: Long, total: Long, percentage: Float) {
        // Only kind 3 passes progress to its indicator; every other kind ignores progress updates.
        when (kind) {
            3 -> {
                (view as ProgressIndicatorView).updateProgress(current, total, percentage)
                return
            }
            else -> {
                return
            }
        }
    }

    override fun applyStyle(mainView: View?, backgroundApplier: t_2?) {
        when (kind) {
            2 -> {
                val textView = view as TextView
                val style = viewConfig
                val context = context
                // The corner radius is converted from dp to pixels. Without a configured radius,
                // the corners stay square at 0.
                val radius = style.cornerRadius?.let { Base64Decoder.dpToPx(it, context) } ?: 0
                val colorResId = style.textColor
                // A border needs hasBorder true, a text color and a positive stroke width in
                // pixels, and it is drawn in the text color. Any other case gives no border.
                val border = if (style.hasBorder == true && colorResId != null) {
                    val width = style.strokeWidth?.let { Base64Decoder.dpToPx(it, context) }
                    if (width != null && width > 0) StrokeStyle(width, colorResId, 2) else null
                } else {
                    null
                }
                // When a backgroundApplier is given, it receives the computed radius and border
                // and the local drawable path below is skipped.
                if (backgroundApplier != null) {
                    backgroundApplier.i(adData, textView, radius, border)
                } else {
                    // The drawable gets the same solid color in both fillState, with
                    // gradientColors cleared, and fillPaint before it is invalidated. The color is
                    // transparent when none is configured.
                    val drawable = GradientStateDrawable()
                    val bgColor = style.backgroundColor ?: Color.TRANSPARENT
                    val fillState = drawable.fillState
                    val fillColor = ColorStateList.valueOf(bgColor)
                    fillState.gradientColors = null
                    fillState.fillColor = fillColor
                    fillState.update()
                    drawable.fillPaint.color = bgColor
                    drawable.invalidateSelf()
                    drawable.setCornerRadius(radius)
                    if (border != null) {
                        val borderColor = border.color
                        val borderWidth = border.width
                        GradientStateDrawable.applyStroke(drawable, borderWidth, borderColor)
                        // The padding equals the stroke width on each side, but 2 dp moves from
                        // the top to the bottom. For example, a 6 px border with 2 dp equal to 4
                        // px gives a top of 2 and a bottom of 10.
                        val padding = Base64Decoder.dpToPx(2.0f, context)
                        textView.setPadding(borderWidth, borderWidth - padding, borderWidth, borderWidth + padding)
                    }
                    textView.background = drawable
                }
            }
            else -> {
                // Kinds other than 2 use the base styling unchanged.
                super.applyStyle(mainView, backgroundApplier)
            }
        }
    }

    override fun loadContent() {
        when (kind) {
            0 -> {
                // Kind 0 has nothing to fetch, so it reports loaded at once.
                eventBus.notifyLoaded(this)
                return
            }
            1 -> {
                val config = config
                // The subtitle is tried as a base64 source, and loaded is reported straight after
                // without waiting for the image. loadImage ignores null, so a subtitle that yields
                // no source loads nothing.
                loadImage(OmidAdSession.base64Source(config.subtitle))
                eventBus.notifyLoaded(this)
                // When a trigger target exists, it decides the second image and the title is never
                // read. A string target becomes a base64 image, a list target becomes a URL
                // source, and any other type is only logged.
                val target = config.trigger?.target
                if (target != null) {
                    if (target is StringValue2) {
                        val text = target.text
                        // Blank text becomes null, so nothing is loaded for it.
                        val text2 = if (text.isBlank()) null else text
                        loadImage(if (text2 != null) Base64ImageSource(text2) else null)
                    } else if (target is ListValue) {
                        loadImage(OmidAdSession.urlSource(target.items))
                    } else {
                        AdLogger.log(config.normalizedName, "Invalid resource type (" + target.javaClass.simpleName + "), it should be Base64ResourceSource or UrlResourceSource")
                    }
                    return
                }
                // Without a target, the title is tried as base64 first, then resolved and tried as
                // a URL, and last wrapped as a base64 image if it is not blank. A null or blank
                // title loads nothing, and loaded was already reported above.
                val str = config.title
                val resourceSource = OmidAdSession.base64Source(str)
                if (resourceSource != null) {
                    loadImage(resourceSource)
                    return
                }
                val resourceSource2 = str?.let { OmidAdSession.urlSource(ResourceResolver.resolve(it)) }
                var source: ResourceSource? = null
                if (resourceSource2 != null) {
                    source = resourceSource2
                } else if (str != null) {
                    val text = if (str.isBlank()) null else str
                    if (text != null) {
                        source = Base64ImageSource(text)
                    }
                }
                loadImage(source)
                return
            }
            2 -> {
                val textView = view as TextView
                val messageConfig = config
                // Each optional setting applies only when present. Text size and max lines must
                // also be positive, or the view keeps its defaults.
                textView.text = messageConfig.label
                val adaptiveConfig = viewConfig
                adaptiveConfig.textColor?.let { textView.setTextColor(it) }
                val textSize = adaptiveConfig.textSize
                if (textSize != null && textSize > 0.0f) {
                    // Unit 1 is density-independent pixels, which matches the dp values used
                    // elsewhere here.
                    textView.setTextSize(1, textSize)
                }
                adaptiveConfig.textStyle?.let { style ->
                    textView.setTypeface(Typeface.create(Typeface.DEFAULT, style.style))
                }
                val maxLines = adaptiveConfig.maxLines
                if (maxLines != null && maxLines > 0) {
                    textView.maxLines = maxLines
                }
                val context = context
                val dp = adaptiveConfig.lineSpacing?.let { Base64Decoder.dpToPx(it, context) }
                if (dp != null) {
                    textView.setLineSpacing(dp.toFloat(), 1.0f)
                }
                // the text is always centred vertically
                textView.gravity = adaptiveConfig.alignment.value or 16
                // A shadow is drawn only when a color is set, with a 1 dp blur radius and a 1 dp
                // offset to the right and down.
                adaptiveConfig.shadowColor?.let { color ->
                    val px1 = Base64Decoder.dpToPx(1.0f, context).toFloat()
                    val px2 = Base64Decoder.dpToPx(1.0f, context).toFloat()
                    textView.setShadowLayer(px2, px1, px1, color)
                }
                // Font padding is turned off, so the extra space above and below the glyphs is not
                // added.
                textView.setIncludeFontPadding(false)
                eventBus.notifyLoaded(this)
                return
            }
            else -> {
                // Kind 3 has no content to load and reports loaded immediately.
                eventBus.notifyLoaded(this)
                return
            }
        }
    }

    override fun stop() {
        // For kind 0, the timer is halted and any pending tick task is cancelled if it is
        // cancellable. The task is then removed from the main handler queue and the field cleared,
        // and onStopped runs in place of the base stop.
        when (kind) {
            0 -> {
                val circularProgressView = view as CircularProgressView
                circularProgressView.timer.running = false
                val tickTask = circularProgressView.tickTask
                if (tickTask != null) {
                    try {
                        val task: Any = tickTask
                        if (task is CancellableTask) {
                            task.cancel(true)
                        }
                    } catch (e: Throwable) {
                        // a failed cancellation must not stop the cleanup
                    }
                    // Removing the callbacks keeps an already posted tick from running after the
                    // stop.
                    MainHandler.handler.removeCallbacks(tickTask)
                    circularProgressView.tickTask = null
                }
                onStopped()
                return
            }
            else -> {
                super.stop()
                return
            }
        }
    }

    override fun release() {
        // Kind 0 runs the base release first and then the same timer teardown as stop, but it does
        // not call onStopped.
        when (kind) {
            0 -> {
                super.release()
                val progressView = view as CircularProgressView
                progressView.timer.running = false
                val tickTask = progressView.tickTask
                if (tickTask != null) {
                    try {
                        val task: Any = tickTask
                        if (task is CancellableTask) {
                            task.cancel(true)
                        }
                    } catch (e: Throwable) {
                        // a failed cancellation must not stop the cleanup
                    }
                    MainHandler.handler.removeCallbacks(tickTask)
                    progressView.tickTask = null
                }
                return
            }
            else -> {
                super.release()
                return
            }
        }
    }

    /**
     * Each kind returns the same view, cast to its concrete type.
     */
    override fun getView(): View = when (kind) {
        1 -> view as ImageView
        2 -> view as TextView
        0 -> view as CircularProgressView
        else -> view as ProgressIndicatorView
    }

    override fun clear() {
        // Kind 0 tears down the timer as stop does and also drops the view's callback. Every other
        // kind does nothing here.
        when (kind) {
            0 -> {
                val progressView = view as CircularProgressView
                progressView.timer.running = false
                val tickTask = progressView.tickTask
                if (tickTask != null) {
                    try {
                        val task: Any = tickTask
                        if (task is CancellableTask) {
                            task.cancel(true)
                        }
                    } catch (e: Throwable) {
                        // a failed cancellation must not stop the cleanup
                    }
                    MainHandler.handler.removeCallbacks(tickTask)
                    progressView.tickTask = null
                }
                progressView.callback = null
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Null sources are ignored. Otherwise renderRequest must be a ResourceRenderer, and the render
     * call receives the source, adData and a callback built from this element.
     */
    fun loadImage(resource: ResourceSource?) {
        if (resource != null) {
            (renderRequest as ResourceRenderer).render(resource, adData, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m(this, 11))
        }
    }

    override fun start(secondsStr: String?) {
        // Only kind 0 starts anything. The seconds string must parse as an integer, so "3" gives
        // 3, while null, "" or "abc" is logged and the timer stays off.
        when (kind) {
            0 -> {
                val progressView = view as CircularProgressView
                val duration = secondsStr?.takeIf { it.isNotEmpty() }?.toIntOrNull()
                if (duration == null) {
                    AdLogger.log(null, "Can't obtain time to start")
                    return
                }
                // The timer is reset before the loop begins: the cancelled flag is cleared,
                // elapsed is zeroed and the start comes from elapsedRealtime, which wall-clock
                // changes do not affect.
                progressView.setDuration(duration)
                progressView.cancelled.set(false)
                val timer = progressView.timer
                timer.elapsed = 0L
                timer.startTime = SystemClock.elapsedRealtime()
                progressView.startLoop()
                return
            }
            else -> {
                return
            }
        }
    }
}
