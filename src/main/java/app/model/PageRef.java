/*
 * Immutable entry that points to a page by name and index and carries a list of payload items;
 * callers outside this class obtain instances only through the nested Builder. Equality accepts
 * any Entry and compares name, index and payload through that object's getters. hashCode mixes the
 * same three values, which keeps equal entries hashing alike.
 */
package app.model;

import androidx.annotation.NonNull;

public final class PageRef extends ApiModels.Detail.Header2.Source.SessionBase.Entry {
    public final String pageName;
    public final int index;
    public final ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry.Item> payload;

    private PageRef(String pageName, int index, ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry.Item> payload) {
        this.pageName = pageName;
        this.index = index;
        this.payload = payload;
    }

    @Override
    @NonNull
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiModels.Detail.Header2.Source.SessionBase.Entry) {
            ApiModels.Detail.Header2.Source.SessionBase.Entry entry = (ApiModels.Detail.Header2.Source.SessionBase.Entry) o;
            // pageName and payload are dereferenced without null checks, so both must be non-null;
            // index is compared as a primitive int.
            if (!pageName.equals(entry.getPageName()) || index != entry.getIndex() || !payload.equals(entry.getPayload())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fold as the other models: XOR each value in and multiply by 1000003, in the order
        // name, index, payload, with wrapping int arithmetic.
        return ((((pageName.hashCode() ^ 1000003) * 1000003) ^ index) * 1000003) ^ payload.hashCode();
    }

    @Override
    @NonNull
    public final ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry.Item> getPayload() {
        return payload;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        // The name, index and payload list are concatenated between literal pieces, with the list
        // rendered by its own toString.
        return Strings.Decoder.decode("") + pageName + "" + index + "" + payload + Strings.Decoder.decode("");
    }

    /**
     * Fields are public and assigned directly; build() passes them to the private constructor.
     */
    public final static class Builder extends ApiModels.Detail.Header2.Source.SessionBase.Entry.EntryBuilder {
        public String pageName;
        /**
         * Boxed Integer so that an index left unset stays null, unlike the primitive int stored in
         * PageRef.
         */
        public Integer index;
        public ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry.Item> payload;

        public final ApiModels.Detail.Header2.Source.SessionBase.Entry build() {
            String missing = "";
            if (this.pageName == null) {
                missing = missing + "";
            }
            if (this.index == null) {
                missing = missing + "";
            }
            if (this.payload == null) {
                missing = missing + "";
            }
            if (missing.isEmpty()) {
                // this.index is unboxed to int for the constructor, so a null index throws
                // NullPointerException at this call.
                return new PageRef(this.pageName, this.index, this.payload);
            }
            throw new IllegalStateException("" + missing);
        }
    }
}
