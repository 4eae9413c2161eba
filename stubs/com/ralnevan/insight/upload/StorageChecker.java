// Stand-in for the crash SDK's storage check: the storage is ready.
package com.ralnevan.insight.upload;

public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean isReady() {
        return true;
    }
}
