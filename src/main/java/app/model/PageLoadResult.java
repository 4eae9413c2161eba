/*
 * Immutable value for one page-load outcome, holding optional pages, error and cursor alongside
 * required state and items, all exposed through getters that override SessionBase. Callers outside
 * this class obtain instances only through the nested Builder: they fill its public fields and
 * call build(), which passes them to the private constructor. Equality and hashing cover all five
 * values. Equality reads the other object through its getters, so any SessionBase with matching
 * values counts as equal, not only another PageLoadResult.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PageLoadResult extends ApiModels.Detail.Header2.Source.SessionBase {
    public final ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry> pages;
    public final ApiModels.Detail.Header2.Source.SessionBase.Error error;
    public final ApiModels.Cursor cursor;
    public final ApiModels.Detail.Header2.Source.SessionBase.State state;
    public final ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Page> items;

    /**
     * Private, so construction goes through Builder; the values are stored by reference as given,
     * with no checks or copies made here.
     */
    private PageLoadResult(ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry> pages, ApiModels.Detail.Header2.Source.SessionBase.Error error, ApiModels.Cursor cursor, ApiModels.Detail.Header2.Source.SessionBase.State state, ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Page> items) {
        this.pages = pages;
        this.error = error;
        this.cursor = cursor;
        this.state = state;
        this.items = items;
    }

    @Override
    @Nullable
    public final ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry> getPages() {
        return this.pages;
    }

    @Override
    @Nullable
    public final ApiModels.Detail.Header2.Source.SessionBase.Error getError() {
        return this.error;
    }

    @Override
    @Nullable
    public final ApiModels.Cursor getCursor() {
        return this.cursor;
    }

    @Override
    @NonNull
    public final ApiModels.Detail.Header2.Source.SessionBase.State getState() {
        return this.state;
    }

    @Override
    @NonNull
    public final ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Page> getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepting the SessionBase supertype and comparing through its getters lets other
        // implementations of that type compare equal to this one.
        if (o instanceof ApiModels.Detail.Header2.Source.SessionBase) {
            ApiModels.Detail.Header2.Source.SessionBase result = (ApiModels.Detail.Header2.Source.SessionBase) o;
            // pages, error and cursor may be null: two nulls match, while a null on only one side
            // makes the objects unequal.
            if (this.pages == null) {
                if (result.getPages() != null) {
                    return false;
                }
            } else if (!this.pages.equals(result.getPages())) {
                return false;
            }
            if (this.error == null) {
                if (result.getError() != null) {
                    return false;
                }
            } else if (!this.error.equals(result.getError())) {
                return false;
            }
            if (this.cursor == null) {
                if (result.getCursor() != null) {
                    return false;
                }
            } else if (!this.cursor.equals(result.getCursor())) {
                return false;
            }
            // state and items are dereferenced without a null check, matching their @NonNull
            // getters, so an instance holding null there would throw NullPointerException on this
            // line.
            if (!this.state.equals(result.getState()) || !this.items.equals(result.getItems())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, with a null field
        // contributing 0; int multiplication wraps on overflow. Hashing the same five fields that
        // equals compares keeps the two consistent.
        int hashCode = ((((((this.pages == null ? 0 : this.pages.hashCode()) ^ 1000003) * 1000003) ^ (this.error == null ? 0 : this.error.hashCode())) * 1000003) ^ (this.cursor == null ? 0 : this.cursor.hashCode())) * 1000003;
        return ((hashCode ^ this.state.hashCode()) * 1000003) ^ this.items.hashCode();
    }

    @Override
    public final String toString() {
        // Fields are joined between decoded literal pieces; a null field appears as the text null
        // through string concatenation.
        return Strings.Decoder.decode("") + this.pages + Strings.Decoder.decode("") + this.error + Strings.Decoder.decode("") + this.cursor + Strings.Decoder.decode("") + this.state + Strings.Decoder.decode("") + this.items + Strings.Decoder.decode("");
    }

    /**
     * Fields are public and may be assigned directly; only items also has a setter, and build()
     * hands all five to the private constructor.
     */
    public final static class Builder extends ApiModels.Detail.Header2.Source.SessionBase.BuilderBase {
        public ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Entry> pages;
        public ApiModels.Detail.Header2.Source.SessionBase.Error error;
        public ApiModels.Cursor cursor;
        public ApiModels.Detail.Header2.Source.SessionBase.State state;
        public ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Page> items;

        /**
         * Rejects null at once with NullPointerException instead of waiting for build(), and
         * returns this builder, typed as the base builder, so calls can be chained.
         */
        public final ApiModels.Detail.Header2.Source.SessionBase.BuilderBase setItems(@NonNull ReadOnlyList<ApiModels.Detail.Header2.Source.SessionBase.Page> items) {
            if (items == null) {
                throw new NullPointerException(Strings.Decoder.decode(""));
            }
            this.items = items;
            return this;
        }

        public final ApiModels.Detail.Header2.Source.SessionBase build() {
            String missing = "";
            if (this.state == null) {
                missing = missing + "";
            }
            if (this.items == null) {
                missing = missing + "";
            }
            if (missing.isEmpty()) {
                // pages, error and cursor are optional and pass through as null when never set.
                return new PageLoadResult(this.pages, this.error, this.cursor, this.state, this.items);
            }
            throw new IllegalStateException("" + missing);
        }
    }
}
