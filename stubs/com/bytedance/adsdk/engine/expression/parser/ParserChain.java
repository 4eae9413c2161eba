// Stand-in for the Pangle expression engine's parser chain (hands the text on to the next parser rule): parses nothing.
package com.bytedance.adsdk.engine.expression.parser;

import com.bytedance.adsdk.engine.expression.node.Expression;
import java.util.Deque;

public class ParserChain {
    public int parse(String p0, int p1, Deque<Expression> p2) {
        return 0;
    }
}
