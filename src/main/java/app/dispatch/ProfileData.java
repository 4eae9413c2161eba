/*
 * Holds one entry's name, path, sizes, version, offsets and an integer-to-integer TreeMap. All of
 * these are set in the constructor, and bytesRead, version and offsets stay writable afterwards.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import java.util.TreeMap;

public final class ProfileData {

    @NonNull public final String entryName;
    @NonNull public final String entryPath;
    public final long totalSize;
    public long bytesRead;
    public int version;
    public final int headerSize;
    public final int dataSize;
    @NonNull public int[] offsets;

    @NonNull public final TreeMap<Integer, Integer> symbolIndex;

    public ProfileData(
            @NonNull String entryName,
            @NonNull String entryPath,
            long totalSize,
            int version,
            int headerSize,
            int dataSize,
            @NonNull int[] offsets,
            @NonNull TreeMap symbolIndex) {
        this.entryName = entryName;
        this.entryPath = entryPath;
        this.totalSize = totalSize;
        // bytesRead always starts at zero, whatever the caller passes for the sizes.
        this.bytesRead = 0;
        this.version = version;
        this.headerSize = headerSize;
        this.dataSize = dataSize;
        // The array and map are stored by reference, so later changes to the caller's objects show
        // through here.
        this.offsets = offsets;
        this.symbolIndex = symbolIndex;
    }

}
