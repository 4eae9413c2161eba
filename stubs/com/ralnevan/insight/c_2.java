// Stand-in for the crash SDK's internal error reporter under its short name: hands on to ErrorLogger.
package com.ralnevan.insight;

public final class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    public void a(String message, Throwable throwable) {
        ErrorLogger.getInstance().logError(message, throwable);
    }
}
