package logging;

import android.util.Log;

import app.strings.ReflectHelper;

/** Error-line helper: appends the decoded text and the error to the builder and logs it under the tag. */
public class ErrorLog {
    public static void log(String param, StringBuilder sb, Throwable e, String tag) {
        sb.append(ReflectHelper.decodeString(param));
        sb.append(e);
        Log.e(tag, sb.toString());
    }
}
