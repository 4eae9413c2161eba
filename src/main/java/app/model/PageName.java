/*
 * Immutable wrapper around a single name string that implements Provider2 with value equality and
 * hashing based on that name alone.
 */
package app.model;

import androidx.annotation.NonNull;

public final class PageName extends ApiModels.Detail.Provider2 {
    public final String name;

    /**
     * No null check is made, yet equals and hashCode dereference name, so it must be non-null.
     */
    public PageName(String name) {
        this.name = name;
    }

    @Override
    @NonNull
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Provider2 compares by its getName(), so equal names match across implementations.
        if (!(o instanceof ApiModels.Detail.Provider2)) {
            return false;
        }
        ApiModels.Detail.Provider2 result = (ApiModels.Detail.Provider2) o;
        return this.name.equals(result.getName());
    }

    @Override
    public final int hashCode() {
        // For example, the name "a" has String hash 97, giving 97 ^ 1000003 = 999970.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return Strings.Decoder.decode("") + this.name + "";
    }
}
