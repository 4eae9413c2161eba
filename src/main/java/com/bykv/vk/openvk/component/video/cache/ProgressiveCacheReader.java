/*
 * Serves random-access reads of a remote video while it is still being downloaded into a local
 * cache file. The constructor opens the completed file if it exists, otherwise the partial one,
 * and in the second case starts an asynchronous request that resumes from the partial file's
 * current length. The network callback writes incoming bytes under the shared lock and publishes
 * the expected total length. read() waits on that lock until the requested position is on disk,
 * and length() waits for the total to become known. When the partial file reaches the total it is
 * renamed to the completed file and reopened.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.NetworkFactory;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bykv.vk.openvk.component.video.cache.util.CacheFileUtils;
import com.bytedance.sdk.component.net.core.BaseEngine;
import com.bytedance.sdk.component.net.core.Callback;
import com.bytedance.sdk.component.net.core.Call;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.net.core.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public class ProgressiveCacheReader implements SeekableSource {
  private File cacheFile;
  private final Object lock = new Object();
  /**
   * Integer.MIN_VALUE means the total is not yet known; length() waits until the callback replaces
   * it with content length plus startOffset, or with savedPosition or -1 on failure.
   */
  private volatile long totalLength = Integer.MIN_VALUE;
  /**
   * Shared by readers and the download callback; seeks and writes on it happen inside lock, and
   * renameToFinal swaps it for a handle on finalFile.
   */
  private RandomAccessFile accessFile;
  /**
   * Bytes already cached before this download; a 300000-byte partial file makes writes resume at
   * offset 300000.
   */
  private long startOffset = 0L;
  private final VideoPlayConfig config;
  /**
   * Copied into totalLength when the response is missing, unsuccessful or fails mid-stream.
   */
  private volatile long savedPosition = -1L;
  private volatile boolean closed = false;
  private volatile boolean downloading = false;
  private File finalFile;

  public ProgressiveCacheReader(Context context, VideoPlayConfig config) {
    this.accessFile = null;
    this.config = config;

    try {
      this.cacheFile = CacheFileUtils.getCacheFile(config.getKey(), config.getPlayUrl());
      this.finalFile = CacheFileUtils.getFinalFile(config.getKey(), config.getPlayUrl());
      // Prefer the completed file when it already exists.
      if (this.hasFinalFile()) {
        this.accessFile = new RandomAccessFile(this.finalFile, StringDecoder.decodeString(""));
      } else {
        this.accessFile = new RandomAccessFile(this.cacheFile, StringDecoder.decodeString(""));
      }

      // startOffset must be read before startDownload because the request header, totalLength and
      // the first write offset are all built from it.
      if (!this.hasFinalFile()) {
        this.startOffset = this.cacheFile.length();
        this.startDownload();
      }
    } catch (Throwable e) {
      StringDecoder.decodeString("");
      config.getUrl();
      StringDecoder.decodeString("");
    }

  }

  /**
   * Runs under lock so no read() seeks the old handle while it is being closed and replaced;
   * errors inside are dropped and the current handle stays in use.
   */
  private void renameToFinal() throws IOException {
    synchronized (this.lock) {
      if (this.hasFinalFile()) {
        StringDecoder.decodeString("");
        this.config.getUrl();
        this.config.getPlayUrl();
      } else {
        try {
          if (!this.cacheFile.renameTo(this.finalFile)) {
            throw new IOException(StringDecoder.decodeString("") + this.cacheFile + StringDecoder.decodeString("") + this.finalFile + StringDecoder.decodeString(""));
          }

          // The old handle points at the renamed cacheFile, so reads continue through a fresh
          // handle on finalFile.
          RandomAccessFile oldRaf = this.accessFile;
          if (oldRaf != null) {
            oldRaf.close();
          }

          this.accessFile = new RandomAccessFile(this.finalFile, StringDecoder.decodeString(""));
          StringDecoder.decodeString("");
          this.config.getPlayUrl();
          this.config.getUrl();
        } catch (Throwable e) {
          e.getMessage();
        }
      }

    }
  }

  @Override
  public int read(long position, byte[] buffer, int offset, int length) throws IOException {
    try {
      // End of stream is reported only when position equals totalLength exactly.
      if (position == this.totalLength) {
        return -1;
      }

      int waitTotal = 0;

      int n;
      do {
        if (this.closed) {
          return -1;
        }

        n = 0;

        int found;
        synchronized (this.lock) {
          // Compared against the file size on disk rather than totalLength, so only bytes already
          // written count as readable.
          if (position < this.getCurrentLength()) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            this.accessFile.seek(position);
            found = this.accessFile.read(buffer, offset, length);
            n = found;
          } else {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            // Each miss waits up to 33 ms, and waitTotal counts nominal waits, not elapsed time:
            // after 606 misses it is 19998, and the 607th makes it 20031, which throws
            // SocketTimeoutException.
            found = 33;
            waitTotal += found;
            this.lock.wait(found);
          }
        }

        // A read of 0 or -1 below the current length does not return; the loop tries again.
        if (n > 0) {
          return n;
        }

        if (waitTotal >= 20000) {
          throw new SocketTimeoutException();
        }
      } while(true);
    } catch (Throwable e) {
      if (e instanceof IOException) {
        throw (IOException)e;
      } else {
        throw new IOException();
      }
    }

  }

  private long getCurrentLength() {
    return this.hasFinalFile() ? this.finalFile.length() : this.cacheFile.length();
  }

  /**
   * The shared engine builder from NetworkFactory is used when available; all three timeouts come
   * from the config in milliseconds.
   */
  public void startDownload() {
    BaseEngine.Builder builder;
    if (NetworkFactory.getInstance() != null) {
      builder = NetworkFactory.getInstance().newBuilder();
    } else {
      builder = new BaseEngine.Builder(StringDecoder.decodeString(""));
    }

    builder.connectTimeout(this.config.getConnectTimeout(), TimeUnit.MILLISECONDS).readTimeout(this.config.getReadTimeout(), TimeUnit.MILLISECONDS).writeTimeout(this.config.getWriteTimeout(), TimeUnit.MILLISECONDS);
    BaseEngine client = builder.build();
    StringDecoder.decodeString("");
    StringDecoder.decodeString("");
    this.config.getPlayUrl();
    // The header value embeds startOffset, the same resume point used for totalLength and the
    // first write offset.
    Request request = (new Request.RequestBuilder()).header(StringDecoder.decodeString(""), StringDecoder.decodeString("") + this.startOffset + StringDecoder.decodeString("")).url(this.config.getUrl()).cacheControl().tag(StringDecoder.decodeString("")).priority(9).build();
    Call call = client.newCall(request);
    call.enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
          InputStream is = null;
          ResponseBody responseBody = null;

          try {
            // A non-successful response sets totalLength to savedPosition so callers waiting in
            // length() stop waiting.
            ProgressiveCacheReader.this.downloading = response.isSuccessful();
            if (!ProgressiveCacheReader.this.downloading) {
              ProgressiveCacheReader.this.downloading = false;
              ProgressiveCacheReader.this.totalLength = ProgressiveCacheReader.this.savedPosition;
              return;
            }

            responseBody = response.body();
            if (ProgressiveCacheReader.this.downloading && responseBody != null) {
              // With contentLength 700000 and startOffset 300000, totalLength becomes 1000000.
              ProgressiveCacheReader.this.totalLength = responseBody.contentLength() + ProgressiveCacheReader.this.startOffset;
              is = responseBody.byteStream();
            }

            if (is != null) {
              // Bytes collect in an 8 KB buffer and are written at cacheOffset, which starts at
              // startOffset and advances by each flushed chunk.
              byte[] buffer = new byte[8192];
              long cacheOffset = ProgressiveCacheReader.this.startOffset;
              long downloaded = 0L;

              readLoop:
              while (true) {
                int filled = 0;

                while (true) {
                  int read = is.read(buffer, filled, 8192 - filled);
                  // End of stream leaves both loops at once.
                  if (read == -1) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    long contentLength = ProgressiveCacheReader.this.totalLength - ProgressiveCacheReader.this.startOffset;
                    int comparison = downloaded < contentLength ? -1 : (downloaded == contentLength ? 0 : 1);
                    StringDecoder.decodeString("");
                    ProgressiveCacheReader.this.config.getUrl();
                    break readLoop;
                  }

                  filled += read;
                  downloaded += (long) read;
                  // Flush the buffer once it is full or the remaining content has fully arrived.
                  boolean flush = downloaded % 8192L == 0L || downloaded == ProgressiveCacheReader.this.totalLength - ProgressiveCacheReader.this.startOffset;

                  StringDecoder.decodeString("");
                  StringDecoder.decodeString("");
                  StringDecoder.decodeString("");
                  StringDecoder.decodeString("");
                  StringDecoder.decodeString("");
                  StringDecoder.decodeString("");
                  ProgressiveCacheReader.this.config.getPlayUrl();
                  StringDecoder.decodeString("");
                  ProgressiveCacheReader.this.config.getUrl();

                  // Writing under lock keeps read() from seeking the shared handle mid-write;
                  // breaking out restarts filled at 0. Reads of 5000 then 3192 give downloaded
                  // 8192 and flush 8192 bytes; with 10000 bytes of content, the final 1808 flush
                  // because downloaded reaches the content length.
                  if (flush) {
                    synchronized (ProgressiveCacheReader.this.lock) {
                      CacheFileUtils.write(ProgressiveCacheReader.this.accessFile, buffer, Long.valueOf(cacheOffset).intValue(), filled, ProgressiveCacheReader.this.config.getPlayUrl());
                      cacheOffset += (long) filled;
                    }
                    break;
                  }
                }
              }
            }
          } catch (Throwable e) {
            // Any error while streaming marks the download as stopped and ends the total at
            // savedPosition.
            ProgressiveCacheReader.this.downloading = false;
            ProgressiveCacheReader.this.totalLength = ProgressiveCacheReader.this.savedPosition;
          } finally {
            try {
              if (is != null) {
                is.close();
              }

              if (responseBody != null) {
                responseBody.close();
              }

              response.close();
              // Only a successful download whose cache file has reached the full total length is
              // promoted to the completed file.
              if (ProgressiveCacheReader.this.downloading && ProgressiveCacheReader.this.cacheFile.length() == ProgressiveCacheReader.this.totalLength) {
                ProgressiveCacheReader.this.renameToFinal();
              }
            } catch (Throwable e) {
            }

          }
        } else {
          // A null response is handled like an unsuccessful one.
          ProgressiveCacheReader.this.downloading = false;
          ProgressiveCacheReader.this.totalLength = ProgressiveCacheReader.this.savedPosition;
        }

      }

      @Override
      public void onFailure(Call call, IOException e) {
        ProgressiveCacheReader.this.downloading = false;
        // Transport failure sets -1 rather than savedPosition, which also ends waits in length().
        ProgressiveCacheReader.this.totalLength = -1L;
      }
    });
  }

  @Override
  public long length() throws IOException {
    // With a completed file its size is the answer, and it is cached in totalLength for read().
    if (this.hasFinalFile()) {
      this.totalLength = this.finalFile.length();
    } else {
      synchronized(this.lock) {
        int waitTotal = 0;

        // The lock is released during each 5 ms wait, while the counter adds 15 per step: after
        // 1334 steps it reaches 20010 and -1 is returned.
        while(this.totalLength == -2147483648L) {
          int waitTime = 15;
          waitTotal += waitTime;

          try {
            this.lock.wait(5L);
          } catch (InterruptedException e) {
            throw new IOException(StringDecoder.decodeString(""));
          }

          if (waitTotal > 20000) {
            return -1L;
          }
        }
      }
    }

    StringDecoder.decodeString("");
    return this.totalLength;
  }

  @Override
  public void close() {
    // The handle is closed only once; setting closed makes any waiting read() return -1, and both
    // files get a fresh modification time, with errors ignored.
    try {
      if (!this.closed) {
        this.accessFile.close();
      }

      if (this.cacheFile != null) {
        this.cacheFile.setLastModified(System.currentTimeMillis());
      }

      if (this.finalFile != null) {
        this.finalFile.setLastModified(System.currentTimeMillis());
      }
    } catch (Throwable e) {
    }

    this.closed = true;
  }

  private boolean hasFinalFile() {
    return this.finalFile.exists();
  }
}
