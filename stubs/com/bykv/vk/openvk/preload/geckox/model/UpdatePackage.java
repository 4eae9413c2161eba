// Stand-in for the Pangle preload module's update package (channel, versions, full package and patch): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;

public class UpdatePackage {
    public UpdatePackage.Package getFullPackage() {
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

    public long getVersion() {
        return 0L;
    }

    public UpdatePackage.Package getPatch() {
        return null;
    }

    public long getLocalVersion() {
        return 0L;
    }

    public void setAccessKey(String p0) {
    }

    public void setLocalVersion(long p0) {
    }

    public static class Package {
        public List<String> getUrlList() {
            return null;
        }

        public String getId() {
            return null;
        }

        public long getLength() {
            return 0L;
        }

        public String getMd5() {
            return null;
        }
    }
}
