// Stand-in for the IronSource SDK's device-info map (an anonymous map of its environment class m, not in this source).
package com.ironsource.environment;

public class m$1 extends java.util.HashMap<String, String> {
}
