/*
 * Downloads a URL into a file under a directory, resuming from a partly written temporary file
 * when the server answers with a partial response. cfe(path, key) must run first to set the final
 * file cfe_4 and the temporary file rMN. After that, both cfe() (blocking, returns an rMN_2 or
 * null) and cfe(callback) (asynchronous) return the final file at once if it is non-empty.
 * Otherwise they request the remaining bytes, write them into the temporary file, check its length
 * and rename it to the final file. The request's headers, URL and tag come from the eQG base
 * class, and eQG() deletes both files after failures that leave them unusable.
 */
package com.bytedance.sdk.component.Hv.rMN;

import app.log.TextBuilders;

import android.text.TextUtils;

import strings.StringDecoder;
import text.KeyBuilder;
import com.bytedance.sdk.component.Hv.rMN_2;
import com.bytedance.sdk.component.rMN.cfe.oLK;
import com.bytedance.sdk.component.rMN.cfe.uw;
import com.bytedance.sdk.component.rMN.cfe.uwx;
import com.bytedance.sdk.component.rMN.cfe.ymc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

public class cfe extends eQG {
    /**
     * Final downloaded file; a non-empty one is served without any request.
     */
    public File cfe_4;
    /**
     * Temporary file that collects the body; its length is the resume offset, and it is renamed to
     * cfe_4 once complete.
     */
    public File rMN;

    public cfe(uw client) {
        super(client);
    }

    /**
     * True when the header under the decoded key has the decoded value; when it holds, the body
     * stream is wrapped in GZIPInputStream before writing.
     */
    private static boolean Hv(Map<String, String> headers) {
        return TextUtils.equals(headers.get(StringDecoder.decodeString("")), StringDecoder.decodeString(""));
    }

    /**
     * Decides whether the response continues the temporary file rather than replacing it. It is
     * true if either of two header/value pairs matches, or if a range header starts with the
     * decoded prefix; that header is read from a first key, falling back to a second key when
     * empty. Missing headers give false.
     */
    private static boolean JHs(Map<String, String> headers) {
        if (TextUtils.equals(headers.get(StringDecoder.decodeString("")), StringDecoder.decodeString(""))) {
            return true;
        } else if (TextUtils.equals(headers.get(StringDecoder.decodeString("")), StringDecoder.decodeString(""))) {
            return true;
        } else {
            String contentRange = headers.get(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(contentRange)) {
                contentRange = headers.get(StringDecoder.decodeString(""));
            }
            return contentRange != null && contentRange.startsWith(StringDecoder.decodeString(""));
        }
    }

    /**
     * Public bridge so the anonymous handler in cfe(callback) can reach the private length parser.
     */
    public static long cfe(Map<String, String> headers) {
        return ymc(headers);
    }

    /**
     * Public bridge so the anonymous handler can delete both files.
     */
    public static void cfe(cfe task) {
        task.eQG();
    }

    /**
     * Deletes both the final and the temporary file, ignoring any error, so the next attempt
     * starts again from offset 0.
     */
    private void eQG() {
        try {
            cfe_4.delete();
        } catch (Throwable ignored) {
        }
        
        try {
            rMN.delete();
        } catch (Throwable ignored) {
        }
    }

    public static boolean eQG(Map<String, String> headers) {
        return Hv(headers);
    }

    public static boolean rMN(Map<String, String> headers) {
        return JHs(headers);
    }

    /**
     * Reads a length header from either of two keys, the first taking precedence. Missing, empty
     * or non-numeric values give 0; for example, "abc" makes Long.valueOf throw, and 0 is
     * returned.
     */
    private static long ymc(Map<String, String> headers) {
        String contentLength = null;
        
        if (headers.containsKey(StringDecoder.decodeString(""))) {
            contentLength = headers.get(StringDecoder.decodeString(""));
        } else if (headers.containsKey(StringDecoder.decodeString(""))) {
            contentLength = headers.get(StringDecoder.decodeString(""));
        }
        
        if (TextUtils.isEmpty(contentLength)) {
            return 0;
        }
        
        long length = 0;
        try {
            length = contentLength != null ? Long.valueOf(contentLength) : 0;
        } catch (Throwable ignored) {
        }
        
        return length;
    }

