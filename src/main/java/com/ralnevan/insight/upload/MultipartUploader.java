/*
 * Streams a multipart HTTP request body over one HttpURLConnection and returns the response text.
 * The constructor opens the connection, sets its request options and a boundary-bearing property,
 * then opens exactly one of two output streams; every writer method branches on useAltStream to
 * reach that stream. Callers add parts with the text, file and multi-file methods, each of which
 * opens with a delimiter built from boundary, and then call execute once. execute writes the
 * closing delimiter and finishes the stream, so no part can be added after it.
 */
package com.ralnevan.insight.upload;

import app.logging.LogUtils;

import com.ralnevan.insight.AppHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.strings.StringDecoder;

public class MultipartUploader {

    /**
     * Its output stream is obtained in the constructor, and the response is read only in execute.
     */
    private HttpURLConnection connection;
    /**
     * Built once per instance and reused in every part delimiter and the closing marker, so all
     * parts of one request share it.
     */
    private final String boundary;
    /**
     * Non-null only when useAltStream is false; dataStream is the counterpart when it is true.
     */
    private PlainRequestStream plainStream;
    private boolean useAltStream;
    private BufferedChunkStream dataStream;
    /**
     * Used only in the part headers written by addTextFieldWithEncryption, not for file parts.
     */
    private String contentType;

    public MultipartUploader(String url, String contentType, boolean isAlt) throws IOException {
        this.contentType = contentType;
        useAltStream = isAlt;
        // The boundary varies with the construction time in milliseconds.
        boundary = StringDecoder.decodeString("") + System.currentTimeMillis() + StringDecoder.decodeString("");
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod(StringDecoder.decodeString(""));
        connection.setRequestProperty(StringDecoder.decodeString(""), StringDecoder.decodeString("") + boundary);
        if (isAlt) {
            connection.setRequestProperty(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            // Every request property must be set before this point, because getOutputStream
            // connects and HttpURLConnection rejects property changes after connecting.
            dataStream = new BufferedChunkStream(connection.getOutputStream());
        } else {
            plainStream = new PlainRequestStream(connection.getOutputStream());
        }


    }

    /**
     * After writing the closing marker, it blocks on the response code, and on HTTP 200 it joins
     * all response lines without separators, so "a\nb" comes back as "ab".
     */
    public String execute() throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        byte[] bytes = (StringDecoder.decodeString("") + boundary + StringDecoder.decodeString("") +
                "\r\n").getBytes();
        if (useAltStream) {
            dataStream.write(bytes);
            // The buffered stream is flushed before finish so that bytes it still holds reach the
            // connection.
            dataStream.flushBuffer();
            dataStream.finish();
        } else {
            plainStream.write(bytes);
            plainStream.flush();
            plainStream.finish();
        }

        // Getting the response code completes the request, so the body must be fully written by
        // now.
        int status = connection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            // Any status other than 200, including other 2xx codes, ends in an IOException
            // carrying the status, and the body is not read.
            throw new IOException(LogUtils.concat("", new StringBuilder(), status));
        }

        StringBuilder result = new StringBuilder();
        for (String tmp : lines) {
            result.append(tmp);
        }
        return result.toString();
    }

    /**
     * Writes one part: a header naming the field and the file's own name, one extra key/value item
     * per map entry, a blank line, the raw file bytes, then CRLF.
     */
    public void addFileWithFields(String fieldName, File uploadFile, Map<String, String> values) throws IOException {
        String fileName = uploadFile.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("")).append(boundary).append("\r\n").append(StringDecoder.decodeString(""))
                .append(fieldName).append(StringDecoder.decodeString("")).append(fileName)
                .append(StringDecoder.decodeString(""));
        // An empty map adds no extra items; a null map throws before anything is written.
        Iterator<Map.Entry<String, String>> entrys = values.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry<String, String> entry = entrys.next();
            sb.append(StringDecoder.decodeString("")).append(entry.getKey()).append(StringDecoder.decodeString(""));
            app.text.CommonUtils.appendPair(sb, entry.getValue(), "");
        }
        sb.append("\r\n").append(StringDecoder.decodeString("")).append("\r\n").append("\r\n");
        if (useAltStream) {
            dataStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }

        // A missing file throws here, after the part header has already been written to the
        // stream.
        FileInputStream inputStream = new FileInputStream(uploadFile);
        // The file is copied in 8 KiB chunks, so it is never held in memory whole.
        byte[] bytes = new byte[8 * 1024];
        int len;
        while ((len = inputStream.read(bytes)) != -1) {
            if (useAltStream) {
                dataStream.write(bytes, 0, len);
            } else {
                plainStream.write(bytes, 0, len);
            }
        }
        inputStream.close();
        if (useAltStream) {
            dataStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            // Only the plain stream is flushed per part; the buffered stream keeps its data until
            // execute flushes it.
            plainStream.flush();
        }
    }

    public void addTextField(String name, String value) {
        addTextFieldWithEncryption(name, value, false);
    }

    /**
     * Writes the header with the constructor's content type, then the value's bytes in the
     * platform default charset, passed through the configured encryptor when isEncrypt is true.
     * IOExceptions are caught and dropped, so this method declares none and the caller learns
     * nothing of a failed write.
     */
    public void addTextFieldWithEncryption(String name, String value, boolean isEncrypt) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("")).append(boundary).append("\r\n");
        sb.append(StringDecoder.decodeString("")).append(name).append(StringDecoder.decodeString("")).append("\r\n");
        sb.append(StringDecoder.decodeString("")).append(contentType).append("\r\n");
        sb.append("\r\n");
        try {
            if (useAltStream) {
                dataStream.write(sb.toString().getBytes());
            } else {
                plainStream.write(sb.toString().getBytes());
            }
        } catch (IOException e) {
        }
        // A null value throws here, after the header is already written.
        byte[] tmp = value.getBytes();
        if (isEncrypt) {
            tmp = AppHolder.getConfig().getEncryptImpl().encrypt(tmp);
        }
        try {
            if (useAltStream) {
                dataStream.write(tmp);
                dataStream.write("\r\n".getBytes());
            } else {
                plainStream.write(tmp);
                plainStream.write("\r\n".getBytes());
            }

        } catch (IOException e) {
        }
    }

    /**
     * Writes one part for all given files, using fieldName as both the field name and the file
     * name in the header, and then hands the active stream and the files to
     * CrashFileUtils.zipFiles for the part body.
     */
    public void addFiles(String fieldName, File... uploadFiles) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("")).append(boundary).append("\r\n").append(
                StringDecoder.decodeString("")).append(fieldName).append(StringDecoder.decodeString("")).append(fieldName).
                append(StringDecoder.decodeString("")).append("\r\n").append(StringDecoder.decodeString(""))
                .append("\r\n").append("\r\n");
        if (useAltStream) {
            dataStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }
        // The conditional passes whichever stream the constructor opened, so the helper writes
        // into the same request body.
        com.ralnevan.insight.filestore.CrashFileUtils.zipFiles(useAltStream ? dataStream : plainStream, uploadFiles);
        if (useAltStream) {
            dataStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            plainStream.flush();
        }

    }
}
