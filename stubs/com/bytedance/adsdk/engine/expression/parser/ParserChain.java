// Stand-in for the Pangle SDK's parser chain (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.parser;

import com.bytedance.adsdk.engine.expression.node.Expression;
import java.util.Deque;

public class ParserChain {
    public Object parse(String p0, int p1, Deque<Expression> p2) {
        return null;
    }
}
