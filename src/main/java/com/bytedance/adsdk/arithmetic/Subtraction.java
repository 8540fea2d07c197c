/*
 * Subtracts one boxed number from another under Java's mixed-type rules. subtract unboxes the
 * minuend by its class, and a private helper unboxes the subtrahend the same way. a - b is
 * computed in the wider of the two types and returned boxed as Object. Short and Byte act as int.
 * Any other Number class, or a null operand, ends in UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class Subtraction {

    // 实现 int 类型的减法运算
    private static Object subtractInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            // int minus int stays int and wraps on overflow: Integer.MIN_VALUE - 1 yields
            // Integer.MAX_VALUE.
            return a - b.intValue();
        } else if (b instanceof Long) {
            // A long subtrahend promotes the difference to long, so 5 - 7L gives Long -2.
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            return a - b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的减法运算
    private static Object subtractLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a - b.intValue();
        } else if (b instanceof Long) {
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            return a - b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的减法运算
    private static Object subtractFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a - b.intValue();
        } else if (b instanceof Long) {
            // A long subtrahend is converted to float, so a large long loses its low digits before
            // the subtraction.
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            return a - b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的减法运算
    private static Object subtractDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a - b.intValue();
        } else if (b instanceof Long) {
            return a - b.longValue();
        } else if (b instanceof Float) {
            // The float is widened to double with its exact binary value, so 0.3 - 0.1f gives a
            // double slightly below 0.2.
            return a - b.floatValue();
        } else if (b instanceof Double) {
            return a - b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 减法运算，支持多种数据类型
    public static Object subtract(Number a, Number b) {
        // Only the exact boxed classes are matched, so a BigDecimal minuend throws even though it
        // is a Number.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return subtractInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return subtractLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return subtractFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return subtractDouble(a.doubleValue(), b);
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", a));
        }
    }
}
