/*
 * Runs one load for an ad target whose loading unit comes from its f() value, reporting the
 * outcome through callback b with the target as the success payload. The entry method reads the
 * command object and reporting target from the map of the target's i() configuration, picks a
 * reporting mode from the unit, sends a start event and registers a listener on the unit's loader.
 * On a successful load the unit's d() decides whether the host hears of success; on failure y()
 * and d() decide between reqSuccessful, reqFailed and silence. The callbacks read fields the entry
 * method set, so it must run first.
 */
package com.mbridge.msdk.newreward.request;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.newreward.function.c.c.q;
import com.mbridge.msdk.newreward.function.c.c.x;
import com.mbridge.msdk.newreward.function.common.MBridgeError;
import strings.StringDecoder;

import java.io.IOException;
import java.util.Map;

public final class f implements a {

    private com.mbridge.msdk.newreward.a.e b;
    /**
     * Command object used to build and send events; when it or b is null no event is sent.
     */
    private com.mbridge.msdk.newreward.function.command.c a_4;
    /**
     * Reporting mode: 1 sends only the start event, 2 also sends result events; reset on every
     * call.
     */
    private int c = 0;

    // Reports the start (v) or, in mode 2, the result (w) of the request
    private void a(com.mbridge.msdk.newreward.function.command.f type, int status,
            com.mbridge.msdk.newreward.function.c.a.a target, MBridgeError mbError) {
        if (a_4 == null || b == null) {
            return;
        }
        try {
            // f() is read again here as a campaign object; its j() value feeds the parameters with
            // fixed values 3, 1 and 100 and target.j() as 1 or 0.
            com.mbridge.msdk.newreward.function.c.c.a campaign = target.f();

            Map<String, Object> params = a_4.a(
                    StringDecoder.decodeString(""),
                    3,
                    StringDecoder.decodeString(""),
                    1,
                    StringDecoder.decodeString(""),
                    campaign.j(),
                    StringDecoder.decodeString(""),
                    100,
                    StringDecoder.decodeString(""),
                    target.j() ? 1 : 0);

            switch (type) {
                case v:
                    params.put(StringDecoder.decodeString(""), c);
                    a_4.a(b, type, params);
                    break;
                case w:
                    // Mode 1 drops result events.
                    if (c == 2) {
                        params.put(StringDecoder.decodeString(""), status);
                        // The error text is added only when an error object exists.
                        if (status != 1 && mbError != null) {
                            params.put(StringDecoder.decodeString(""), mbError.getErrorMessage());
                        }
                        a_4.a(b, type, params);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            if(MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void a(Object workload, b callback) throws IOException {
        com.mbridge.msdk.newreward.function.c.a.a target = (com.mbridge.msdk.newreward.function.c.a.a) workload;
        com.mbridge.msdk.newreward.function.c.c.d unit = target.f();
        // A key missing from the map leaves its field unchanged.
        if (target.i().H() != null) {
            if (target.i().H().containsKey(StringDecoder.decodeString(""))) {
                a_4 = (com.mbridge.msdk.newreward.function.command.c)target.i().H().get(StringDecoder.decodeString(""));
            }

            if (target.i().H().containsKey(StringDecoder.decodeString(""))) {
                b = (com.mbridge.msdk.newreward.a.e)target.i().H().get(StringDecoder.decodeString(""));
            }
        }
        // With no unit the target succeeds at once and no event is sent.
        if (unit == null) {
            callback.reqSuccessful(target);
            return;
        }

        // Example: f().f() returning 1 gives c = 1; any other value gives c = 2.
        if (unit.f() == 1) {
            c = 1;
        } else {
            c = 2;
        }
        a(com.mbridge.msdk.newreward.function.command.f.v, 0, target, null);

        // The outcome arrives asynchronously through the listener callbacks below.
        unit.l().a(0, new x() {
            @Override
            public final void a(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener) {
            }

            @Override
            public final void a(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener, MBridgeError error) {
                f.this.a(com.mbridge.msdk.newreward.function.command.f.w, 3, target, error);
                a(unitConfig, callback, target, error, StringDecoder.decodeString(""));
            }

            @Override
            public final void b(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener) {
                // The result event goes out before the success decision; when unit.d() is false, a
                // successful load calls neither reqSuccessful nor reqFailed.
                f.this.a(com.mbridge.msdk.newreward.function.command.f.w, 1, target, null);
                if(unit.d()) {
                    callback.reqSuccessful(target);
                }
            }

            @Override
            public final void b(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener, MBridgeError error) {
                f.this.a(com.mbridge.msdk.newreward.function.command.f.w, 2, target, error);
                a(unitConfig, callback, target, error, StringDecoder.decodeString(""));
            }

            // Settles a failed load: y() true still reports success. Otherwise reqFailed is called
            // only when d() is false. Example: y() false, d() false and error code 5 give a
            // failure built from 5, 880007 and the tag prefixed to the error text.
            private void a(com.mbridge.msdk.newreward.function.c.a.b unitConfig, b callback,
                    com.mbridge.msdk.newreward.function.c.a.a target, MBridgeError error, String tag) {
                if (unitConfig.y()) {
                    try {
                        callback.reqSuccessful(target);
                    } catch (Exception e) {
                        if(MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decodeString(""), StringDecoder.decodeString(""),e);
                        }
                    }
                } else {
                    try {
                        // unit is the f() value captured by the entry method, so d() true means
                        // success is reported on a successful load and nothing on a failed one.
                        if (!unit.d()) {
                            callback.reqFailed(com.mbridge.msdk.foundation.c.a.a(error.getErrorCode(),
                                    880007, tag + error.getErrorMessage())
                            );
                        }
                    } catch (Exception e) {
                        if(MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                        }
                    }
                }
            }

        });
    }
}
