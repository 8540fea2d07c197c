package app.view.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The view-tree helpers of SdkUtils.kt that the touch report uses. SdkUtils.kt itself stays out of
 * the build (it needs Jetpack Compose and many classes that are not here); this copy holds only
 * viewToJson, getViewDepth, getFieldValue and getNestedFieldValue, with the same results.
 */
public abstract class SdkUtils {

    /** The view and its children down to depth levels; a depth of zero or less gives an empty object. */
    public static JSONObject viewToJson(WeakReference<View> view, int depth) {
        JSONObject result = new JSONObject();
        // Depth 1 still gives a group a child_views array, of empty objects, since each child is
        // called with 0.
        if (depth <= 0) {
            return result;
        }
        try {
            View it = view.get();
            result.put("class_name", it.getClass().getCanonicalName());
            if (it instanceof TextView) {
                CharSequence text = ((TextView) it).getText();
                result.put("text", text != null ? text.toString() : "");
                // Pixels, as getTextSize reports them.
                result.put("font_size", (double) ((TextView) it).getTextSize());
            }
            int[] location = new int[2];
            // Screen coordinates, not relative to the parent.
            it.getLocationOnScreen(location);
            result.put("left", location[0]);
            result.put("top", location[1]);
            // Measured size, which stays 0 until the view has been measured.
            result.put("width", it.getMeasuredWidth());
            result.put("height", it.getMeasuredHeight());
            result.put("scroll_x", it.getScrollX());
            result.put("scroll_y", it.getScrollY());
            if (it instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) it;
                JSONArray children = new JSONArray();
                for (int i = 0; i < group.getChildCount(); i++) {
                    children.put(viewToJson(new WeakReference<>(group.getChildAt(i)), depth - 1));
                }
                result.put("child_views", children);
            }
        } catch (Throwable ignored) {
            // a collected view gives what was built so far
        }
        return result;
    }

    /** A collected view counts 0, a leaf 1, a group one more than its deepest child. */
    public static int getViewDepth(WeakReference<View> view) {
        View it = view.get();
        if (it == null) {
            return 0;
        }
        if (!(it instanceof ViewGroup)) {
            return 1;
        }
        ViewGroup group = (ViewGroup) it;
        // Starts at 1 so an empty group counts like a leaf; group, group, leaf gives 3.
        int max = 1;
        for (int i = 0; i < group.getChildCount(); i++) {
            // A collected child counts 0, so it adds nothing over the group's own 1.
            max = Math.max(getViewDepth(new WeakReference<>(group.getChildAt(i))) + 1, max);
        }
        return max;
    }

    /** The field's value on target, looked up on clazz and then its superclasses; null when none has it. */
    public static Object getFieldValue(Class<?> clazz, String fieldName, Object target) {
        try {
            java.lang.reflect.Field field = clazz.getDeclaredField(fieldName);
            // Lets private and protected fields be read.
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable ignore) {
            // Any failure, not only a missing field, moves the lookup up; past Object it ends in
            // null.
            Class<?> parent = clazz.getSuperclass();
            return parent == null ? null : getFieldValue(parent, fieldName, target);
        }
    }

    /** Follows the field names from rootObject; a null on the way or an empty list gives null. */
    public static Object getNestedFieldValue(String[] fieldNames, Object rootObject) {
        if (fieldNames.length == 0) {
            return null;
        }
        Object currentObject = rootObject;
        for (String fieldName : fieldNames) {
            // Each step searches the class of the current value, not of the root.
            currentObject = getFieldValue(currentObject.getClass(), fieldName, currentObject);
            if (currentObject == null) {
                return null;
            }
        }
        return currentObject;
    }
}
