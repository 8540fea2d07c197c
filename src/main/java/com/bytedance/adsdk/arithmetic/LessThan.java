/*
 * Decides whether a value is less than a boxed number and returns the boxed Boolean as Object.
 * lessThan takes an Object on the left. It unboxes Integer, Short, Byte, Long, Float or Double
 * directly and parses a String as a float. A private helper then unboxes the right operand by its
 * class and compares with <, once Java has widened both to the wider type. Other classes on either
 * side, and strings that are not numbers, end in UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import androidx.fragment.app.s0_2;

public class LessThan {

    // 实现 int 类型的小于判断
    private static Object lessThanInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            // The int is widened to float before <, so an int above 2^24 can round to a
            // neighbouring float. The result may then differ from an exact comparison.
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 long 类型的小于判断
    private static Object lessThanLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 float 类型的小于判断
    private static Object lessThanFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 实现 double 类型的小于判断
    private static Object lessThanDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a < b.intValue();
        } else if (b instanceof Long) {
            return a < b.longValue();
        } else if (b instanceof Float) {
            // A comparison with NaN on either side returns false.
            return a < b.floatValue();
        } else if (b instanceof Double) {
            return a < b.doubleValue();
        } else {
            throw new UnsupportedOperationException(s0_2.u("This type of addition operation is not supported", b));
        }
    }

    // 小于判断，支持多种数据类型
    public static Object lessThan(Object a, Number b) {
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return lessThanInt(((Number) a).intValue(), b);
        } else if (a instanceof Long) {
            // Casting to Long and passing the value to a long parameter unboxes it with no loss.
            return lessThanLong(((Long) a), b);
        } else if (a instanceof Float) {
            return lessThanFloat(((Float) a), b);
        } else if (a instanceof Double) {
            return lessThanDouble(((Double) a), b);
        } else if (a instanceof String) {
           try {
               // A string such as "1.5" is parsed to 1.5f, so comparing "1.5" with 2 returns true.
               // Float.parseFloat trims surrounding whitespace, and "NaN" parses to NaN, which
               // compares false.
               return lessThanFloat(Float.parseFloat((String) a), b);
           } catch (NumberFormatException e) {
               // The NumberFormatException is replaced, so its detail text is lost, and the new
               // message begins with java.lang.String.
               throw  new UnsupportedOperationException(a.getClass().getName() + ("This type of addition operation is not supported"));
           }
        } else {
            // The message is the operand's class name followed directly by the fixed text.
            throw new UnsupportedOperationException(a.getClass().getName() + ("This type of addition operation is not supported"));
        }
    }
}
