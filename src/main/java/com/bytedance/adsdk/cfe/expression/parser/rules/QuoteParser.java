/*
 * A parser rule for single-quoted string literals. Everything up to the next single quote is taken
 * verbatim as a StringLiteral, with no escape handling. Other characters are forwarded down the
 * chain.
 */
package com.bytedance.adsdk.cfe.expression.parser.rules;

import com.bytedance.adsdk.cfe.error.ExpressionException;
import com.bytedance.adsdk.cfe.expression.node.impl.StringLiteral;
import com.bytedance.adsdk.engine.expression.parser.ParserChain;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Deque;

import app.strings.ReflectHelper;

/**
 * 字符串解析规则
 */
public class QuoteParser extends BaseParser {

    @Override
    public int parse(String rawText, int position, Deque<Expression> deque, ParserChain parserChain) {
        // 单引号
        char c = charAt(position, rawText);
        if ('\'' != c) {
            return parserChain.parse(rawText, position, deque);
        }

        // 单引号解析
        int start = position + 1;
        int offset1;
        int length = rawText.length();
        // 查找结束引号
        for (offset1 = start; offset1 < length && charAt(offset1, rawText) != '\''; ++offset1) {
        }

        // 如果找不到结束符
        if (charAt(offset1, rawText) != '\'') {
            // If no closing quote is found, this throws with the text from the opening quote
            // onward.
            throw new ExpressionException(ReflectHelper.decodeString("") , rawText.substring(start - 1));
        }

        // The token excludes both quotes, e.g. 'ab' at position 0 gives ab and returns 4, the
        // index just after the closing quote.
        String token = rawText.substring(start, offset1);
        deque.push(new StringLiteral(token));
        return ++offset1;
    }
}
