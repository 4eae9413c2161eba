// Stand-in for the Pangle SDK's cache record (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.report.payload;

import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class CacheRecord {
    public CacheRecord(long p0, String p1, int p2, VideoPlayConfig p3, AdModel p4) {
    }

    public VideoPlayConfig getConfig() {
        return null;
    }

    public AdModel getAdModel() {
        return null;
    }

    public int getCacheState() {
        return 0;
    }

    public String getSessionId() {
        return null;
    }

    public long getStartTime() {
        return 0L;
    }

    public static class CacheRecordParams {
        public void setBufferedPosition(long p0) {
        }

        public void setTotalPosition(long p0) {
        }

        public void setCurrentPosition(long p0) {
        }

        public void setType(int p0) {
        }

        public void setPlayState(Object p0) {
        }

        public int getErrorCount() {
            return 0;
        }

        public long getValue() {
            return 0L;
        }

        public Object getCode() {
            return null;
        }

        public boolean isSilent() {
            return false;
        }

        public boolean isCacheHit() {
            return false;
        }

        public long getPositionMs() {
            return 0L;
        }

        public Object getExtraInfo() {
            return null;
        }

        public Object getPageIndex() {
            return null;
        }

        public Object getPageSize() {
            return null;
        }

        public Object getCodec() {
            return null;
        }

        public Object getPauseCount() {
            return null;
        }

        public Object getPauseDuration() {
            return null;
        }
    }
}
