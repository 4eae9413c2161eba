package logging;

import app.strings.ReflectHelper;

/** Log-line helper: its text is hidden, so it is only passed through the string decoder. */
public class LogReporter {
    public static void log(String tag, String message, String detail) {
        ReflectHelper.decodeString(tag);
        ReflectHelper.decodeString(message);
        ReflectHelper.decodeString(detail);
    }
}
