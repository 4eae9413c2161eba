// Stand-in for the Pangle SDK's node factory (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.util;

import com.bytedance.adsdk.engine.expression.node.Expression;
import java.util.LinkedList;

public class NodeFactory {
    public static Expression build(LinkedList<Expression> p0, String p1, int p2) {
        return null;
    }
}
