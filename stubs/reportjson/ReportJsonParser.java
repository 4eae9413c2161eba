// Stand-in for Firebase Crashlytics' report JSON parser (not in this source).
package reportjson;

import android.util.JsonReader;

import java.io.IOException;

import encoding.JsonEncoder;

public final class ReportJsonParser {
    public static final JsonEncoder ENCODER = new JsonEncoder();

    public interface EntryParser {
        Object rnYMwrGh(JsonReader jsonReader) throws IOException;
    }

    public static Object parseEntry(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }
}
