// Stand-in for the IronSource SDK's load-while-show support kinds its callers name.
package com.ironsource.mediationsdk;

public enum LoadWhileShowSupportState {
    NONE, LOAD_WHILE_SHOW_BY_NETWORK
}
