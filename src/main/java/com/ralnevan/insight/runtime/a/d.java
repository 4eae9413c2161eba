/*
 * Keeps one percentage value updated from broadcasts. The constructor schedules receiver
 * registration on the runner from p.b(), and the receiver rewrites the stored value each time a
 * matching action arrives; a() returns that value. A failure during registration goes to the c_2
 * reporter instead of propagating.
 */
package com.ralnevan.insight.runtime.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralnevan.insight.c_2;
import com.ralnevan.insight.runtime.p;

import app.strings.StringDecoder;

class d {
    /**
     * Last computed percentage; it stays 0 until the first matching broadcast.
     */
    private int a;

    public d(Context context) {
        p.b().a(new Runnable() {
            @Override
            public void run() {
                try {
                    d.a(d.this, context);
                } catch (Throwable throwable) {
                    c_2.a().a(StringDecoder.decodeString(""), throwable);
                }
            }
        });
    }

    public static int a(d instance, int value) {
        instance.a = value;
        return value;
    }

    public class a extends BroadcastReceiver {
        private a() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (StringDecoder.decodeString("").equals(action)) {
                    int current = intent.getIntExtra(StringDecoder.decodeString(""), 0);
                    // When the second extra is absent, its default of 100 makes the first extra
                    // the percentage itself, so 42 stays 42; 30 and 120 give 30 * 100.0 / 120 =
                    // 25.
                    int total = intent.getIntExtra(StringDecoder.decodeString(""), 100);
                    // first extra as a percentage of the second
                    d.a(d.this, (int) (current * 100.0f / total));
                }
            } catch (Throwable e) {
            }
        }
    }

    private void a(Context context) {
        context.registerReceiver(new a(), new IntentFilter(StringDecoder.decodeString("")));
    }

    public static void a(d instance, Context context) {
        instance.a(context);
    }

    public int a() {
        return a;
    }
}
