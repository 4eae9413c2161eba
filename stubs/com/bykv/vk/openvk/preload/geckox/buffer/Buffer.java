// Stand-in for the Pangle SDK's buffer (resource-preload (Gecko) module interface): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.buffer;

import java.io.File;
import java.io.IOException;

public interface Buffer {
    int write(byte[] p0, int p1, int p2) throws IOException;

    long skip(long p0) throws IOException;

    void flush() throws IOException;

    void write(int p0) throws IOException;

    void write(byte[] p0) throws IOException;

    int read(byte[] p0) throws IOException;

    int read(byte[] p0, int p1, int p2) throws IOException;

    long length() throws IOException;

    void seek(long p0) throws IOException;

    long getPosition() throws IOException;

    int readByte() throws IOException;

    void close() throws IOException;

    File getFile();

    default void release() {
    }
}
