// Stand-in for the ad SDK's campaign record table (types from the callers): stores nothing.
package com.mbridge.msdk.foundation.db;

import com.mbridge.msdk.foundation.entity.CampaignRecord;

public class CampaignRecordDao {
    private static final CampaignRecordDao INSTANCE = new CampaignRecordDao();

    public static CampaignRecordDao getInstance(DatabaseHelper helper) {
        return INSTANCE;
    }

    public boolean contains(String id) {
        return false;
    }

    public void insert(CampaignRecord record) {
    }

    public void update(String id) {
    }
}
