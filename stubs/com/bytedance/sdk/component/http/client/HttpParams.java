// Stand-in for the Pangle SDK's http params (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.http.client;

public class HttpParams {

    public static class Builder {
    }
}
