// Stand-in for Firebase Crashlytics' report model bases (files payload, event log, binary image): the members the generated classes in app.model implement.
package app.model;

public final class Report {
    private Report() {
    }

    public static final class Payload {
        private Payload() {
        }

        public abstract static class Blob {
            public abstract String name();

            public abstract byte[] data();

            /**
             * Has no contents setter, while the Crashlytics file builder sets both the filename
             * and the contents.
             */
            public abstract static class Builder {
                public abstract Blob build();

                public abstract Builder setName(String name);
            }
        }
    }

    public static final class Session {
        private Session() {
        }

        public static final class Event {
            private Event() {
            }

            public abstract static class Extra {
                public abstract String key();
            }

            public static final class Details {
                private Details() {
                }

                public static final class Execution {
                    private Execution() {
                    }

                    public abstract static class Range {
                        public abstract long start();

                        public abstract long end();

                        public abstract String label();

                        public abstract String note();

                        public abstract static class Builder {
                        }
                    }
                }
            }
        }
    }
}
