package app.model;

import app.log.TextBuilders;

/** The message builder of the report models' builders under the name these callers use. */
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
