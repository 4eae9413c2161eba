// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.http.client;

public class HttpParams {

    public static class Builder {
    }
}
