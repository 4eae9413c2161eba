/*
 * Identifies a scan item by group and child id, carrying mutable selection, visibility, enabled
 * and timestamp state that plays no part in identity.
 */
package app.model.key;

import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class ScanItemKey {

    public final int groupId, childId;
    public boolean selected, visible;
    public boolean enabled;
    public long lastUpdated;

    public ScanItemKey(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
        // lastUpdated starts at -1 and visible at true, while selected and enabled keep their
        // default false.
        lastUpdated = -1;
        visible = true;
    }


    /**
     * Only the two ids are compared, so changing the flags never moves a key within a hash set or
     * map.
     */
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScanItemKey)) return false;
        ScanItemKey that = (ScanItemKey) o;
        return groupId == that.groupId && childId == that.childId;
    }


    @Override public final int hashCode() {
        // For example, group 2, child 5 hashes to 2*31+5 = 67.
        return groupId * 31 + childId;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, groupId, "");
        return CommonUtils.appendIntChar(sb, childId, ')');
    }
}
