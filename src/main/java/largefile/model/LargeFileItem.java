/*
 * A value object for one large file. path, name, size, last-modified time and type are fixed,
 * while the selected flag starts false and is changed by callers. equals and hashCode both include
 * selected.
 */
package largefile.model;

import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType;

import app.log.TextBuilders;
import app.io.Checks;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class LargeFileItem {
    public final String path;
    public final String name;
    public final long size;
    public final long lastModified;
    public boolean selected;

    public final LargeFilesType type;

    public LargeFileItem(String path, String name, long size, long lastModified, LargeFilesType type) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
        this.selected = false;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LargeFileItem)) return false;

        LargeFileItem that = (LargeFileItem) o;

        // path and name are compared through Checks.areEqual rather than equals; the remaining
        // fields are compared directly, and type is compared by reference.
        if (!Checks.areEqual(path, that.path)) return false;
        if (!Checks.areEqual(name, that.name)) return false;
        if (size != that.size) return false;
        if (lastModified != that.lastModified) return false;
        if (selected != that.selected) return false;
        return type == that.type;
    }

    /**
     * Unlike FileGroup, each step multiplies by 31 after adding the field's hash, and type's hash
     * is added last without a multiplier; path must be non-null. With size 5, the size step is 31
     * * (result + 5).
     */
    @Override
    public final int hashCode() {
        int result = path.hashCode() * 31;
        result = TextBuilders.hashCombine(name, result, 31);
        result = 31 * (result + (int) (size ^ (size >>> 32)));
        result = 31 * (result + (int) (lastModified ^ (lastModified >>> 32)));
        // Toggling selected changes this hash and equality, so remove an item from any hashed set
        // before flipping it.
        result = 31 * (result + (selected ? 1 : 0));
        return type.hashCode() + result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendPair(sb, path, "");
        CommonUtils.appendPair(sb, name, "");
        LogUtils.appendLong(sb, size, "");
        LogUtils.appendLong(sb, lastModified, "");
        LogUtils.appendBoolean(sb, selected, "");
        sb.append(type);
        sb.append(')');
        return sb.toString();
    }
}
