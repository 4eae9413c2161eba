// Stand-in for the crash SDK's ANR trace file handler: no trace is read.
package com.ralnevan.insight.anr;

public final class AnrFileHandler {
    private static final AnrFileHandler instance = new AnrFileHandler();

    public static AnrFileHandler getInstance() {
        return instance;
    }

    public void handle(String path) {
    }
}
