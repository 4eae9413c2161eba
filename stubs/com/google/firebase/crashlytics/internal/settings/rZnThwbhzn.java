// Stand-in for the crash-reporting SDK's settings provider (not in this source).
package com.google.firebase.crashlytics.internal.settings;

public class rZnThwbhzn {
}
