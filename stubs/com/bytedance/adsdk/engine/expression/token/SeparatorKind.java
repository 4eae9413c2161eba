// Stand-in for the Pangle expression engine's separator kinds.
package com.bytedance.adsdk.engine.expression.token;

public enum SeparatorKind implements ExprType {
    COMMA, OPEN_PAREN
}
