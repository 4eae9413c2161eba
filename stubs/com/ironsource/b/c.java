// Stand-in for the IronSource SDK's event send result callback under its short name.
package com.ironsource.b;


import java.util.ArrayList;

public interface c {
    void a(ArrayList<com.ironsource.mediationsdk.a.c> events, boolean success);
}
