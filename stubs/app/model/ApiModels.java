// Stand-in for Firebase Crashlytics' report model bases (report, session and its parts; app.model holds the generated classes): the getters they implement, and the text encoding of report fields.
package app.model;

import java.nio.charset.Charset;

public abstract class ApiModels {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public abstract String getKey();

    public abstract String getLabel();

    public abstract int getPriority();

    public abstract String getPath();

    public abstract String getSource();

    public abstract String getCategory();

    public abstract Detail getDetail();

    public abstract Extra getMeta();

    /**
     * Declares no setters and no build method, whereas the Crashlytics report builder does, so no
     * report can be built through this stub.
     */
    public abstract static class Builder {
    }

    public abstract static class Extra {
    }

    public abstract static class Cursor {
    }

    public abstract static class Detail {

        public abstract static class Provider2 {
            public abstract String getName();
        }

        public static final class Section {
            private Section() {
            }

            public abstract static class Profile {
                public abstract int getPageIndex();

                public abstract String getPageKey();

                public abstract int getPageSize();

                public abstract long getCreatedAt();

                public abstract long getExpiresAt();

                public abstract boolean isCompressed();

                public abstract int getVersion();

                public abstract String getEtag();

                public abstract String getUrl();

                public abstract static class Builder {
                }
            }

            public abstract static class Device {
                public abstract int getSizeLimit();

                public abstract String getName();

                public abstract String getLabel();

                public abstract boolean isEnabled();

                public abstract static class Builder {
                }
            }
        }

        public static final class Header2 {
            private Header2() {
            }

            public static final class Source {
                private Source() {
                }

                public abstract static class SessionBase {
                    public abstract ReadOnlyList<Entry> getPages();

                    public abstract Error getError();

                    public abstract Cursor getCursor();

                    public abstract State getState();

                    public abstract ReadOnlyList<Page> getItems();

                    public abstract static class Entry {
                        public abstract String getPageName();

                        public abstract int getIndex();

                        public abstract ReadOnlyList<Item> getPayload();

                        public abstract static class Item {
                        }

                        public abstract static class EntryBuilder {
                        }
                    }

                    public abstract static class Error {
                    }

                    public abstract static class State {
                    }

                    public abstract static class Page {
                    }

                    public abstract static class BuilderBase {
                    }
                }

                public static final class LogReporter {
                    private LogReporter() {
                    }

                    public static final class CacheModels {
                        private CacheModels() {
                        }

                        public abstract static class CacheEntry {
                            public abstract long getLastModified();

                            public abstract String getUrl();

                            public abstract String getEtag();

                            public abstract long getContentLength();

                            public abstract int getStatusCode();

                            public abstract static class Builder {
                            }
                        }
                    }
                }
            }
        }
    }
}
