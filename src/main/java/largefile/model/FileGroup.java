/*
 * A mutable summary of one group of large files. The id and LargeFilesType are fixed at
 * construction, while totalSize, maxSize and expanded start at zero or false and are updated by
 * callers. equals and hashCode cover every field.
 */
package largefile.model;

import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class FileGroup {
    public final int groupId;
    public long totalSize;
    public long maxSize;
    public boolean expanded;

    public final LargeFilesType type;
    public FileGroup(int groupId, LargeFilesType type) {
        this.groupId = groupId;
        this.totalSize = 0;
        this.maxSize = 0;
        this.expanded = false;
        this.type = type;
    }

    /**
     * Because the mutable fields are part of the comparison, changing totalSize, maxSize or
     * expanded changes both equality and the hash, so a group must not be mutated while it is a
     * key in a hashed collection.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileGroup)) return false;

        FileGroup fileGroup = (FileGroup) o;

        if (groupId != fileGroup.groupId) return false;
        if (totalSize != fileGroup.totalSize) return false;
        if (maxSize != fileGroup.maxSize) return false;
        if (expanded != fileGroup.expanded) return false;
        return type == fileGroup.type;
    }

    @Override
    public final int hashCode() {
        int result = groupId;
        // Each long is folded into an int by xoring its high and low halves; for example, a
        // totalSize of 1L << 32 contributes 1. type must be non-null here.
        result = 31 * result + (int) (totalSize ^ (totalSize >>> 32));
        result = 31 * result + (int) (maxSize ^ (maxSize >>> 32));
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, groupId, "");
        LogUtils.appendLong(sb, totalSize, "");
        LogUtils.appendLong(sb, maxSize, "");
        LogUtils.appendBoolean(sb, expanded, "");
        sb.append(type);
        sb.append(')');
        return sb.toString();
    }
}
