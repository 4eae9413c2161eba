/*
 * A parser rule for ','. It pushes a COMMA marker and advances one character, leaving the split
 * into function arguments to the closing-parenthesis rule. Any other character goes to the next
 * rule in the chain.
 */
package com.bytedance.adsdk.cfe.expression.parser.rules;

import com.bytedance.adsdk.cfe.expression.node.impl.SeparatorNode;
import com.bytedance.adsdk.engine.expression.parser.ParserChain;
import com.bytedance.adsdk.engine.expression.token.SeparatorKind;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Deque;

/**
 * 逗号解析规则
 */
public class CommaParser extends BaseParser {

    @Override
    public int parse(String rawText, int position, Deque<Expression> deque, ParserChain parserChain) {
        char c = charAt(position, rawText);
        if (',' != c) {
            return parserChain.parse(rawText, position, deque);
        }
        deque.push(new SeparatorNode(SeparatorKind.COMMA));
        return position + 1;
    }
}
