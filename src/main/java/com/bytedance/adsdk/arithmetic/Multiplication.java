/*
 * Multiplies two boxed numbers using Java's mixed-type arithmetic. multiply unboxes the left
 * operand by its class, and a private helper unboxes the right operand the same way before
 * applying *. The product takes the wider type and is boxed as Object. Short and Byte act as int,
 * so their products come back as Integer. Other Number classes or null operands end in
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class Multiplication {

    // 实现 int 类型的乘法运算
    private static Object multiplyInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            // int times int stays int and wraps silently on overflow. 65536 * 65536 yields Integer
            // 0, while passing either factor as a Long gives 4294967296L.
            return a * b.intValue();
        } else if (b instanceof Long) {
            return a * b.longValue();
        } else if (b instanceof Float) {
            return a * b.floatValue();
        } else if (b instanceof Double) {
            return a * b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的乘法运算
    private static Object multiplyLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a * b.intValue();
        } else if (b instanceof Long) {
            // long products also wrap: Long.MAX_VALUE * 2L gives -2L.
            return a * b.longValue();
        } else if (b instanceof Float) {
            return a * b.floatValue();
        } else if (b instanceof Double) {
            return a * b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的乘法运算
    private static Object multiplyFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a * b.intValue();
        } else if (b instanceof Long) {
            return a * b.longValue();
        } else if (b instanceof Float) {
            // float times float stays float, so 0.1f * 3f is a float near 0.3 with only float
            // precision. Pairing with a Double widens the float first.
            return a * b.floatValue();
        } else if (b instanceof Double) {
            return a * b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的乘法运算
    private static Object multiplyDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a * b.intValue();
        } else if (b instanceof Long) {
            return a * b.longValue();
        } else if (b instanceof Float) {
            return a * b.floatValue();
        } else if (b instanceof Double) {
            // Overflow in a floating product gives Infinity rather than wrapping.
            return a * b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 乘法运算，支持多种数据类型
    public static Object multiply(Number a, Number b) {
        // Only the exact boxed classes match, so an AtomicInteger throws even though it is a
        // Number.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return multiplyInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return multiplyLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return multiplyFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return multiplyDouble(a.doubleValue(), b);
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", a));
        }
    }
}
