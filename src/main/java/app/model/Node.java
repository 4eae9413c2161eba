/*
 * Holds an immutable tree entry made of a name, an optional value, a list of child items, an
 * optional nested tree and an integer index, returned by the overridden getters of the Tree type
 * it extends. The nested Builder gathers all five fields, refuses to build when name, children or
 * index is unset, and otherwise passes them to the constructor. Equality and hashing go field by
 * field through the getters, so a Node equals any Tree whose getters return matching values.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class Node extends Message2.TrackModels.Track.Source.Entry.Tree {
    public final ReadOnlyList<Message2.TrackModels.Track.Source.Entry.Child.Item> children;
    public final int index;
    public final Message2.TrackModels.Track.Source.Entry.Tree inner;
    public final String name;
    public final String value;

    /**
     * Stores the arguments without checks. equals and hashCode dereference name and children
     * directly, so a caller that skips Builder must pass non-null values for both.
     */
    public Node(String str, String str2, ReadOnlyList<Message2.TrackModels.Track.Source.Entry.Child.Item> readOnlyList, Message2.TrackModels.Track.Source.Entry.Tree treeVar, int i) {
        this.name = str;
        this.value = str2;
        this.children = readOnlyList;
        this.inner = treeVar;
        this.index = i;
    }

    @Override
    @NonNull
    public final String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public final String getValue() {
        return this.value;
    }

    @Override
    @NonNull
    public final ReadOnlyList<Message2.TrackModels.Track.Source.Entry.Child.Item> getChildren() {
        return this.children;
    }

    @Override
    @Nullable
    public final Message2.TrackModels.Track.Source.Entry.Tree getInner() {
        return this.inner;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String toString() {
        // Appends name, value, children, inner and index in that order, joined by pieces from
        // ReflectHelper and the CommonUtils helpers.
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendPair(sb, this.name, "");
        CommonUtils.appendPair(sb, this.value, "");
        sb.append(this.children);
        sb.append(ReflectHelper.decodeString(""));
        sb.append(this.inner);
        sb.append(ReflectHelper.decodeString(""));
        return CommonUtils.appendIntAndBuild(sb, this.index, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Message2.TrackModels.Track.Source.Entry.Tree)) {
            return false;
        }
        Message2.TrackModels.Track.Source.Entry.Tree treeVar = (Message2.TrackModels.Track.Source.Entry.Tree) obj;
        // Value and inner are compared null-safely because both may be null, while name and
        // children are dereferenced directly.
        if (this.name.equals(treeVar.getName()) && ((this.value == null ? treeVar.getValue() == null : this.value.equals(treeVar.getValue())) && this.children.equals(treeVar.getChildren()) && ((this.inner == null ? treeVar.getInner() == null : this.inner.equals(treeVar.getInner())) && this.index == treeVar.getIndex()))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in turn by xor with the running value and then a multiply by
        // 1000003. Products overflow and wrap silently, for example a name hash of 0 gives 1000003
        // * 1000003.
        int hashCode = (this.name.hashCode() ^ 1000003) * 1000003;
        String str = this.value;
        int i = 0;
        // A null value adds 0, so two Nodes that equals treats as equal with null values still
        // hash alike.
        int valueHash = str == null ? 0 : str.hashCode();
        int hashCode2 = (((hashCode ^ valueHash) * 1000003) ^ this.children.hashCode()) * 1000003;
        Message2.TrackModels.Track.Source.Entry.Tree treeVar = this.inner;
        if (treeVar != null) {
            i = treeVar.hashCode();
        }
        // The index is xored in last with no multiply after it.
        return ((hashCode2 ^ i) * 1000003) ^ this.index;
    }

    public static final class Builder extends Message2.TrackModels.Track.Source.Entry.Tree.Builder {
        public ReadOnlyList<Message2.TrackModels.Track.Source.Entry.Child.Item> children;
        /**
         * Boxed so an unset index stays null and can be reported, where an int would silently
         * default to 0.
         */
        public Integer index;
        public Message2.TrackModels.Track.Source.Entry.Tree inner;
        public String name;
        public String value;

        // Fails with the collected messages when a required field is unset.
        public final Message2.TrackModels.Track.Source.Entry.Tree build() {
            // Each missing required field appends its message onto str, so all gaps are reported
            // at once. Value and inner are optional and never checked.
            String str = "";
            if (this.name == null) {
                str = CommonUtils.appendDecoded("", TextBuilders.newBuilder(""));
            }
            if (this.children == null) {
                str = CommonUtils.appendDecoded("", TextBuilders.newBuilder(str));
            }
            if (this.index == null) {
                str = CommonUtils.appendDecoded("", TextBuilders.newBuilder(str));
            }
            if (str.isEmpty()) {
                // Unboxing index is safe here because an empty str proves index was set.
                return new Node(this.name, this.value, this.children, this.inner, this.index.intValue());
            }
            throw new IllegalStateException(LogUtils.appendThree("", new StringBuilder(), str));
        }
    }
}
