// Stand-in for the Facebook SDK's access-token/app-id pair (not in this source): the key events are queued under.
package com.facebook.appevents;

import java.util.Objects;

/**
 * Unlike the Facebook SDK's class, which is Serializable, this stub does not implement
 * Serializable.
 */
public final class AccessTokenAppIdPair {
    public final String accessTokenString;
    public final String applicationId;

    public AccessTokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccessTokenAppIdPair)) {
            return false;
        }
        AccessTokenAppIdPair pair = (AccessTokenAppIdPair) other;
        return Objects.equals(accessTokenString, pair.accessTokenString) && Objects.equals(applicationId, pair.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
