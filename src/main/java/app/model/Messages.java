/*
 * Exposes TextBuilders.newBuilder as Messages.MissingFieldMessages.newBuilder, which returns a
 * fresh builder holding value, with nothing decoded.
 */
package app.model;

import app.log.TextBuilders;

public final class Messages {
    private Messages() {
    }

    public static final class MissingFieldMessages {
        private MissingFieldMessages() {
        }

        public static StringBuilder newBuilder(String value) {
            return TextBuilders.newBuilder(value);
        }
    }
}
