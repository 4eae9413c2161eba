// Stand-in for the Pangle SDK's buffer (resource-preload (Gecko) module interface): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.buffer;

import java.io.File;

public interface Buffer {
    int write(byte[] p0, int p1, int p2);

    long skip(long p0);

    void flush();

    void write(int p0);

    void write(byte[] p0);

    int read(byte[] p0);

    int read(byte[] p0, int p1, int p2);

    long length();

    void seek(long p0);

    long getPosition();

    int readByte();

    void close();

    File getFile();

    default void release() {
    }
}
