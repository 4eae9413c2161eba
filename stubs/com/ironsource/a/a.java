// Stand-in for the IronSource SDK's event tracker settings given at its init: the tracker's config.
package com.ironsource.a;

public class a {
    public TrackerConfig config;
}
