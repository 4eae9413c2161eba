/*
 * A parser rule for operator symbols that prefers two-character operators over one-character ones.
 * Characters that CharUtil.isOperatorChar rejects go to the next rule. A recognized symbol is
 * pushed as an OperatorNode, and the position advances by the symbol's length.
 */
package com.bytedance.adsdk.cfe.expression.parser.rules;

import com.bytedance.adsdk.cfe.expression.node.impl.OperatorNode;
import com.bytedance.adsdk.engine.expression.util.CharUtil;
import com.bytedance.adsdk.engine.expression.parser.ParserChain;
import com.bytedance.adsdk.engine.expression.token.Operator;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Deque;

import app.strings.ReflectHelper;

/**
 * 操作符解析规则
 */
public class OperatorParser extends BaseParser {

    @Override
    public int parse(String rawText, int position, Deque<Expression> deque, ParserChain parserChain) {
        char c = charAt(position, rawText);
        if (!CharUtil.isOperatorChar(c)) {
            return parserChain.parse(rawText, position, deque);
        }

        // The current and next characters are tried together first, so when both a two-character
        // symbol and its first character are operators, the longer one wins.
        String symbol = new String(new char[]{charAt(position, rawText),
                charAt(position + 1, rawText)});
        Operator operator = null;
        if (Operator.fromSymbol(symbol) != null) {
            operator = Operator.fromSymbol(symbol);
            deque.push(new OperatorNode(operator));
            return position + 2;
        } else {
            // Falls back to the single character. If that is not an operator either, the exception
            // carries the symbol and the text before it.
            symbol = String.valueOf(charAt(position, rawText));
            if (Operator.fromSymbol(symbol) != null) {
                operator = Operator.fromSymbol(symbol);
                deque.push(new OperatorNode(operator));
                return position + 1;
            } else {
                throw new IllegalArgumentException(ReflectHelper.decodeString("") + symbol
                        + ReflectHelper.decodeString("") + rawText.substring(0, position));
            }
        }
    }
}
