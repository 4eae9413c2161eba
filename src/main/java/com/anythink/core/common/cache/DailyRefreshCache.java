/*
 * Decides whether a package's version code must be fetched again or can be read back from
 * preferences, using a one-day window since the last check, and returns the outcome as an
 * InspectRecord.
 */
package com.anythink.core.common.cache;

import android.content.Context;
import android.text.TextUtils;

import strings.StringDecoder;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.SharedPrefs;

public final class DailyRefreshCache extends BaseRecord {
    @Override
    public final int getType() {
        return 1;
    }

    public DailyRefreshCache(Context context, String packageName, String recordKey, long lastCheckTime) {
        super(context, packageName, recordKey, lastCheckTime);
    }

    @Override
    public final InspectRecord createRecord() {
        boolean refreshed;
        String versionCode;
        // 86400000 ms is 24 hours. Within that window the stored code is read back, or an empty
        // string when none is stored, and the old check time is kept. Past a day the fresh code
        // and the current time are both saved under keys suffixed with recordKey, and the record
        // is marked as refreshed.
        if (System.currentTimeMillis() - this.lastCheckTime > 86400000) {
            versionCode = DeviceInfo.getVersionCodeOf(this.context, this.packageName);
            SharedPrefs.putStringPref(this.context, StringDecoder.decodeString(""), StringDecoder.decodeString("") + this.recordKey, versionCode);
            SharedPrefs.putLongPref(this.context, StringDecoder.decodeString(""), StringDecoder.decodeString("") + this.recordKey, System.currentTimeMillis());
            refreshed = true;
        } else {
            versionCode = SharedPrefs.getStringPref(this.context, StringDecoder.decodeString(""), StringDecoder.decodeString("") + this.recordKey, "");
            refreshed = false;
        }
        return new InspectRecord(this.packageName, this.recordKey, refreshed, refreshed ? System.currentTimeMillis() : this.lastCheckTime, !TextUtils.isEmpty(versionCode), versionCode);
    }
}
