// Stand-in for Firebase Crashlytics' settings provider (not in this source).
package com.google.firebase.crashlytics.internal.settings;

public class rZnThwbhzn {
}
