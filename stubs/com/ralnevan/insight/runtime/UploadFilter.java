// Stand-in for the crash SDK's upload sampling filter: every report passes.
package com.ralnevan.insight.runtime;

import android.content.Context;

public final class UploadFilter {
    public UploadFilter(Context context) {
    }

    public boolean accept(String type) {
        return true;
    }

    public void save() {
    }
}
