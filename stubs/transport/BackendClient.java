// Stand-in for the data transport library's HTTP backend (not in this source): the names its request lambda uses.
package transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class BackendClient {
    public static final String LOG_TAG = "CctTransportBackend";
    public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    public static final String GZIP = "gzip";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    public static final String ACCEPT_ENCODING_HEADER = "Accept-Encoding";
    public static final String API_KEY_HEADER = "X-Goog-Api-Key";

    public int readTimeout;
    public DataEncoder encoder;

    public static final class Request {
        public URL url;
        public String apiKey;
        public Object payload;
    }

    public static final class Response {
        public Response(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
