/*
 * Plain data for one ad unit as parsed from the load configuration, with a text form of its
 * fields.
 */
package com.anythink.core.common.load;

import app.log.TextBuilders;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class PlacementItem {
    public double price;
    public int unitId;
    public int priority;
    public int weight;
    public String unitKey;

    @Override
    public final String toString() {
        // Builds a prefix, then unitId, the quoted unitKey, weight, priority and price in that
        // order, closed by a brace.
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(builder, this.unitId, "");
        TextBuilders.appendChunk(builder, this.unitKey, '\'', "");
        CommonUtils.appendIntWithText(builder, this.weight, "");
        CommonUtils.appendIntWithText(builder, this.priority, "");
        builder.append(this.price);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Always returns 0; it reads no state.
     */
    public static int batchSize() {
        return 0;
    }
}