    /**
     * Blocking download that returns null on every failure, without giving a cause.
     */
    public rMN_2 cfe() {
        // cfe(path, key) has to run first; without both files nothing can be served.
        if (cfe_4 == null || rMN == null) {
            return null;
        }

        // A non-empty final file is reported as a synthetic success with status 200 and both times
        // set to now, without touching the network.
        if (cfe_4.exists() && cfe_4.length() != 0) {
            final long currentTimeMillis = System.currentTimeMillis();
            final rMN_2 result = new rMN_2(true, 200, StringDecoder.decodeString(""), null, null, currentTimeMillis, currentTimeMillis);
            result.cfe(cfe_4);
            return result;
        }
        
        final long fileLength = rMN.length();
        // File.length() is 0 for a missing file, so a fresh download resumes from 0.
        long resumeOffset = fileLength < 0 ? 0 : fileLength;
        uwx.cfe requestBuilder = new uwx.cfe();
        // Tags the request with the id held by the base class.
        requestBuilder.cfe((Object) rMN());
        // Stores a request header whose value embeds resumeOffset, e.g. 1000 when the temporary
        // file holds 1000 bytes, so the server can send only the rest. It goes into the Hv map and
        // reaches the builder through cfe(requestBuilder) below.
        rMN(StringDecoder.decodeString(""), StringDecoder.decodeString("") + resumeOffset + StringDecoder.decodeString(""));
        
        // SY is the URL set through rMN(String); without it there is nothing to request.
        if (TextUtils.isEmpty(SY)) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return null;
        }
        
