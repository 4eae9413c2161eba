// Stand-in for the IronSource SDK's HTTP result: response code, status and body.
package com.ironsource.network;

public class HttpResult {
    public int responseCode;
    public int statusCode;
    public String body;
}
