/*
 * Adds two boxed numbers by dispatching first on the left operand's runtime type and then on the
 * right operand's, so each pair reaches a Java + between primitives. The result type follows
 * Java's binary numeric promotion and is autoboxed, so Integer plus Long yields a Long and Long
 * plus Float yields a Float. Byte and Short are widened to int on both sides, so Short plus Short
 * gives an Integer. Any other Number subclass on either side ends in
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.cfe.operators;

import app.text.CommonUtils;

public class Add {

    /**
     * Double left operand: every branch promotes to double, so the result is always a Double; a
     * Float 0.1f is widened first and contributes 0.10000000149011612 to the sum.
     */
    private static Object addDouble(double attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue + argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue + argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (attributeValue + argumentValue.floatValue());
        } else if (argumentValue instanceof Double) {
            return (argumentValue.doubleValue() + attributeValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Float left operand: int and long arguments are converted to float, so a large Long can lose
     * digits; only a Double argument moves the result to Double.
     */
    private static Object addFloat(float attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue + argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (attributeValue + argumentValue.longValue());
        } else if (argumentValue instanceof Float) {
            return (argumentValue.floatValue() + attributeValue);
        } else if (argumentValue instanceof Double) {
            return (argumentValue.doubleValue() + attributeValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Int left operand: int plus int stays int and wraps on overflow, e.g. Integer.MAX_VALUE plus
     * 1 returns Integer.MIN_VALUE; wider arguments widen the result instead.
     */
    private static Object addInt(int attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (argumentValue.intValue() + attributeValue);
        } else if (argumentValue instanceof Long) {
            return (argumentValue.longValue() + attributeValue);
        } else if (argumentValue instanceof Float) {
            return (argumentValue.floatValue() + attributeValue);
        } else if (argumentValue instanceof Double) {
            return (argumentValue.doubleValue() + attributeValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }

    /**
     * Long left operand: int arguments widen to long, long plus long wraps on overflow, and float
     * or double arguments make the result floating point.
     */
    private static Object addLong(long attributeValue, Number argumentValue) {
        if (argumentValue instanceof Integer || argumentValue instanceof Short || argumentValue instanceof Byte) {
            return (attributeValue + argumentValue.intValue());
        } else if (argumentValue instanceof Long) {
            return (argumentValue.longValue() + attributeValue);
        } else if (argumentValue instanceof Float) {
            return (argumentValue.floatValue() + attributeValue);
        } else if (argumentValue instanceof Double) {
            return (argumentValue.doubleValue() + attributeValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(argumentValue, new StringBuilder(), ""));
        }
    }


    /**
     * Both operands must be one of the six boxed primitive numeric types; the left one is checked
     * first, so an unsupported left value is reported before the right is looked at.
     */
    public static Object add(Number attributeValue, Number argumentValue) {
        if (attributeValue instanceof Integer || attributeValue instanceof Short || attributeValue instanceof Byte) {
            // int +
            return addInt(attributeValue.intValue(), argumentValue);
        } else if (attributeValue instanceof Long) {
            // long +
            return addLong(attributeValue.longValue(), argumentValue);
        } else if (attributeValue instanceof Float) {
            // float +
            return addFloat(attributeValue.floatValue(), argumentValue);
        } else if (attributeValue instanceof Double) {
            // double +
            return addDouble(attributeValue.doubleValue(), argumentValue);
        } else {
            throw new UnsupportedOperationException(CommonUtils.appendClassName(attributeValue, new StringBuilder(), ""));
        }
    }
}
