// Stand-in for the Pangle SDK's expr type (expression engine class): nothing but the type.
package com.bytedance.adsdk.engine.expression.token;

public class ExprType {
}
