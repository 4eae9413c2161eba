// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class UploadFilter {
    public UploadFilter(android.content.Context a0) {
    }
    public UploadFilter() {
    }
    public boolean accept(java.lang.String a0) {
        return false;
    }
    public void save() {
    }
}
