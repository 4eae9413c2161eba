// Stand-in for the Pangle expression engine's kind of a node or token (operators, separators, literals, ...).
package com.bytedance.adsdk.engine.expression.token;

public interface ExprType {
}
