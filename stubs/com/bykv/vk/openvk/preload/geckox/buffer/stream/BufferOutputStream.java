// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;

public class BufferOutputStream {
    public BufferOutputStream(Buffer p0) {
    }

    public void write(byte[] p0, int p1, int p2) {
    }
}
