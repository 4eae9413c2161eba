// Stand-in for the ad SDK's resource record table (types from the callers): holds no records.
package com.mbridge.msdk.foundation.db;

import com.mbridge.msdk.foundation.entity.ResourceRecord;

public class ResourceDao {
    private static final ResourceDao INSTANCE = new ResourceDao();

    public static ResourceDao getInstance(Object helper) {
        return INSTANCE;
    }

    public ResourceRecord query(String id) {
        return null;
    }
}
