// Stand-in for Firebase Crashlytics' report model constants (not in this source): the text encoding of report fields.
package app.model;

import java.nio.charset.Charset;

public final class ApiModels {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
