// Stand-in for Firebase Crashlytics' model bases of the remaining generated classes in app.model (platform record, list page): the getters they implement.
package app.model;

public final class Records {
    private Records() {
    }

    public abstract static class Credential {
    }

    public static final class Group {
        private Group() {
        }

        public abstract static class Platform {
            public abstract String getKey();

            public abstract String getValue();

            public abstract String getLabel();

            public abstract RecordValue getExtra();

            public abstract String getNote();

            public abstract String getTag();

            public abstract String getHint();

            /**
             * Empty in this stub, while the Crashlytics application builder declares setters and a
             * build method.
             */
            public abstract static class Builder {
            }

            public abstract static class RecordValue {
                public abstract void getSource();
            }
        }

        public static final class Entry {
            private Entry() {
            }

            public abstract static class Base {
                public abstract SourceValue getSource();

                public abstract ReadOnlyList<Credential> getItems();

                public abstract ReadOnlyList<Credential> getExtras();

                public abstract Boolean getFlag();

                public abstract int getCount();

                public abstract Builder toBuilder();

                public abstract static class SourceValue {
                }

                public abstract static class Builder {
                }
            }
        }
    }
}
