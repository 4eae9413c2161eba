/*
 * Subtracts the right boxed number from the left by dispatching on the left operand's runtime type
 * and then the right operand's, keeping the left operand first in every branch since subtraction
 * is not commutative. Java's binary numeric promotion sets the result type, which is autoboxed:
 * Integer 5 minus Double 0.5 gives Double 4.5, while Integer minus Integer stays Integer. Byte and
 * Short are handled as int. Number subclasses outside the six boxed primitives cause
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.cfe.operators;

import app.text.CommonUtils;

public class Subtract {

    /**
     * Double left operand: the argument is promoted to double, so the result is always a Double.
     */
    private static Object subtractDouble(double attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue - argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue - argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue - argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue - argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Float left operand: int and long arguments are converted to float, so large longs may round;
     * a Double argument gives a Double result.
     */
    private static Object subtractFloat(float attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue - argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue - argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue - argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue - argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Int left operand: int minus int wraps on overflow, e.g. Integer.MIN_VALUE minus 1 returns
     * Integer.MAX_VALUE; Long, Float and Double arguments widen the result.
     */
    private static Object subtractInt(int attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue - argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue - argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue - argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue - argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Long left operand: long arithmetic wraps on overflow in the same way; float or double
     * arguments produce floating-point results.
     */
    private static Object subtractLong(long attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue - argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue - argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue - argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (attributeValue - argumentValue.doubleValue());
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * An unsupported left operand is rejected before the right operand is examined, so the left
     * operand's class is the one reported in the exception.
     */
    public static Object subtract(Number attributeValue, Number argumentValue) {
        if (attributeValue instanceof Integer || attributeValue instanceof Short || attributeValue instanceof Byte) {
            return subtractInt(attributeValue.intValue(), argumentValue);
        } else if (attributeValue instanceof Long) {
            return subtractLong(attributeValue.longValue(), argumentValue);
        } else if (attributeValue instanceof Float) {
            return subtractFloat(attributeValue.floatValue(), argumentValue);
        } else if (attributeValue instanceof Double) {
            return subtractDouble(attributeValue.doubleValue(), argumentValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(attributeValue, new StringBuilder(), ""));
        }
    }
}
