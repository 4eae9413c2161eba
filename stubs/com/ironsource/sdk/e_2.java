// Stand-in for the IronSource SDK's publisher agent public type.
package com.ironsource.sdk;

public interface e_2 {
}
