// Stand-in for the Pangle SDK's base parser (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.cfe.expression.parser.rules;

import com.bytedance.adsdk.engine.expression.node.Expression;
import com.bytedance.adsdk.engine.expression.parser.ParserChain;
import java.util.Deque;

public class BaseParser {
    public int parse(String p0, int p1, Deque<Expression> p2, ParserChain p3) {
        return 0;
    }

    public char charAt(int p0, String p1) {
        return '\0';
    }
}
