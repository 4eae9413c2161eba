// Stand-in for the OM SDK's ad session state publisher (class not in the sources): the members the SDK files call.
package com.iab.omid.library.mmadbridge.publisher;

public class AdSessionStatePublisher {
    private Object primaryState;
    private Object secondaryState;

    public Object getPrimaryState() {
        return primaryState;
    }

    public Object getSecondaryState() {
        return secondaryState;
    }

    public void b(boolean active) {
    }
}
