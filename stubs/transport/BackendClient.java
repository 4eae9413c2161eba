// Stand-in for the transport's CCT backend (not served here): its request, response, headers and encoder.
package transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Holds the header names and values, plus plain request and response holders; nothing here opens a
 * connection or sends a request.
 */
public class BackendClient {
    public static final String LOG_TAG = "CctTransportBackend";
    public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    public static final String GZIP = "gzip";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    public static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
    public static final String API_KEY_HEADER = "X-Goog-Api-Key";

    public DataEncoder encoder;
    public int readTimeout;

    public static class Request {
        public URL url;
        public String apiKey;
        public Object payload;
    }

    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
