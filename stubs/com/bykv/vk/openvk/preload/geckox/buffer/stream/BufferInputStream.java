// Stand-in for the Pangle SDK's buffer input stream (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;

public class BufferInputStream {
    public BufferInputStream(Buffer p0) {
    }
}
