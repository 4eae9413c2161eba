// Stand-in for the crash SDK's crash filter: decides whether a Java crash is reported.
package com.ralnevan.insight;

public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
