// Stand-in for the Pangle template engine's (UGen) typed-value evaluator: evaluates to nothing.
package com.bytedance.adsdk.ugeno.text;

public class ValueType {
    public Object evaluate(Object[] args) {
        return null;
    }
}
