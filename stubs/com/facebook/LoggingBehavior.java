// Stand-in for the Facebook SDK's logging behaviours (not in this source).
package com.facebook;

public enum LoggingBehavior {
    kxnNrBtEwGkjkhx
}
