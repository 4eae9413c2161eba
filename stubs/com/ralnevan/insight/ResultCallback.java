// Stand-in for the crash SDK's send result callback.
package com.ralnevan.insight;

public interface ResultCallback {
    void onResult(boolean success);
}
