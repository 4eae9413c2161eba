// Stand-in for the IronSource SDK's error factory.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    public static IronSourceError buildLoadFailedError(String message) {
        return new IronSourceError(510, message);
    }

    public static IronSourceError buildNoAdsToShowError(String adUnit) {
        return new IronSourceError(509, adUnit);
    }

    public static IronSourceError buildNonExistentInstanceError(String adUnit) {
        return new IronSourceError(508, adUnit);
    }
}
