/*
 * Divides two boxed numbers under Java's mixed-type rules. divide unboxes the left operand by its
 * class, and a private helper unboxes the divisor the same way. The quotient takes the wider of
 * the two types and is returned boxed as Object. Integer and long quotients truncate toward zero,
 * while float and double quotients follow IEEE rules. Operands of any other Number class, or null,
 * end in UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class Division {

    // 实现 int 类型的除法运算
    private static Object divideInt(int a, Number b) {
        // When both operands are integral, 7 / 2 yields Integer 3 and -7 / 2 yields -3. A zero
        // divisor throws ArithmeticException instead of returning a value.
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            // With a floating divisor the int is widened first, so 7 / 2.0f gives 3.5f. Dividing
            // by zero gives Infinity or NaN without throwing.
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的除法运算
    private static Object divideLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            // Long.MIN_VALUE / -1L overflows and returns Long.MIN_VALUE.
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的除法运算
    private static Object divideFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的除法运算
    private static Object divideDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a / b.intValue();
        } else if (b instanceof Long) {
            return a / b.longValue();
        } else if (b instanceof Float) {
            return a / b.floatValue();
        } else if (b instanceof Double) {
            return a / b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 除法运算，支持多种数据类型
    public static Object divide(Number a, Number b) {
        // Short and Byte dividends become int, so their quotients come back as Integer, not as
        // their own class.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return divideInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return divideLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return divideFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return divideDouble(a.doubleValue(), b);
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", a));
        }
    }
}
