// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.util;

import com.bytedance.adsdk.engine.expression.node.Expression;
import java.util.LinkedList;

public class NodeFactory {
    public static Expression build(LinkedList<Expression> p0, String p1, int p2) {
        return null;
    }
}
