// Stand-in for the IronSource SDK's ad unit event key (obfuscated internal class): a plain key object.
package com.ironsource.mediationsdk.adunit.events;

public class b {
}
