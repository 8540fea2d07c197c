/*
 * Computes Java's % remainder for two boxed numbers. remainder unboxes the left operand by its
 * class, and a private helper unboxes the right one the same way. The result takes the wider of
 * the two types and is boxed as Object. The sign of a nonzero result follows the dividend. Other
 * Number classes and null operands end in UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class Remainder {

    // 实现 int 类型的取余数运算
    private static Object remainderInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            // The integral remainder truncates like division: -7 % 3 gives -1 and 7 % -3 gives 1.
            // A zero divisor throws ArithmeticException.
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            // With a floating divisor the int is widened first, so 7 % 2.5f gives 2.0f. A zero
            // divisor yields NaN instead of throwing.
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的取余数运算
    private static Object remainderLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            // Long.MIN_VALUE % -1L returns 0 without throwing.
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的取余数运算
    private static Object remainderFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            return a % b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的取余数运算
    private static Object remainderDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a % b.intValue();
        } else if (b instanceof Long) {
            return a % b.longValue();
        } else if (b instanceof Float) {
            return a % b.floatValue();
        } else if (b instanceof Double) {
            // A floating remainder keeps fractions, so 5.5 % 2.0 gives 1.5. An infinite dividend
            // gives NaN.
            return a % b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 取余数运算，支持多种数据类型
    public static Object remainder(Number a, Number b) {
        // Short and Byte dividends are treated as int, so their results come back as Integer.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return remainderInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return remainderLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return remainderFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return remainderDouble(a.doubleValue(), b);
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", a));
        }
    }
}
