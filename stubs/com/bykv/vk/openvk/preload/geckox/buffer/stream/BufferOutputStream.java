// Stand-in for the Pangle SDK's buffer output stream (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;

public class BufferOutputStream {
    public BufferOutputStream(Buffer p0) {
    }

    public void write(byte[] p0, int p1, int p2) {
    }
}
