/*
 * Wraps a context in a themed context when the view's attributes name a material theme overlay.
 * Extra overlay attributes are then applied, followed by any theme set on the view. Without an
 * overlay, or when the context already has that theme, the original context is returned unchanged.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R$attr;

import themes.ThemedContext;

public abstract class ThemeOverlayHelper {

    /**
     * Index 0 is the platform theme attribute and index 1 is the AppCompat one. The platform theme
     * wins when both are set.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme, R$attr.theme
    };

    public static final int[] overlayAttrs = {
            com.google.android.material.R$attr.materialThemeOverlay
    };

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        // No extra overlay attributes are passed, so only the material overlay and the view's
        // theme are applied.
        return wrapWithOverlay(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapWithOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int[] overlayAttrs) {
        int themeOverlayId = 0;
        // The material overlay is always read from the class's own array, whatever overlay
        // attributes the caller passed.
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeOverlayHelper.overlayAttrs, defStyleAttr, defStyleRes);
        themeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        boolean result = context instanceof ThemedContext;
        // An overlay id of 0 means no overlay was set, so no wrapping takes place.
        boolean shouldWrap =
                themeOverlayId != 0
                        // Don't wrap if the context is already a ThemedContext with the same theme id.
                        && !(result
                        && ((ThemedContext) context).getThemeResId() == themeOverlayId);

        if (!shouldWrap) {
            return context;
        }

        Context wrappedContext = new ThemedContext(context, themeOverlayId);

        int[] attributeResolutionAttrs = overlayAttrs.length > 0 ? overlayAttrs : new int[0];
        // The parameter is replaced with an array of the same length. Each slot receives the
        // resource id that the matching attribute resolves to, or 0 if it is unset.
        overlayAttrs = new int[overlayAttrs.length];
        if (overlayAttrs.length > 0) {
            a = context.obtainStyledAttributes(attrs, attributeResolutionAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < attributeResolutionAttrs.length; i++) {
                overlayAttrs[i] = a.getResourceId(i, 0);
            }
            a.recycle();
        }

        // Styles are applied in attribute order with force on, so a later overlay overrides an
        // earlier one. Zero ids are skipped.
        for (int i = 0; i < overlayAttrs.length; i++) {
            int overlayId = overlayAttrs[i];
            if (overlayId != 0) {
                wrappedContext.getTheme().applyStyle(overlayId, true);
            }
        }

        a = context.obtainStyledAttributes(attrs, themeAttrs);
        int primaryThemeResId = a.getResourceId(0, 0);
        int appThemeResId = a.getResourceId(1, 0);
        a.recycle();

        // For example, a platform theme of 0 and an AppCompat theme X give X. A nonzero platform
        // theme would be used instead.
        int themeId = primaryThemeResId == 0 ? appThemeResId : primaryThemeResId;

        // The view's own theme is applied last, so it overrides both the material overlay and the
        // extra overlays.
        if (themeId != 0) {
            wrappedContext.getTheme().applyStyle(themeId, true);
        }

        return wrappedContext;
    }
}