        try {
            requestBuilder.rMN(SY);
        } catch (IllegalArgumentException e) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return null;
        }
        
        // Copies every stored header, including the resume header, onto the builder; this must
        // happen before the request is built.
        cfe(requestBuilder);
        
        uwx request = requestBuilder.cfe().rMN();
        oLK response;
        try {
            // Runs the call synchronously; an I/O failure deletes both files.
            response = eQG.cfe(request).cfe();
        } catch (IOException e) {
            eQG();
            return null;
        }
        
        // Only a successful response is processed; any other response gives null without touching
        // the files.
        if (response != null && response.jiP()) {
            final HashMap<String, String> headerMap = new HashMap<>();
            ymc headers = response.Hv();
            if (headers != null) {
                for (int i = 0; i < headers.cfe(); i++) {
                    headerMap.put(headers.cfe(i), headers.rMN(i));
                }
            }
            
            // Carries the success flag, status, message, headers and the two times from the
            // response; it is returned only after the file is complete.
            final rMN_2 result = new rMN_2(response.jiP(), response.eQG(), response.JHs(), headerMap, null, response.rMN(), response.cfe());
            
            // Uses the body's own length, falling back to the length headers when the body reports
            // none.
            long contentLength = response.ymc().cfe();
            if (contentLength <= 0) {
                contentLength = ymc(headerMap);
            }
            
            long currentFileLength = rMN.length();
            boolean isPartial = JHs(headerMap);
            // For a partial response the body length is only the remainder, so the bytes already
            // on disk are added: 1000 on disk plus a 500-byte body gives 1500.
            if (isPartial) {
                contentLength += currentFileLength;
                // the returned range has to continue exactly where the partial file ends
                String contentRange = headerMap.get(StringDecoder.decodeString(""));
                // With those numbers, the range header must contain the text built from 1000 and
                // 1499. Otherwise both files are deleted and null is returned, so the next call
                // starts over.
                if (!TextUtils.isEmpty(contentRange) && TextUtils.indexOf(contentRange, StringDecoder.decodeString("") + currentFileLength + StringDecoder.decodeString("") + (contentLength - 1)) == -1) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    Objects.toString(rMN);
                    StringDecoder.decodeString("");
                    eQG();
                    return null;
                }
            }

            // The body is written unless the length is known and the temporary file already has
            // exactly that length; in that case the file is only renamed, in the last branch.
            if (contentLength <= 0 || !rMN.exists() || rMN.length() != contentLength) {
                RandomAccessFile randomAccessFile = null;
                InputStream inputStream = null;
                long writePos = 0;
                
                try {
                    // Opens the temporary file with the decoded mode. A partial response writes
                    // from the old end, and any other response truncates the file so stale bytes
                    // never mix with a fresh body.
                    randomAccessFile = new RandomAccessFile(rMN, StringDecoder.decodeString(""));
                    if (isPartial) {
                        randomAccessFile.seek(resumeOffset);
                        writePos = resumeOffset;
                    } else {
                        randomAccessFile.setLength(0L);
                    }
                } catch (Throwable ignored) {
                }

                try {
                    inputStream = response.ymc().eQG();
                    // Decompresses when Hv reports it and the stream is not already a
                    // GZIPInputStream, so the data is not wrapped twice.
                    if (Hv(headerMap) && !(inputStream instanceof GZIPInputStream)) {
                        inputStream = new GZIPInputStream(inputStream);
                    }
                    
                    byte[] buffer = new byte[16384];
                    int bufOffset = 0;
                    // Bytes expected in this response: 1500 - 1000 = 500 in the example above.
                    long rangeEnd = contentLength - resumeOffset;
                    long totalRead = 0L;
                    int readLen;
                    
                    while (true) {
                        // Reads into the free tail of the buffer, so several short reads can
                        // accumulate before one write.
                        readLen = inputStream.read(buffer, bufOffset, 16384 - bufOffset);
                        if (readLen == -1) {
                            break;
                        }
                        
                        bufOffset += readLen;
                        totalRead += readLen;
                        
                        // write out when the buffer is full or the expected end is reached
                        boolean shouldFlush = totalRead % 16384 == 0 || totalRead == rangeEnd;
                        // Because bufOffset is reset at each flush, totalRead is a multiple of
                        // 16384 exactly when the buffer is full. With rangeEnd 500, a single
                        // 500-byte read is flushed at once.
                        if (shouldFlush) {
                            // writePos starts at resumeOffset for partial responses and advances
                            // by each flushed chunk.
                            randomAccessFile.seek(writePos);
                            randomAccessFile.write(buffer, 0, bufOffset);
                            writePos += bufOffset;
                            bufOffset = 0;
                        }
                    }
                    
                    // Flushes the bytes still in the buffer, which remain when the stream ends
                    // short of both a full buffer and rangeEnd.
                    if (readLen != 0) {
                        randomAccessFile.seek(writePos);
                        randomAccessFile.write(buffer, 0, bufOffset);
                    }
                    
                    // For a full download, or a partial one starting at 0, the expected length is
                    // replaced by what was written, so the check below only requires a non-empty
                    // file. A resumed download must match the computed total.
                    if (!isPartial || resumeOffset == 0) {
                        contentLength = rMN.length();
                    }
                    
                    if (contentLength > 0 && rMN.exists() && rMN.length() == contentLength) {
                        // A failed rename returns null but keeps the complete temporary file,
                        // which a later call can rename when the response length matches.
                        if (rMN.renameTo(cfe_4)) {
                            result.cfe(cfe_4);
                            return result;
                        }
                        return null;
                    } else {
                        // A length mismatch returns null and leaves the temporary file in place
                        // for a later resume.
                        StringDecoder.decodeString("");
                        
                        long actualLength = rMN.length();
                        int isEqual = actualLength < contentLength ? -1 : (actualLength == contentLength ? 0 : 1);
                         
                        return null;
                    }
                } catch (Throwable e) {
                    // Only a non-partial download deletes its files on error; a resumed one keeps
                    // the bytes written so far for the next attempt.
                    if (!isPartial) {
                        eQG();
                    }
                    return null;
                } finally {
                    // Both streams are closed on every path, and errors while closing are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    
                    try {
                        randomAccessFile.close();
                    } catch (Throwable ignored) {
                    }
                }
            } else if (rMN.renameTo(cfe_4)) {
                result.cfe(cfe_4);
                return result;
            }
        }
        
        return null;
    }

    /**
     * Asynchronous form of cfe() with the same cache check, resume header, range check, writing
     * and rename; outcomes go to callback as an rMN_2 or an IOException.
     */
    public void cfe(final com.bytedance.sdk.component.Hv.cfe.cfe callback) {
        if (cfe_4 == null || rMN == null) {
            if (callback != null) {
                callback.cfe(this, new IOException(StringDecoder.decodeString("")));
            }
            return;
        }
        
        // The cached shortcut needs a callback; with none, the download proceeds.
        if (cfe_4.exists() && cfe_4.length() != 0 && callback != null) {
            final long currentTimeMillis = System.currentTimeMillis();
            final rMN_2 result = new rMN_2(true, 200, StringDecoder.decodeString(""), null, null, currentTimeMillis, currentTimeMillis);
            result.cfe(cfe_4);
            callback.cfe(this, result);
            return;
        }
        
        final long fileLength = rMN.length();
        final long resumeOffset = fileLength < 0 ? 0 : fileLength;
        uwx.cfe requestBuilder = new uwx.cfe();
        requestBuilder.cfe((Object) rMN());
        rMN(StringDecoder.decodeString(""), StringDecoder.decodeString("") + resumeOffset + StringDecoder.decodeString(""));
        
        if (TextUtils.isEmpty(SY)) {
            callback.cfe(this, new IOException(StringDecoder.decodeString("")));
            return;
        }
        
        try {
            requestBuilder.rMN(SY);
            // Unlike the blocking form, this one applies the JHs string and the ymc value (set by
            // cfe(String) and cfe(int)), each only when set.
            if (!TextUtils.isEmpty(JHs)) {
                requestBuilder.cfe(JHs);
            }
            if (ymc > 0) {
                requestBuilder.cfe(ymc);
            }
        } catch (IllegalArgumentException e) {
            callback.cfe(this, new IOException(StringDecoder.decodeString("")));
            return;
        }
        
        cfe(requestBuilder);
        
        final uwx request = requestBuilder.cfe().rMN();
        eQG.cfe(request).cfe(new com.bytedance.sdk.component.rMN.cfe.eQG() {
            // Network failure is reported to the callback, and then both files are deleted.
            @Override 
            public void cfe(com.bytedance.sdk.component.rMN.cfe.rMN_2 call, IOException e) {
                if (callback != null) {
                    callback.cfe(cfe.this, e);
                }
                com.bytedance.sdk.component.Hv.rMN.cfe.cfe(cfe.this);
            }

            // Response handler; when there is no callback, nothing is read or written.
            @Override 
            public void cfe(com.bytedance.sdk.component.rMN.cfe.rMN_2 call, oLK response) throws IOException {
                if (callback != null) {
                    HashMap<String, String> headerMap = new HashMap<>();
                    if (response != null) {
                        ymc headers = response.Hv();
                        if (headers != null) {
                            for (int i = 0; i < headers.cfe(); i++) {
                                headerMap.put(headers.cfe(i), headers.rMN(i));
                            }
                        }
                        
                        rMN_2 result = new rMN_2(response.jiP(), response.eQG(), response.JHs(), headerMap, null, response.rMN(), response.cfe());
                        
                        // A non-success response goes to the callback as a result, not as an
                        // error.
                        if (response.jiP()) {
                            long contentLength = response.ymc().cfe();
                            if (contentLength <= 0) {
                                contentLength = com.bytedance.sdk.component.Hv.rMN.cfe.cfe(headerMap);
                            }
                            
                            boolean isPartialDownload = com.bytedance.sdk.component.Hv.rMN.cfe.rMN(headerMap);
                            if (isPartialDownload) {
                                // Same arithmetic as the blocking form, but it uses the
                                // resumeOffset captured before the request instead of reading the
                                // file length again.
                                contentLength += resumeOffset;
                                
                                String contentRange = headerMap.get(StringDecoder.decodeString(""));
                                if (!TextUtils.isEmpty(contentRange)) {
                                    String expectedRange = StringDecoder.decodeString("") + resumeOffset + StringDecoder.decodeString("") + (contentLength - 1);
                                    if (TextUtils.indexOf(contentRange, expectedRange) == -1) {
                                        com.bytedance.sdk.component.Hv.rMN.cfe.cfe(cfe.this);
                                        // The error message names the expected range text, the
                                        // received header and the temporary file.
                                        callback.cfe(cfe.this, new IOException(StringDecoder.decodeString("") + expectedRange + StringDecoder.decodeString("") + contentRange + StringDecoder.decodeString("") + cfe.this.rMN + StringDecoder.decodeString("")));
                                        return;
                                    }
                                }
                            }
                            
                            if (contentLength <= 0 || !cfe.this.rMN.exists() || cfe.this.rMN.length() != contentLength) {
                                long writePos = 0;
                                RandomAccessFile randomAccessFile = null;
                                InputStream inputStream = null;
                                
                                try {
                                    randomAccessFile = new RandomAccessFile(cfe.this.rMN, StringDecoder.decodeString(""));
                                    if (isPartialDownload) {
                                        randomAccessFile.seek(resumeOffset);
                                        writePos = resumeOffset;
                                    } else {
                                        randomAccessFile.setLength(0L);
                                    }
                                } catch (Throwable ignored) {
                                }
                                
                                try {
                                    inputStream = response.ymc().eQG();
                                    if (com.bytedance.sdk.component.Hv.rMN.cfe.eQG(headerMap) && !(inputStream instanceof GZIPInputStream)) {
                                        inputStream = new GZIPInputStream(inputStream);
                                    }
                                    
                                    byte[] buffer = new byte[16384];
                                    // Equals the body length, like rangeEnd in cfe(): 500 when
                                    // 1000 bytes were on disk and the total is 1500.
                                    long contentRangeEnd = contentLength - resumeOffset;
                                    int bufOffset = 0;
                                    long totalRead = 0L;
                                    
                                    while (true) {
                                        int readLen = inputStream.read(buffer, bufOffset, 16384 - bufOffset);
                                        if (readLen == -1) {
                                            break;
                                        }
                                        
                                        bufOffset += readLen;
                                        totalRead += readLen;
                                        
                                        // write out when the buffer is full or the expected end is reached
                                        boolean shouldFlush = totalRead % 16384 == 0 || totalRead == contentRangeEnd;
                                        if (shouldFlush) {
                                            randomAccessFile.seek(writePos);
                                            randomAccessFile.write(buffer, 0, bufOffset);
                                            writePos += bufOffset;
                                            bufOffset = 0;
                                        }
                                    }
                                    
                                    // write whatever is still buffered when the stream ends
                                    if (bufOffset > 0) {
                                        randomAccessFile.seek(writePos);
                                        randomAccessFile.write(buffer, 0, bufOffset);
                                    }
                                    
                                    // Only a non-partial download takes the written length as the
                                    // expected length.
                                    if (!isPartialDownload) {
                                        contentLength = cfe.this.rMN.length();
                                    }
                                    
                                    if (contentLength > 0 && cfe.this.rMN.exists() && cfe.this.rMN.length() == contentLength) {
                                        if (cfe.this.rMN.renameTo(cfe.this.cfe_4)) {
                                            result.cfe(cfe.this.cfe_4);
                                            callback.cfe(cfe.this, result);
                                        } else {
                                            callback.cfe(cfe.this, new IOException(StringDecoder.decodeString("")));
                                        }
                                    } else {
                                        // The message ends with whether the file length equals the
                                        // expected length.
                                        callback.cfe(cfe.this, new IOException(StringDecoder.decodeString("") + (cfe.this.rMN.length() == contentLength)));
                                    }
                                } catch (Throwable error) {
                                    // Any failure while writing becomes an IOException carrying
                                    // the original message.
                                    callback.cfe(cfe.this, new IOException(error.getMessage()));
                                    if (!isPartialDownload) {
                                        com.bytedance.sdk.component.Hv.rMN.cfe.cfe(cfe.this);
                                    }
                                } finally {
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                    
                                    try {
                                        randomAccessFile.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            } else if (cfe.this.rMN.renameTo(cfe.this.cfe_4)) {
                                result.cfe(cfe.this.cfe_4);
                                callback.cfe(cfe.this, result);
                            } else {
                                callback.cfe(cfe.this, new IOException(StringDecoder.decodeString("")));
                            }
                        } else {
                            callback.cfe(cfe.this, result);
                        }
                    }
                }
            }
        });
    }

    /**
     * Must be called before either download method. It makes sure path is a directory, deleting a
     * plain file of that name and creating missing parents. It then sets the final file named key
     * and the temporary file whose name KeyBuilder derives from key.
     */
    public void cfe(String path, String key) {
        File dir = new File(path);
        if (dir.isFile()) {
            dir.delete();
        }
        
        if (!dir.exists()) {
            dir.mkdirs();
        }
        
        cfe_4 = new File(path, key);
        rMN = new File(path, KeyBuilder.appendDecoded("", TextBuilders.newBuilder(key)));
    }
}
