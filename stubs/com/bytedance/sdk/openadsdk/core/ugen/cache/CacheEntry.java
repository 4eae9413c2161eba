// Stand-in for the Pangle SDK's cache entry (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.cache;

public class CacheEntry {
    public CacheEntry.SetId setId(String p0) {
        return null;
    }

    public void setTime(Long p0) {
    }

    public CacheEntry.SetUrl setUrl(String p0) {
        return null;
    }

    public Long getTime() {
        return null;
    }

    public Object getId() {
        return null;
    }

    public String getData() {
        return null;
    }

    public CharSequence getVersion() {
        return null;
    }

    public CacheEntry.SetKey setKey(String p0) {
        return null;
    }

    public void setContent(String p0) {
    }

    public void setExtra(String p0) {
    }

    public void setVersion(String p0) {
    }

    public void setType(String p0) {
    }

    public void setTimestamp(long p0) {
    }

    public Object getKey() {
        return null;
    }

    public Object getType() {
        return null;
    }

    public Object getExtra() {
        return null;
    }

    public Object getTimestamp() {
        return null;
    }

    public Object getContent() {
        return null;
    }

    public static class SetId {
        public CacheEntry.SetId.SetMd5 setMd5(String p0) {
            return null;
        }

        public static class SetMd5 {
            public CacheEntry.SetId.SetMd5.SetUrl setUrl(String p0) {
                return null;
            }

            public static class SetUrl {
            }
        }
    }

    public static class SetKey {
        public CacheEntry.SetKey.SetVersion setVersion(String p0) {
            return null;
        }

        public static class SetVersion {
            public CacheEntry.SetKey.SetVersion.SetContent setContent(String p0) {
                return null;
            }

            public CacheEntry.SetKey.SetVersion.SetType setType(String p0) {
                return null;
            }

            public static class SetContent {
                public CacheEntry.SetKey.SetVersion.SetType setType(String p0) {
                    return null;
                }
            }

            public static class SetType {
            }
        }
    }

    public static class SetUrl {
        public CacheEntry.SetUrl.SetExtra setExtra(String p0) {
            return null;
        }

        public static class SetExtra {
            public CacheEntry.SetUrl.SetExtra.SetData setData(String p0) {
                return null;
            }

            public static class SetData {
                public CacheEntry.SetUrl.SetExtra.SetData.SetMd5 setMd5(String p0) {
                    return null;
                }

                public static class SetMd5 {
                }
            }
        }
    }
}
