// Stand-in for the IronSource SDK's ad unit states its callers name.
package com.ironsource.mediationsdk.adunit.controller;

public enum State {
    IDLE, READY, SHOWING
}
