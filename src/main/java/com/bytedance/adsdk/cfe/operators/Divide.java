/*
 * Divides a boxed dividend by a boxed divisor, dispatching on the dividend's runtime type and then
 * the divisor's so the matching primitive / runs. Java's numeric promotion decides both the result
 * type and the kind of division: when both sides are integral (Byte, Short, Integer, Long) the
 * quotient is truncated toward zero, otherwise it is floating point. The dividend stays on the
 * left in every branch, since division is not commutative. Unsupported Number subclasses cause
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.cfe.operators;

import app.text.CommonUtils;

public class Divide {

    /**
     * Double dividend: the divisor is promoted to double, so dividing by an integer zero gives
     * Infinity or NaN rather than an exception, e.g. 1.0 / 0 returns Infinity.
     */
    private static Object divideDouble(double attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue / argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue / argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue / argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue / argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Float dividend: results are Float unless the divisor is a Double; a long divisor is
     * converted to float and may lose precision.
     */
    private static Object divideFloat(float attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue / argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue / argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue / argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue / argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Int dividend: integral divisors give truncating division, e.g. 7 / 2 returns 3 and -7 / 2
     * returns -3; a zero int or long divisor throws ArithmeticException.
     */
    private static Object divideInt(int attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            // Integer.MIN_VALUE divided by -1 overflows and returns Integer.MIN_VALUE instead of
            // throwing.
            return (attributeValue / argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue / argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue / argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue / argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Long dividend: the same truncation and the same ArithmeticException on an integral zero
     * divisor apply, with the quotient boxed as a Long; float or double divisors give
     * floating-point results.
     */
    private static Object divideLong(long attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue / argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue / argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue / argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue / argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Byte and Short dividends are routed to the int helper, so Short 7 divided by Short 2 returns
     * Integer 3.
     */
    public static Object divide(Number attributeValue, Number argumentValue) {
        if (attributeValue instanceof Integer || attributeValue instanceof Short || attributeValue instanceof Byte) {
            return divideInt(attributeValue.intValue(), argumentValue);
        } else if (attributeValue instanceof Long) {
            return divideLong(attributeValue.longValue(), argumentValue);
        } else if (attributeValue instanceof Float) {
            return divideFloat(attributeValue.floatValue(), argumentValue);
        } else if (attributeValue instanceof Double) {
            return divideDouble(attributeValue.doubleValue(), argumentValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(attributeValue, new StringBuilder(), ""));
        }
    }
}
