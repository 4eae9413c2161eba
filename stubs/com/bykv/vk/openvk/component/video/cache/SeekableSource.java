// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
