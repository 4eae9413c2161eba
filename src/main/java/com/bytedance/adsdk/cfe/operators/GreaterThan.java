/*
 * Tests whether the left value is strictly greater than a number and returns a boxed Boolean. The
 * left side may be a boxed numeric type or a String; a string is parsed with Float.parseFloat and
 * then compared as a float, so "3.5" against Integer 3 yields true. Numeric pairs are compared
 * after Java's binary numeric promotion, taking one branch per left type and then one per right
 * type. Unsupported types or unparseable strings raise UnsupportedOperationException.
 */
package com.bytedance.adsdk.cfe.operators;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

public class GreaterThan {
    /**
     * Double left side: the argument is promoted to double; any comparison involving NaN returns
     * false.
     */
    private static Object greaterThanDouble(double attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue > argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue > argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue > argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue > argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Float left side: int and long arguments are converted to float before comparing, so a large
     * long can round to a value equal to the float and the result is false.
     */
    private static Object greaterThanFloat(float attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue > argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue > argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue > argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue > argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Int left side: a Float argument promotes the int to float, which can round int values above
     * 2^24.
     */
    private static Object greaterThanInt(int attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue > argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue > argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue > argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue > argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Long left side: against a Float the long is converted to float, so comparing 16777217L with
     * 16777216f returns false because both sides become 16777216f.
     */
    private static Object greaterThanLong(long attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue > argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue > argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue > argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue > argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }


    /**
     * The left side is typed Object so that strings can be accepted; a null left side matches no
     * branch, and the final getClass() call then throws NullPointerException.
     */
    public static Object greaterThan(Object arg1, Number arg2) {
        if (arg1 instanceof Integer || arg1 instanceof Short || arg1 instanceof Byte) {
            return greaterThanInt(((Number) arg1).intValue(), arg2);
        } else if (arg1 instanceof Long) {
            return greaterThanLong(((Long) arg1), arg2);
        } else if (arg1 instanceof Float) {
            return greaterThanFloat(((Float) arg1), arg2);
        } else if (arg1 instanceof Double) {
            return greaterThanDouble(((Double) arg1), arg2);
        } else if (arg1 instanceof String) {
            try {
                // A string such as "abc" makes parseFloat throw NumberFormatException, which is
                // replaced by an UnsupportedOperationException built from the class name; the
                // parse exception is not attached as its cause.
                Float arg1f = Float.parseFloat((String) arg1);
                return greaterThanFloat(arg1f, arg2);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(arg1.getClass().getName() + ReflectHelper.decodeString(""));
            }
        } else {
            throw new UnsupportedOperationException(arg1.getClass().getName() + ReflectHelper.decodeString(""));
        }
    }
}
