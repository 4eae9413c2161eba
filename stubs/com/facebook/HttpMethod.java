// Stand-in for the Facebook SDK's HTTP methods (not in this source).
package com.facebook;

public enum HttpMethod {
    hxzjHMn
}
