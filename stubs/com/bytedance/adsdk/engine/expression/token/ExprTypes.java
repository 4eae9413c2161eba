// Stand-in for the Pangle expression engine's node kinds.
package com.bytedance.adsdk.engine.expression.token;

public enum ExprTypes implements ExprType {
    BINARY, BOOLEAN, CONDITIONAL, NUMBER, PATH, STRING
}
