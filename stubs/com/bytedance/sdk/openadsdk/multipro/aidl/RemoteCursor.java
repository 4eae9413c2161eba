// Stand-in for the Pangle SDK's remote cursor (multi-process support class): a cursor with no rows.
package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.database.MatrixCursor;
import java.util.List;
import java.util.Map;

public class RemoteCursor extends MatrixCursor {
    public RemoteCursor(Map<String, List<String>> columns) {
        super(new String[0]);
    }
}
