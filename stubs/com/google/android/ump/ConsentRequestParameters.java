// Stand-in for UMP's ConsentRequestParameters: no settings.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Drops the settings; UMP keeps them in the parameters.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
