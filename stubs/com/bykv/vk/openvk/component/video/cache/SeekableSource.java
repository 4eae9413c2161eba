// Stand-in for the Pangle video cache's seekable byte source (read at a position, length, close).
package com.bykv.vk.openvk.component.video.cache;

import java.io.IOException;

public interface SeekableSource {
    int read(long position, byte[] buffer, int offset, int length) throws IOException;

    long length() throws IOException;

    void close();
}
