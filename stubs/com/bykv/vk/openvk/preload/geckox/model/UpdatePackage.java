// Stand-in for the Pangle SDK's update package (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;

public class UpdatePackage {
    public UpdatePackage.FullPackage getFullPackage() {
        return null;
    }

    public int getPackageType() {
        return 0;
    }

    public String getChannel() {
        return null;
    }

    public String getAccessKey() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public UpdatePackage.Patch getPatch() {
        return null;
    }

    public long getLocalVersion() {
        return 0L;
    }

    public void setAccessKey(String p0) {
    }

    public void setLocalVersion(long p0) {
    }

    public static class FullPackage {
        public UpdatePackage.FullPackage.UrlList getUrlList() {
            return null;
        }

        public String getId() {
            return null;
        }

        public long getLength() {
            return 0L;
        }

        public Object getMd5() {
            return null;
        }

        public static class UrlList {
        }
    }

    public static class Package {
        public List<String> getUrlList() {
            return null;
        }
    }

    public static class Patch {
        public UpdatePackage.Patch.UrlList getUrlList() {
            return null;
        }

        public String getId() {
            return null;
        }

        public Object getMd5() {
            return null;
        }

        public long getLength() {
            return 0L;
        }

        public static class UrlList {
        }
    }
}
