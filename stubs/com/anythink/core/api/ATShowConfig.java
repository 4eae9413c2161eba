// Stand-in for the ad SDK's show options (scenario id); no ad is ever shown, so there is no shown ad's info.
package com.anythink.core.api;

public class ATShowConfig {
    private String scenarioId;

    public ATAdInfo getATAdInfo() {
        return null;
    }

    public static class Builder {
        private final ATShowConfig config = new ATShowConfig();

        public Builder scenarioId(String scenarioId) {
            config.scenarioId = scenarioId;
            return this;
        }

        public ATShowConfig build() {
            return config;
        }
    }
}
