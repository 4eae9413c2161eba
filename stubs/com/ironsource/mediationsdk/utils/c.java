// Stand-in for the IronSource SDK's ad unit loading settings: the number of ads to keep loaded.
package com.ironsource.mediationsdk.utils;

public class c {
    public int f;
}
