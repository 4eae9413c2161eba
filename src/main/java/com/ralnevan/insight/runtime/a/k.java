/*
 * Handler for LAUNCH crash data with the same header steps as the JAVA handler but without its
 * extra step 0 fields. Instead, step 2 also puts one context-derived value into the header's f()
 * object and ignores any failure, so the step still returns the data.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.filestore.s;

import app.strings.StringDecoder;

class k extends c {

    public k(Context context, b provider, d monitor) {
        super(CrashType.LAUNCH, context, provider, monitor);
    }

    @Override
    public com.ralnevan.insight.entity.a a(int step, com.ralnevan.insight.entity.a data) {
        data = super.a(step, data);

        switch (step) {
            case 0:
                Header header = Header.a(b_3);
                header.c();
                data.a(header);
                s.a(data, header, a_4);
                break;
            case 2:
                Header.a(data.i());
                try {
                    // Any exception from computing or storing this value is swallowed, and the
                    // header is left without the entry.
                    data.i().f().put(StringDecoder.decodeString(""), com.ralnevan.insight.i.a.a(b_3));
                } catch (Throwable e) {
                }
                break;
            case 1:
                header = data.i();
                header.d();
                header.e();
                break;
            case 5:
                Header.b(data.i());
                break;
        }
        return data;
    }
}
