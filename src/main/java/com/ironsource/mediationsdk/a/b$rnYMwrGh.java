/*
 * Comparator over c instances that uses c.b(), which returns the timestamp field; any other type
 * throws ClassCastException.
 */
package com.ironsource.mediationsdk.a;

import java.util.Comparator;

// orders events by ascending timestamp
public final class b$rnYMwrGh implements Comparator {

    public b$rnYMwrGh() {
        super();
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        c instance1 = (c) obj1;
        c instance2 = (c) obj2;

        int result;
        // Explicit comparisons avoid casting a long difference to int, which could overflow. For
        // example, 100 against 250 gives -1, and equal times give 0.
        if (instance1.b() > instance2.b()) {
            result = 1;
        } else if (instance1.b() < instance2.b()) {
            result = -1;
        } else {
            result = 0;
        }

        return result;
    }
}
