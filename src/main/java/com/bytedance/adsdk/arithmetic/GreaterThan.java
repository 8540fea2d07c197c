/*
 * Decides whether a value is greater than a boxed number and returns the boxed Boolean as Object.
 * greaterThan takes an Object on the left. Integer, Short, Byte, Long, Float and Double are
 * unboxed directly, and a String is first parsed as a float. A private helper then unboxes the
 * right operand by its class and compares with >, after Java widens both sides to the wider type.
 * Unknown classes on either side, and unparsable strings, end in UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class GreaterThan {

    // 实现 int 类型的大于判断
    private static Object greaterThanInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的大于判断
    private static Object greaterThanLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的大于判断
    private static Object greaterThanFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的大于判断
    private static Object greaterThanDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            // A comparison with NaN on either side yields false, so NaN is never greater than
            // anything.
            return a > b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 大于判断，支持多种数据类型
    public static Object greaterThan(Object a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return greaterThanInt(((Number) a).intValue(), b);
        } else if (a instanceof Long) {
            // The cast unboxes the Long, and the helper's long parameter takes the value without
            // conversion.
            return greaterThanLong(((Long) a), b);
        } else if (a instanceof Float) {
            return greaterThanFloat(((Float) a), b);
        } else if (a instanceof Double) {
            return greaterThanDouble(((Double) a), b);
        }else if (a instanceof String) {
            try {
                // Strings are read as float, so "2.5" against 2 gives true, and Float.parseFloat
                // trims surrounding whitespace. A float keeps only about seven significant digits,
                // so long numeric strings are rounded before the comparison.
                return greaterThanFloat(Float.parseFloat((String) a), b);
            } catch (NumberFormatException e) {
                // The parse failure becomes an UnsupportedOperationException whose message starts
                // with the class name java.lang.String.
                throw  new UnsupportedOperationException(a.getClass().getName() + ("This type of addition operation is not supported"));
            }
        } else {
            // The message is the left operand's class name joined to the fixed text with no
            // separator.
            throw new UnsupportedOperationException(a.getClass().getName() + ("This type of addition operation is not supported"));
        }
    }
}
