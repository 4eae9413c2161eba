/*
 * Response body backed by an HttpURLConnection. It reads from the connection's normal stream or
 * from a supplied one, each wrapped in a ConnectionInputStream with the connection. The stream can
 * be consumed once, through string(), bytes() or byteStream(). string() closes the body when it
 * finishes, bytes() leaves it open, and close() shuts the stream and then the connection.
 */
package com.bytedance.sdk.component.net.http.urlconnection;

import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.ResponseBody;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpResponseBody extends ResponseBody {
    public HttpURLConnection connection;

    public InputStream inputStream;

    public HttpResponseBody(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // getInputStream may throw, for example on an error status; HttpUrlResponse catches that
        // and retries with the second constructor and the error stream.
        this.inputStream = new ConnectionInputStream(connection.getInputStream(), connection);
    }

    public HttpResponseBody(HttpURLConnection connection, InputStream is) {
        this.connection = connection;
        this.inputStream = new ConnectionInputStream(is, connection);
    }

    @Override
    public MediaType contentType() {
        // Null when the server sent no Content-Type header.
        return connection.getContentType() != null ? MediaType.parse(connection.getContentType()) : null;
    }

    @Override
    public long contentLength() {
        try {
            // Returns -1 when the length is unknown, and 0 only if the call throws.
            return connection.getContentLength();
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public InputStream byteStream() {
        return inputStream;
    }

    @Override
    public String string()  {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null){
                // Every line, the last one included, gets a trailing newline, and CRLF becomes LF:
                // "a\r\nb" yields "a\nb\n".
                sb.append(line + "\n");
            }
            String body = sb.toString();
            // The body is closed only on success; a read failure returns an empty string and
            // leaves the stream open.
            close();
            return body;
        } catch (Exception e) {
            return "";
        }


    }

    @Override
    public byte[] bytes() {
        try {
            byte[] bytes = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until end of stream; a failure mid-read discards what was
            // read and returns an empty array.
            while ((len = inputStream.read(bytes)) != -1) {
                bos.write(bytes, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
        }
        return new byte[0];
    }

    @Override
    public void close() {
        try {
            // The stream is closed before the connection; if closing the stream throws, disconnect
            // is not reached.
            inputStream.close();
            connection.disconnect();
        } catch (Exception e) {
        }
    }
}
