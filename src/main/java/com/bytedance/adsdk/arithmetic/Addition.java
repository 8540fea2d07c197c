/*
 * Adds two boxed numbers using Java's mixed-type arithmetic. add checks the left operand's class
 * and unboxes it to int, long, float or double. It passes that value, with the right operand as
 * given, to a private helper that checks the right operand's class the same way. The sum takes the
 * wider of the two types and comes back boxed as Object, so callers must check its class. Any
 * other Number, such as BigDecimal, or a null operand fails every instanceof test and ends in
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class Addition {

    // 实现 int 类型的加法运算
    private static Object addInt(int a, Number b) {
        // Short and Byte are widened to int, so int plus short yields an Integer. The int sum
        // wraps on overflow: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            // Adding a long promotes the sum to long, so 1 + 2L is boxed as Long 3.
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的加法运算
    private static Object addLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的加法运算
    private static Object addFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            // A float plus a long stays float, so a large long can lose its low digits.
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的加法运算
    private static Object addDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 加法运算，支持多种数据类型
    public static Object add(Number a, Number b) {
        // Only the exact boxed classes are checked, so a null a reaches the final throw instead of
        // causing a NullPointerException.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return addInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return addLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return addFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return addDouble(a.doubleValue(), b);
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", a));
        }
    }
}
