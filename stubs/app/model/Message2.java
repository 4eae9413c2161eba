// Stand-in for Firebase Crashlytics' event model bases (event, its device state, exception and build-id parts): the getters the generated classes in app.model implement.
package app.model;

public final class Message2 {
    private Message2() {
    }

    public static final class Attribute {
        private Attribute() {
        }

        public abstract static class Item {
            public abstract String getName();

            public abstract String getValue();

            public abstract String getType();

            public abstract static class Builder {
            }
        }
    }

    public static final class TrackModels {
        private TrackModels() {
        }

        public abstract static class Track {
            public abstract long getId();

            public abstract String getName();

            public abstract Source getSource();

            public abstract Kind getKind();

            public abstract Extra getExtra();

            /**
             * Empty here, while the Crashlytics event builder declares setters and a build method,
             * so no event can be built through it.
             */
            public abstract static class Builder {
            }

            public abstract static class Extra {
            }

            public abstract static class Kind {
                public abstract Double getWeight();

                public abstract int getCount();

                public abstract boolean isEnabled();

                public abstract int getLevel();

                public abstract long getDuration();

                public abstract long getTimestamp();

                /**
                 * Likewise empty, unlike the Crashlytics device builder.
                 */
                public abstract static class Builder {
                }
            }

            public abstract static class Source {
                public static final class Entry {
                    private Entry() {
                    }

                    public abstract static class Tree {
                        public abstract String getName();

                        public abstract String getValue();

                        public abstract ReadOnlyList<Child.Item> getChildren();

                        public abstract Tree getInner();

                        public abstract int getIndex();

                        public abstract static class Builder {
                        }
                    }

                    public static final class Child {
                        private Child() {
                        }

                        public abstract static class Item {
                        }
                    }
                }
            }
        }
    }
}
