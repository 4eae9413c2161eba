/*
 * Holds immutable upload and retention settings for the tracker, built only through the nested
 * Builder. Each Builder setter either keeps its input or, for out-of-range numbers, falls back to
 * the same default the field starts with. build() copies every builder field into the public final
 * fields of a new TrackerConfig. Missing store, uploader or reporter only produce debug logging,
 * so a config can still be built with those left null.
 */
package com.mbridge.msdk.tracker;

import app.strings.QtznbGn6NEvnBYr_2;

public final class TrackerConfig {

    /**
     * Maximum size of unuploaded event
     * The default value is 50
     */
    public final int maxSize;

    /**
     * Timeout for uploading
     * The default value is 15 seconds
     */
    public final int timeout;

    /**
     * Priority of the event
     * The default value is 1
     */
    public final int priority;

    /**
     * Maximum number of retries for uploaded
     * The default value is 2
     */
    public final int retryCount;

    /**
     * Maximum number of unuploaded events
     * The default value is 50
     */
    public final int maxRecords;

    /**
     * Expiration time of unuploaded events
     * The default value is 7 days
     */
    public final int maxAge;

    public final Store                  store;
    public final Uploader               uploader;
    public final Policy                 policy;
    public final Reporter             reporter;

    /**
     * Private, so instances come only from Builder.build(); values are copied as they are, with no
     * further checks here.
     */
    private TrackerConfig(Builder builder) {
        maxSize    = builder.maxSize;
        timeout    = builder.timeout;
        priority   = builder.priority;
        retryCount = builder.retryCount;
        maxRecords = builder.maxRecords;
        maxAge     = builder.maxAge;
        
        reporter = builder.reporter;
        
        store  = builder.store;
        uploader = builder.uploader;
        policy   = builder.policy;
    }

    public static final class Builder {
        private int maxSize = 50;

        /**
         * In milliseconds: 15000 ms is the 15-second default described on the timeout field.
         */
        private int timeout = 15000;

        private int priority = 1;

        private int retryCount = 2;

        private int maxRecords = 50;

        /**
         * Seven days in milliseconds: 24 * 60 * 60 * 1000 * 7 = 604,800,000, which stays below
         * Integer.MAX_VALUE (2,147,483,647), so the int product does not overflow.
         */
        private int maxAge = 24 * 60 * 60 * 1000 * 7;


        private Store                  store;
        private Uploader               uploader;
        private Policy                 policy;
        private Reporter               reporter;


        /**
         * Zero counts as invalid here, so setRetryCount(0) yields 2; setMaxRecords, setMaxAge and
         * setTimeout keep 0 and reset only negatives.
         */
        public final Builder setRetryCount(int value) {
            if (value <= 0) {
                retryCount = 2;
            } else {
                retryCount = value;
            }
            return this;
        }

        public final Builder setMaxRecords(int value) {
            if (0 > value) {
                maxRecords = 50;
            } else {
                maxRecords = value;
            }
            return this;
        }

        public final Builder setMaxAge(int value) {
            if (0 > value) {
                maxAge = 24 * 60 * 60 * 1000 * 7;
            } else {
                maxAge = value;
            }
            return this;
        }

        /**
         * Priority and reporter are always set together; priority is stored without any range
         * check.
         */
        public final Builder setPriority(int priority, Reporter reporter) {
            this.priority = priority;
            this.reporter = reporter;
            return this;
        }

        public final Builder setStore(Store store) {
            this.store = store;
            return this;
        }

        public final Builder setPolicy(Policy policy) {
            this.policy = policy;
            return this;
        }

        public final Builder setUploader(Uploader uploader) {
            this.uploader = uploader;
            return this;
        }

        public final Builder setTimeout(int timeout) {
            if (0 > timeout) {
                this.timeout = 15000;
            } else {
                this.timeout = timeout;
            }
            return this;
        }

        /**
         * Like retryCount, a value of 0 or less falls back to the default of 50.
         */
        public final Builder setMaxSize(int value) {
            if (value <= 0) {
                maxSize = 50;
            } else {
                maxSize = value;
            }
            return this;
        }

        /**
         * None of these null checks stops the build; they log only when DebugConfig.enabled, and a
         * config is returned either way.
         */
        public final TrackerConfig build() {

            if (TrackerUtils.isNull(store)) {
                if (DebugConfig.enabled) {
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                }
            }

            if (TrackerUtils.isNull(uploader)) {
                if (DebugConfig.enabled) {
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                }
            }

            // The || short-circuits, so reporter.getTarget() is called only when reporter itself
            // is non-null.
            if (TrackerUtils.isNull(reporter) || TrackerUtils.isNull(reporter.getTarget())) {
                if (DebugConfig.enabled) {
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                }
            }

            return new TrackerConfig(this);
        }
    }
}
