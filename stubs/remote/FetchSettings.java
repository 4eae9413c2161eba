// Stand-in for Firebase Remote Config's settings and their builder.
package remote;

import config.MetadataValues;

public final class FetchSettings extends MetadataValues {
    public FetchSettings(Builder builder) {
        secondaryValue = builder.fetchIntervalSeconds;
    }

    public static final class Builder {
        public long fetchIntervalSeconds = 43200L;
    }
}
