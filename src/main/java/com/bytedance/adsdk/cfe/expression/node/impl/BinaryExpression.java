/*
 * Shared base for two-operand nodes: it holds the operator and the two child expressions, reports
 * the BINARY type, and renders itself by joining the children's text around the operator symbol,
 * while each subclass supplies evaluate.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Expression;
import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.ExprTypes;
import com.bytedance.adsdk.engine.expression.token.Operator;

public abstract class BinaryExpression implements Expression {
    public Operator operatorType;
    /**
     * The children are public and may also be set through setLeft and setRight; both must be set
     * before evaluate or getExpression runs.
     */
    public Expression left;
    public Expression right;

    public BinaryExpression(Operator operatorType) {
        this.operatorType = operatorType;
    }

    @Override
    public ExprType getType() {
        return ExprTypes.BINARY;
    }

    @Override
    public String getExpression() {
        // No spaces or parentheses are added, so nested operands render without any grouping; a
        // child that was never set causes a NullPointerException here.
        return left.getExpression() + operatorType.getSymbol() + right.getExpression();
    }

    public void setLeft(Expression left) {
        this.left = left;
    }

    public void setRight(Expression right) {
        this.right = right;
    }

    @Override
    public String toString() {
        return getExpression();
    }

}
