// Stand-in for the Pangle SDK's seekable source (video player and video cache interface): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache;

public interface SeekableSource {
    int read(long p0, byte[] p1, int p2, int p3);

    long length();

    void close();

    default SeekableSource.Header header(String p0, String p1) {
        return null;
    }

    public static class Header {
    }
}
