/*
 * A parser rule for numeric literals, optionally negative, with at most one decimal point.
 * matchNumber decides whether the current character starts a number. parse then scans forward and
 * pushes a NumberLiteralExpr holding the raw substring. Anything that does not start a number is
 * forwarded to the next rule.
 */
package com.bytedance.adsdk.cfe.expression.parser.rules;

import com.bytedance.adsdk.cfe.expression.node.impl.NumberLiteralExpr;
import com.bytedance.adsdk.engine.expression.util.CharUtil;
import com.bytedance.adsdk.engine.expression.parser.ParserChain;
import com.bytedance.adsdk.engine.expression.token.Operator;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Deque;

import app.strings.ReflectHelper;

/**
 * 数字值解析规则
 */
public class NumberParser extends BaseParser {

    private boolean matchNumber(String rawText, int position, Deque<Expression> deque) {
        // A '-' is taken as a sign only when the deque is empty or its newest entry is an
        // operator. In 3-1 the preceding 3 leaves the '-' to another rule, while in 3*-1 it begins
        // the literal -1.
        if ('-' == charAt(position, rawText)) {
            if (deque.peek() != null && !Operator.isOperator(deque.peek().getType())) {
                return false;
            }

            // A sign must be followed directly by a digit, so a '-' before a space or a '.'
            // throws, with the text before the sign in the message.
            if (!CharUtil.isDigit(charAt(position + 1, rawText))) {
                throw new IllegalArgumentException(new StringBuilder(ReflectHelper.decodeString("")).append(rawText.substring(0, position)).toString());
            }

            return true;
        }

        return CharUtil.isDigit(charAt(position, rawText));
    }

    @Override
    public int parse(String rawText, int position, Deque<Expression> deque, ParserChain parserChain) {
        if (!matchNumber(rawText, position, deque)) {
            return parserChain.parse(rawText, position, deque);
        }

        int start = position;
        int offset1 = start;
        // Scanning starts after the sign, but start stays on it so the token keeps the '-'.
        if (charAt(position, rawText) == '-') {
            offset1 = position + 1;
        }

        boolean dotMatched = false;
        while (true) {
            char c = charAt(offset1, rawText);
            // Accepts digits and only the first '.', e.g. 12.5 is consumed whole and the returned
            // index points just past the 5.
            if (CharUtil.isDigit(c) || (!dotMatched && c == '.')) {
                ++offset1;
                if (c == '.') {
                    dotMatched = true;
                }
                continue;
            }
            // A second '.' is rejected instead of ending the number, e.g. 1.2.3 throws with 1.2,
            // the part scanned so far.
            if (c == '.') {
                throw new IllegalArgumentException(new StringBuilder(ReflectHelper.decodeString("")).append(rawText.substring(start, offset1)).toString());
            }
            // 数字
            String token = rawText.substring(start, offset1);
            deque.push(new NumberLiteralExpr(token));
            return offset1;
        }
    }
}
