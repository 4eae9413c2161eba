/*
 * Immutable name/version pair with value semantics. Both fields are checked for null in the
 * constructor. equals accepts any UserAgentProduct with the same name and version, and hashCode
 * mixes the same two fields, so equal pairs hash alike.
 */
package net.brarizo;

import app.logging.LogUtils;
import app.strings.StringDecoder;
import app.text.CommonUtils;

public final class UserAgentProductImpl extends UserAgentProduct {

    public final String name;

    public final String version;

    /**
     * The name is checked before the version, so a null name throws even when the version is also
     * null; later methods can assume neither field is null.
     */
    public UserAgentProductImpl(String name, String version) {
        if (name == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
        this.name = name;
        if (version == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UserAgentProduct) {
            UserAgentProduct userAgentProduct = (UserAgentProduct) obj;
            if (this.name.equals(userAgentProduct.name()) && this.version.equals(userAgentProduct.version())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is xored with 1000003, multiplied by 1000003, then xored with the version
        // hash. For example, with both hashes 0 the result is 1000003 * 1000003 wrapped to int,
        // which is -721379959.
        return ((this.name.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final String version() {
        return this.version;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString(""));
        CommonUtils.appendPair(builder, this.name, "");
        return LogUtils.appendAndBuild(builder, this.version, "");
    }
}
