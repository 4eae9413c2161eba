/*
 * Runs one load for the unit held in a configuration object and reports the outcome to the host
 * through callback b, with the configuration as the success payload. The entry method takes a
 * command object and a reporting target from the configuration's map and picks a reporting mode
 * from the unit. It then sends a start event and hands a listener to the unit's loader. The
 * listener's callbacks send a result event and choose between reqSuccessful and reqFailed, reading
 * fields the entry method set, so that method must run first on each instance.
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

public final class d implements a {
    private com.mbridge.msdk.newreward.a.e b;
    /**
     * Command object used to build and send events; when it or b is null, no event is sent, but
     * the load itself still proceeds.
     */
    private com.mbridge.msdk.newreward.function.command.c a_4;
    /**
     * Reporting mode: 1 sends only the start event, 2 sends start and result events; 0 until the
     * entry method runs, and reset on every call.
     */
    private int c = 0;

    // Reports the start (v) or, in mode 2, the result (w) of the request
    private void a(com.mbridge.msdk.newreward.function.command.f type,
            com.mbridge.msdk.newreward.function.c.a.b unitConfig, int status, String error) {
        if (a_4 == null || b == null) {
            return;
        }
        try {
            // Base parameters shared by both event kinds, built from a fixed 1 and the unit's j()
            // value; the switch then adds the mode or the status.
            Map<String, Object> params = a_4.a(
                    StringDecoder.decodeString(""),
                    1,
                    StringDecoder.decodeString(""),
                    unitConfig.w().j());

            switch (type) {
                case v:
                    params.put(StringDecoder.decodeString(""), c);
                    a_4.a(b, type, params);
                    break;
                case w:
                    // In mode 1 result events are dropped, so a unit whose f() is 1 yields only
                    // the start event.
                    if (c == 2) {
                        params.put(StringDecoder.decodeString(""), status);
                        // Status 1 is success; statuses 2 and 3 also carry the error text, which
                        // is an empty string when the listener got no error object.
                        if (status != 1) {
                            params.put(StringDecoder.decodeString(""), error);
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
        com.mbridge.msdk.newreward.function.c.a.b unitConfig = (com.mbridge.msdk.newreward.function.c.a.b) workload;
        com.mbridge.msdk.newreward.function.c.c.d unit = unitConfig.w();
        // A key missing from the map leaves its field unchanged, which is null on a fresh
        // instance.
        if (unitConfig.H() != null) {
            if (unitConfig.H().containsKey(StringDecoder.decodeString(""))) {
                a_4 = (com.mbridge.msdk.newreward.function.command.c)unitConfig.H().get(StringDecoder.decodeString(""));
            }

            if (unitConfig.H().containsKey(StringDecoder.decodeString(""))) {
                b = (com.mbridge.msdk.newreward.a.e)unitConfig.H().get(StringDecoder.decodeString(""));
            }
        }
        // With no unit there is nothing to load, so the request succeeds at once and no event is
        // sent.
        if (unit == null) {
            callback.reqSuccessful(unitConfig);
            return;
        }

        // Example: f() returning 1 gives c = 1; 0, 2 or any other value gives c = 2.
        if (unit.f() == 1) {
            c = 1;
        } else {
            c = 2;
        }
        a(com.mbridge.msdk.newreward.function.command.f.v, unitConfig, 0, "");

        // Loading continues asynchronously: this method returns after registering the listener,
        // and the outcome arrives only through the callbacks below.
        unit.l().a(0, new x() {
            @Override
            public final void a(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener) {
            }

            @Override
            public final void a(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener, MBridgeError error) {
                String errMsg = error != null ? error.getErrorMessage() : "";
                // Status 3 marks failures arriving through a(...), status 2 those through b(...);
                // both then settle the request in the helper.
                d.this.a(com.mbridge.msdk.newreward.function.command.f.w, unitConfig, 3, errMsg);
                a(unitConfig, callback, error, StringDecoder.decodeString(""));
            }

            @Override
            public final void b(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener) {
                // When y() is false, a successful load calls neither reqSuccessful nor reqFailed;
                // the result event is still sent.
                if(unitConfig.y()) {
                    callback.reqSuccessful(unitConfig);
                }

                d.this.a(com.mbridge.msdk.newreward.function.command.f.w, unitConfig, 1, "");
            }

            @Override
            public final void b(com.mbridge.msdk.newreward.function.c.a.b unitConfig,
                    com.mbridge.msdk.newreward.function.c.a.a target, q adListener, MBridgeError error) {
                String errMsg = error != null ? error.getErrorMessage() : "";
                d.this.a(com.mbridge.msdk.newreward.function.command.f.w, unitConfig, 2, errMsg);
                a(unitConfig, callback, error, StringDecoder.decodeString(""));
            }
            // If y() is true a failed load is still reported as successful; otherwise reqFailed is
            // called unless the captured unit's d() is true.
            private void a(com.mbridge.msdk.newreward.function.c.a.b unitConfig, b callback, MBridgeError error, String tag) {
                if (unitConfig.y()) {
                    try {
                        callback.reqSuccessful(unitConfig);
                    } catch (Exception e) {
                        if(MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decodeString(""), StringDecoder.decodeString(""),e);
                        }
                    }
                } else {
                    try {
                        // Defaults cover a null error: it yields code -1 and the default text,
                        // passed with 880005 and the tag prefix to build the failure.
                        int errorCode = -1;
                        String errorMsg = StringDecoder.decodeString("");
                        if (error != null) {
                            errorCode = error.getErrorCode();
                            errorMsg = error.getErrorMessage();
                        }
                        if (!unit.d()) {
                            callback.reqFailed(com.mbridge.msdk.foundation.c.a.a(errorCode,
                                    880005, tag + errorMsg)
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
