// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.parser;

import com.bytedance.adsdk.engine.expression.node.Expression;
import java.util.Deque;

public class ParserChain {
    public Object parse(String p0, int p1, Deque<Expression> p2) {
        return null;
    }
}
