/*
 * The same fresh-builder helper as in Messages, reached as
 * MissingFieldMessages.Builders.newBuilder; a null value starts the builder with the text null.
 */
package app.model;

import app.log.TextBuilders;

public final class MissingFieldMessages {
    private MissingFieldMessages() {
    }

    public static final class Builders {
        private Builders() {
        }

        public static StringBuilder newBuilder(String value) {
            return TextBuilders.newBuilder(value);
        }
    }
}
