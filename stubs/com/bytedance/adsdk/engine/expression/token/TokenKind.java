// Stand-in for the Pangle expression engine's token kinds.
package com.bytedance.adsdk.engine.expression.token;

public enum TokenKind implements ExprType {
    FUNCTION
}
