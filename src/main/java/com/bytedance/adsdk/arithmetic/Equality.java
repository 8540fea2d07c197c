/*
 * Tests two boxed numbers for numeric equality rather than object equality. isEqual unboxes the
 * left operand by its class, and a private helper unboxes the right one. The two are then compared
 * with ==, which first widens both to the wider type. So Integer 3 equals Long 3L and Double 3.0,
 * unlike Integer.equals. Any other Number class or a null operand ends in
 * UnsupportedOperationException instead of returning false.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class Equality {

    // 实现 int 类型的相等判断
    private static boolean isEqualInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            // The int is converted to float before comparing, so a large int can match a nearby
            // float. For example, 16777217 widens to 16777216f and compares equal to it.
            return a == b.floatValue();
        } else if (b instanceof Double) {
            return a == b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的相等判断
    private static boolean isEqualLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            return a == b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的相等判断
    private static boolean isEqualFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            // A float widened to double keeps its binary value, so comparing 0.1f with 0.1d gives
            // false.
            return a == b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的相等判断
    private static boolean isEqualDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a == b.intValue();
        } else if (b instanceof Long) {
            return a == b.longValue();
        } else if (b instanceof Float) {
            return a == b.floatValue();
        } else if (b instanceof Double) {
            // NaN equals nothing, not even itself, so two Double NaN operands return false.
            return a == b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 相等判断，支持多种数据类型
    public static boolean isEqual(Number a, Number b) {
        // The result is a primitive boolean, and unlike the comparison classes a String left
        // operand is not accepted.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return isEqualInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return isEqualLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return isEqualFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return isEqualDouble(a.doubleValue(), b);
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", a));
        }
    }
}
